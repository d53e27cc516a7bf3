/*
 * View callbacks for a one-to-one chat screen, extending BaseIView; P2PChatPresenter calls four of
 * them.
 */
package com.netease.nim.uikit.business.session.data;

public interface P2PChatIView extends BaseIView {

    void setChatSessionTitle(String title);

    void showGiftGuideDialog();

    void onReceiveMessage(MsgModel msgModel);

    void playGiftEffect(String url);

    void onSendMsgSuccess();

    void isAppHelperAccount();
}
