// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.common.fragment.TFragment): the kit's base
// fragment, with a typed view lookup.
package com.netease.nim.uikit.common.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public class TFragment extends Fragment {

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) getView().findViewById(resId);
    }
}
