/*
 * Shows the contact-us layout as a dialog centred on the screen. It has a transparent background,
 * 80% of the screen's width and the height of its content.
 */
package com.fendara.ziv.gossip.home.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;

public class ContactUsDialog extends AppDialog {


    public static ContactUsDialog newInstance() {
        ContactUsDialog contactUsDialog = new ContactUsDialog();
        return contactUsDialog;
    }


    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_contact_us, container, false);
    }

    @Override
    public void initWindow(Window window) {
        super.initWindow(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(R.color.transparent);
        // On a screen 1080 pixels wide, 1080 * 0.8 gives a width of 864 pixels; the int cast drops
        // any fraction.
        lp.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.8f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
