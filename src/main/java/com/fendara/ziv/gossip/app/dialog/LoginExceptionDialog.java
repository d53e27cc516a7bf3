/*
 * A NoticeDialog that injects a UserRepository through the app component once its views are set
 * up, calls kickOut on it, and cannot be dismissed by touching outside. newInstance rejects empty
 * content and stores it under the same EXTRA_CONTENT key that NoticeDialog reads.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.fendara.commutils.Preconditions;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.http.UserRepository;

import javax.inject.Inject;

public class LoginExceptionDialog extends NoticeDialog {

    @Inject UserRepository userRepository;

    public static LoginExceptionDialog newInstance(String content) {
        Preconditions.checkStringNotEmpty(content, "描述信息为空");
        LoginExceptionDialog dialog = new LoginExceptionDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT, content);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initViewAndData(ViewGroup contentView) {
        super.initViewAndData(contentView);
        // Injection must come before kickOut, since userRepository stays null until inject fills
        // it.
        AppInject.getAppComponent().inject(this);
        userRepository.kickOut();
    }

    @Override
    public void initWindow(Window window) {
        super.initWindow(window);
        // Runs after the parent's initWindow, so it overrides the touch-outside flag NoticeDialog
        // applied there.
        getDialog().setCanceledOnTouchOutside(false);
    }
}
