/*
 * Dialog fragment, pinned to the bottom of the screen, for sharing the app to WeChat. The injected
 * presenter is attached to this view and handed to the base class. Taps on the two share rows
 * reach the presenter only when WeChat is installed, and the presenter pushes the reward count
 * back through setShareGold.
 */
package com.fendara.ziv.gossip.app.share;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.play.wxapi.WXHelper;

import javax.inject.Inject;

public class ShareFragment extends AppFragment<ShareContract.Presenter> implements ShareContract.View {

	@Inject
	SharePresenter sharePresenter;
	@BindView(R.id.tv_des)
	TextView tvProfit;


	public static ShareFragment newInstance() {
		return new ShareFragment();
	}

	@Override
	protected ShareContract.Presenter initPresenter() {
		sharePresenter.attachView(this);
		return sharePresenter;
	}


	@Override
	protected void initViewAndData() {
		super.initViewAndData();
		// Fills sharePresenter from the app component.
		AppInject.getAppComponent().inject(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Stretches the dialog window to full width, fits its height to its content and anchors it
		// to the bottom. setAttributes pushes the edited params back to the window.
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.BOTTOM;
		window.setAttributes(params);
	}

	@Override
	public void setShareGold(int shareGold) {
		// Shows the count against a fixed 150 after the label, so 30 is shown as "(30/150)".
		ViewUtils.setText(tvProfit, "每日分享得银币(" + shareGold + "/150)");
	}

	@OnClick({R.id.ll_wechat, R.id.ll_wechat_timeline})
	public void onViewClicked(View view) {
		// Without WeChat a toast is shown and neither share runs.
		if (!WXHelper.isWeixinAvilible(getContext())) {
			ToastHelper.showMessage("您还没有安装微信");
			return;
		}
		// The row id picks the target: ll_wechat shares to a chat and ll_wechat_timeline to the
		// timeline, while any other id does nothing.
		switch (view.getId()) {
			case R.id.ll_wechat:
				presenter.shareToWXFriend();
				break;
			case R.id.ll_wechat_timeline:
				presenter.shareToWXTimeline();
				break;
			default:
				break;
		}
	}

	@Override
	public Fragment getFragment() {
		return this;
	}

	@Override
	protected int initLayoutRes() {
		return R.layout.room_dialog_share;
	}
}
