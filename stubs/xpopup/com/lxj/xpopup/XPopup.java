// Stand-in for XPopup's entry class (com.lxj.xpopup.XPopup, library not served): a builder that
// collects the display options and shows the popup view it is given. Only the members the app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The popup is placed beside this view (below it, or above when there is no room below). */
        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        /** Whether the screen behind the popup is dimmed. */
        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** Horizontal shift, in pixels, of a popup placed beside its view. */
        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        /** Uses the caller's own popup view with the options set so far; call show() on the result. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /**
         * A message popup with a title, a content text and cancel/confirm buttons. A null title hides
         * the title; a null listener makes confirm only close the popup.
         */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          OnConfirmListener confirmListener) {
            ConfirmPopupView popupView = new ConfirmPopupView(context);
            popupView.setTitleContent(title, content);
            popupView.setListener(confirmListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
