package com.fendara.commutils;

import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 功能：Fragment 的替换与 DialogFragment 的显示
 */
public class FragmentHelper {

    /**
     * A dialog that is already added (shown, or on its way) is not added again; the tag is the
     * dialog's class name.
     */
    public static void showDialog(DialogFragment dialog, FragmentManager manager) {
        if (dialog.isAdded()) {
            return;
        }
        manager.beginTransaction()
                .add(dialog, dialog.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    public static void replace(int containerId, Fragment fragment, FragmentManager manager) {
        replace(containerId, fragment, manager, false);
    }

    /**
     * Each pair is a shared element: the view and its transition name.
     */
    @SafeVarargs
    public static void replace(int containerId, Fragment fragment, FragmentManager manager, boolean addToBackStack, Pair<View, String>... sharedElements) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (sharedElements != null) {
            for (Pair<View, String> element : sharedElements) {
                transaction.addSharedElement(element.first, element.second);
            }
        }
        transaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }
}
