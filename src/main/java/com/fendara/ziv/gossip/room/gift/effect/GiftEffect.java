/*
 * Base for effects that share a SparseArray of running effects. Handing off to the next effect,
 * and starting a following PushEffect, are both held back while that array has any entry.
 */
package com.fendara.ziv.gossip.room.gift.effect;

import android.util.SparseArray;
import android.widget.FrameLayout;

public abstract class GiftEffect implements Effect {

    protected Effect effect;
    protected FrameLayout layout;

    protected SparseArray<Effect> mFinishStack;

    public GiftEffect(Effect effect, FrameLayout layout, SparseArray<Effect> mFinishStack) {
        this.effect = effect;
        this.layout = layout;
        this.mFinishStack = mFinishStack;
    }

    @Override
    public void onNextEffect() {
        // Any registered effect blocks the hand-off; the hand-off is dropped rather than queued.
        if (mFinishStack.size() != 0) {
            return;
        }
        effect.onNextEffect();
    }

    protected void startPushEffect() {
        if (effect instanceof PushEffect) {
            if (mFinishStack.size() == 0) {
                effect.start();
            }
        }
    }

}
