/*
 * Builds shared-element transition options for activities and assigns transitions to fragments.
 * getPairs maps each view to its transition name, and getShareBundle turns those pairs into an
 * options Bundle for starting an activity. addAnim gives a fragment one of three transitions
 * chosen by getRandomAnim.
 */
package com.fendara.commutils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.transition.AutoTransition;
import androidx.transition.Explode;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;

import java.util.Random;

public class TransitionHelper {

    public static Bundle getShareBundle(Activity activity, View... views) {
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(activity, getPairs(views));
        // Each view needs a transition name, because that name matches it to the element in the
        // started activity; pass the bundle as the options argument when starting it.
        return options.toBundle();
    }

    public static void addAnim(Fragment fragment) {
        Transition transition = getRandomAnim();
        fragment.setEnterTransition(transition);
        // One Transition instance serves both enter and exit.
        fragment.setExitTransition(transition);
        // Shared elements always use AutoTransition, whatever the random choice.
        fragment.setSharedElementEnterTransition(new AutoTransition());
    }

    public static Transition getRandomAnim() {
        Transition transition;
        // nextInt(3) returns 0 to 2, so each case is equally likely.
        int anim = new Random().nextInt(3);
        switch (anim) {
            case 0:
                transition = new Explode();
                break;
            case 1:
                transition = new Slide();
                break;
            case 2:
                transition = new Fade();
                break;
            default:
                transition = new Explode();
                break;
        }
        return transition;
    }

    public static Pair<View, String>[] getPairs(View... views) {
        // A raw array is used because generic arrays can't be created; the return is an unchecked
        // conversion.
        Pair[] pairs;
        if (views != null) {
            pairs = new Pair[views.length];
            for (int i = 0; i < views.length; i++) {
                View target = views[i];
                pairs[i] = new Pair<>(target, ViewCompat.getTransitionName(target));
            }
        } else {
            // A null varargs array yields null; a view with no transition name is paired with
            // null.
            pairs = null;
        }
        return pairs;
    }

}
