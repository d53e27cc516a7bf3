/*
 * Home-tab message screen with no presenter; it inflates its layout and opens the chat square when
 * the public chat icon is tapped.
 */
package com.fendara.ziv.gossip.message;

import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.message.square.ChatSquareActivity;

public class MessageFragment extends AppFragment {

	public static MessageFragment newInstance() {
		return new MessageFragment();
	}

	@Override
	protected int initLayoutRes() {
		return R.layout.fragment_home_message;
	}

	@Override
	protected IPresenter.Presenter initPresenter() {
		// The base fragment receives null here because this screen uses no presenter.
		return null;
	}

	@OnClick(R.id.iv_public_chat)
	void onClickChat() {
		ChatSquareActivity.start(getContext());
	}
}
