/*
 * One-to-one chat screen that drives the UI kit's message list and input panels for the peer
 * account given in the launch intent. Messages handed to sendMessage are tagged before sending.
 * Gift messages (type 102) go out at once, while others first pass a word check that can rewrite
 * their content and add a warning tip. SDK observers for incoming messages and receipts are
 * registered in initViewAndData and removed in onDestroy. Lifecycle, back and result events are
 * forwarded to both panels, so the panels must exist before any of those callbacks run.
 */
package com.fendara.ziv.gossip.message.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.exception.ApiException;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NewUserAuthDialog;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.helper.CheckWordHelper;
import com.fendara.ziv.gossip.message.chat.gift.GiftSendView;
import com.fendara.ziv.gossip.message.chat.order.MasterOrderFragment;
import com.fendara.ziv.gossip.room.model.GiftModel;
import com.fendara.ziv.gossip.user.recharge.RechargeActivity;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.business.session.extension.GiftAttachment;
import com.netease.nim.uikit.business.session.extension.tip.WordTipAttachment;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.business.session.view.GiftEffectPlayDialog;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 单聊界面
 */
public class P2PActivity extends AppActivity<P2PContract.Presenter> implements
		P2PContract.View, ModuleProxy {

	@BindView(R.id.root_container)
	ViewGroup root_container;
	@BindView(R.id.message_input_container)
	View     message_input_container;
	@BindView(R.id.tv_toolbar_title)
	TextView tv_toolbar_title;
	@BindView(R.id.gift_send)
	GiftSendView gift_send;

	@Inject
	P2PPresenter presenter;

	/**
	 * Peer account read from the "account" extra; it also picks the toolbar title, the gift target
	 * and which incoming gifts are played.
	 */
	protected String          sessionId;
	/**
	 * Both panels are created on the first initViewAndData and reloaded with a new Container on
	 * later runs. The lifecycle and back handlers use them without null checks.
	 */
	protected MessageListPanelEx messageListPanel;
	protected P2PInputPanel inputPanel;

	/**
	 * With CLEAR_TOP and SINGLE_TOP, an existing chat activity in the task is reused and the
	 * activities above it are closed, instead of a second copy being stacked.
	 */
	public static void start(Context context, String sessionId) {
		Intent intent = new Intent();
		intent.putExtra("account", sessionId);
		intent.setClass(context, P2PActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	@Override
	protected int initLayoutRes() {
		return R.layout.app_activity_p2p;
	}

	@Override
	protected void initParams(Bundle bundle) {
		sessionId = bundle.getString("account");
	}

	@Override
	protected void initViewAndData() {
		// Injection has to come first, because presenter is only assigned here and both
		// initPresenter and the word check use it.
		AppInject.getAppComponent().inject(this);

		// The Container passes this activity as the ModuleProxy, so sends and panel callbacks come
		// back to the overrides below.
		Container container = new Container(getActivity(), sessionId, SessionTypeEnum.P2P, this);

		if (messageListPanel == null) {
			messageListPanel = new MessageListPanelEx(container, root_container, false, false);
		} else {
			messageListPanel.reload(container, null);
		}

		if (inputPanel == null) {
			inputPanel = new P2PInputPanel(container, root_container);
		} else {
			inputPanel.reload(container);
		}

		registerObservers(true);

		// Session "21" gets a fixed title, a hidden input bar and no order fragment. Any other
		// session shows the peer's display name and loads MasterOrderFragment for that account
		// into fl_play_order.
		if (TextUtils.equals(sessionId, "21")) {
			ViewUtils.setText(tv_toolbar_title, "点伴助手");
			message_input_container.setVisibility(View.GONE);
		} else {
			String nick = UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P);
			ViewUtils.setText(tv_toolbar_title, nick);
			FragmentHelper.replace(R.id.fl_play_order, MasterOrderFragment.newInstance(sessionId), getSupportFragmentManager());
		}
		gift_send.setChatUserId(sessionId);
		gift_send.setOnGiftSendViewClickListener(new GiftSendView.OnGiftSendViewClickListener() {
			// Sends the gift as a custom message: its attachment carries the gift fields for
			// display, and its remote extension repeats them with type 102. That type makes
			// sendMessage skip the word check. The effect then plays locally for the sender.
			@Override
			public void onSendGiftSuccess(GiftModel giftModel) {
				GiftAttachment attachment = new GiftAttachment();
				attachment.setId("" + giftModel.getGift_id());
				attachment.setGift_name(giftModel.getGift_name());
				attachment.setGift_url(giftModel.getGift_url());
				attachment.setGift_animation(giftModel.getGift_animation());

				Map<String, Object> msgMap = new HashMap<>();
				msgMap.put("type", 102);
				msgMap.put("gift_id", giftModel.getGift_id());
				msgMap.put("gift_name", giftModel.getGift_name());
				msgMap.put("gift_url", giftModel.getGift_url());
				msgMap.put("gift_animation", giftModel.getGift_animation());

				IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, "发来了一个礼物", attachment);
				message.setRemoteExtension(msgMap);
				sendMessage(message);

				playGiftEffect(giftModel.getGift_animation());
			}

			@Override
			public void onConfirmRecharge() {
				RechargeActivity.start(P2PActivity.this);
			}
		});
	}

	@Override
	protected P2PContract.Presenter initPresenter() {
		// This needs presenter, which only the inject call in initViewAndData assigns.
		presenter.attachView(this);
		return presenter;
	}

	@Override
	public void onBackPressed() {
		// Back first closes an expanded input panel, then lets the message list consume it, and
		// finishes the activity only if neither did.
		if (inputPanel.collapse(true)) {
			return;
		}

		if (messageListPanel.onBackPressed()) {
			return;
		}

		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();

		messageListPanel.onPause();
		inputPanel.onPause();

		// The chatting account is cleared while paused and set again in onResume, so the SDK sees
		// this conversation as open only while the activity is in the foreground.
		NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
	}

	@Override
	protected void onResume() {
		super.onResume();

		messageListPanel.onResume();

		NIMClient.getService(MsgService.class).setChattingAccount(sessionId, SessionTypeEnum.P2P);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		messageListPanel.onDestroy();
		inputPanel.onDestroy();

		registerObservers(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		messageListPanel.onActivityResult(requestCode, resultCode, data);
		inputPanel.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean sendMessage(IMMessage message) {
		// Every message gets a can_send entry that joins sender and session, merged into any
		// extension it already has. For example, sender "a" in session "b" gives "a_b".
		Map<String, Object> extension = message.getRemoteExtension();
		if (extension == null) {
			extension = new HashMap<>();
		}
		extension.put("can_send", message.getFromAccount() + "_" + message.getSessionId());
		message.setRemoteExtension(extension);
		appendPushConfig(message);

		// Only a type of exactly 102 skips the check; a missing type or any other value goes
		// through CheckWordHelper. The cast expects the stored type to be an Integer.
		Object type = extension.get("type");
		if (type == null || (int) type != 102) {
			// The check runs asynchronously under the presenter's disposable. The message is sent
			// and listed only in onNext, after the checked content has replaced the original. The
			// method returns true right away on every path.
			CheckWordHelper.checkWord(message.getContent(), sessionId, 1, new DefObserver<EmptyModel>(presenter.getDisposable()) {
				@Override
				public void onNext(EmptyModel value) {
					message.setContent(value.getContent());
					sendMsg(message);
					// An is_danger value of 3 still sends the message. It also sends a warning tip
					// custom message with type and msg_code 555 and adds that tip to the list
					// directly.
					if (value.getIs_danger() == 3) {
						IMMessage wordTipMessage = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, "敏感信息提醒", new WordTipAttachment());
						Map<String, Object> wordTipExtension = wordTipMessage.getRemoteExtension();
						if (wordTipExtension == null) {
							wordTipExtension = new HashMap<>();
						}
						wordTipExtension.put("msg_code", 555);
						wordTipExtension.put("type", 555);
						wordTipExtension.put("can_send", wordTipMessage.getFromAccount() + "_" + wordTipMessage.getSessionId());
						wordTipMessage.setRemoteExtension(wordTipExtension);
						NIMClient.getService(MsgService.class).sendMessage(wordTipMessage, false);
						messageListPanel.onMsgSend(wordTipMessage);
					}
				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
					if (e instanceof ApiException) {
						int code = ((ApiException) e).getCode();
						if (code == 10126) {
							FragmentHelper.showDialog(NewUserAuthDialog.newInstance(), getSupportFragmentManager());
						} else {
							ToastHelper.showMessage(e.getMessage());
						}
					} else {
						ToastHelper.showMessage(e.getMessage());
					}
				}
			});
		} else {
			sendMsg(message);
		}
		return true;
	}

	@Override
	public void onInputPanelExpand() {
		messageListPanel.scrollToBottom();
	}

	@Override
	public void shouldCollapseInputPanel() {
		inputPanel.collapse(false);
	}

	/**
	 * Long-press actions stay disabled while the input panel reports that it is recording.
	 */
	@Override
	public boolean isLongClickEnabled() {
		return !inputPanel.isRecording();
	}

	@Override
	public void onItemFooterClick(IMMessage message) {
	}

	/**
	 * The same boolean adds or removes both observers. The receipt observer is touched only when
	 * the UI kit options enable receipt handling, so registration and removal stay symmetric.
	 */
	private void registerObservers(boolean register) {
		MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
		service.observeReceiveMessage(incomingMessageObserver, register);
		if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
			service.observeMessageReceipt(messageReceiptObserver, register);
		}
	}

	/**
	 * Each incoming gift for this P2P session plays its effect and has its status saved as read.
	 * The whole batch then goes to the list panel, followed by a read receipt.
	 */
	Observer<List<IMMessage>> incomingMessageObserver =
			new Observer<List<IMMessage>>() {
				@Override
				public void onEvent(List<IMMessage> messages) {
					for (int i = 0; i < messages.size(); i++) {
						if (messages.get(i).getAttachment() instanceof GiftAttachment
								&& messages.get(i).getSessionType() == SessionTypeEnum.P2P
								&& TextUtils.equals(sessionId, messages.get(i).getSessionId())) {
							GiftAttachment attachment = (GiftAttachment) messages.get(i).getAttachment();
							playGiftEffect(attachment.getGift_animation());
							messages.get(i).setStatus(MsgStatusEnum.read);
							NIMClient.getService(MsgService.class).updateIMMessageStatus(messages.get(i));
						}
					}
					if (messages == null || messages.isEmpty()) {
						return;
					}
					messageListPanel.onIncomingMessage(messages);
					sendMsgReceipt();
				}
			};

	private Observer<List<MessageReceipt>> messageReceiptObserver =
			new Observer<List<MessageReceipt>>() {
				@Override
				public void onEvent(List<MessageReceipt> messageReceipts) {
					// Any batch of receipts only makes the list panel refresh its receipt state;
					// the receipts themselves are not read.
					receiveReceipt();
				}
			};

	private void sendMsgReceipt() {
		messageListPanel.sendReceipt();
	}

	public void receiveReceipt() {
		messageListPanel.receiveReceipt();
	}

	/**
	 * Applies optional push overrides from the UI kit's provider. Content is set only if non-empty
	 * and payload only if non-null, so otherwise the message keeps its existing push settings.
	 */
	private void appendPushConfig(IMMessage message) {
		CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
		if (customConfig != null) {
			String content = customConfig.getPushContent(message);
			Map<String, Object> payload = customConfig.getPushPayload(message);
			if (!TextUtils.isEmpty(content)) {
				message.setPushContent(content);
			}
			if (payload != null) {
				message.setPushPayload(payload);
			}
		}
	}

	@Override
	public void playGiftEffect(String gift_animation) {
		if (TextUtils.isEmpty(gift_animation)) { return; }
		if (AppInject.getAppComponent().getSystemSetting().getShow_animation() == 0) {
			return;
		}
		GiftEffectPlayDialog dialog = GiftEffectPlayDialog.newInstance(gift_animation);
		FragmentHelper.showDialog(dialog, getSupportFragmentManager());
	}

	@OnClick(R.id.iv_toolbar_back)
	void onClickBack() {
		onBackPressed();
	}

	private void sendMsg(IMMessage message) {
		// The message is added to the list right after the send call, without waiting for the
		// result; success only scrolls to the bottom.
		NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
			@Override
			public void onSuccess(Void param) {
				messageListPanel.scrollToBottom();
			}

			@Override
			public void onFailed(int code) {
			}

			@Override
			public void onException(Throwable exception) {
			}
		});
		messageListPanel.onMsgSend(message);
	}
}
