/*
 * Placeholder page that shows a text from its arguments and has no presenter. newInstance stores
 * the text under the "content" key, defaulting to "empty", and initViewEvent reads it back after
 * the views are bound.
 */
package com.fendara.ziv.gossip.base.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.helper.ViewUtils;

public class EmptyFragment extends AppFragment {
    @BindView(R.id.tv_content)
    TextView tv_content;

    public static EmptyFragment newInstance() {
        return newInstance("empty");
    }

    public static EmptyFragment newInstance(String content) {
        EmptyFragment fragment = new EmptyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        String content = getArguments().getString("content");
        ViewUtils.setText(tv_content, content);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.empty_fragment;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

}
