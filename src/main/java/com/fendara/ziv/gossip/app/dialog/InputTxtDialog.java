/*
 * Shows a bottom-anchored, full-width text entry dialog that hands the typed message to an
 * OnSendListener supplied through create. The Enter key (on key-up) and the send view run the same
 * checks. Each skips when DoubleUtils.isFastDoubleClick reports true or no listener is set, trims
 * the text, and only for non-empty text calls send and then dismisses. The window resizes for the
 * soft keyboard, and AppUtils.showOrHideKeyBoard runs on the main thread 100 ms after the input
 * takes focus.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.fendara.commutils.AppUtils;
import com.fendara.ziv.gossip.R;
import com.luck.picture.lib.tools.DoubleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class InputTxtDialog extends AppDialog {
    @BindView(R.id.et_msg_input)
    EditText etInput;
    @BindView(R.id.tv_send)View tvSend;

    /**
     * Set only through create and not stored in the arguments bundle, so a dialog rebuilt by the
     * system would have it null, and then both send paths do nothing.
     */
    private OnSendListener sendListener;

    public interface OnSendListener{
        void send(String msg);
    }

    public static InputTxtDialog create(OnSendListener sendListener){
        InputTxtDialog dialog = new InputTxtDialog();
        dialog.sendListener = sendListener;
        return dialog;
    }
    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.app_dialog_input_txt_panel, container, false);
    }

    @Override
    protected void initViewAndData(ViewGroup contentView) {
        super.initViewAndData(contentView);
        // SOFT_INPUT_ADJUST_RESIZE lets the window shrink when the keyboard opens, so the
        // bottom-anchored input stays above it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        etInput.requestFocus();
        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-up counts, so one Enter press, which also produces a key-down event,
                // sends at most once.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return false;
                        }
                        if (sendListener == null) {
                            return false;
                        }
                        // Trimming turns input of only spaces, such as "   ", into an empty
                        // string, so it is neither sent nor closes the dialog.
                        String msg = etInput.getText().toString().trim();
                        if (!TextUtils.isEmpty(msg)){
                            sendListener.send(msg);
                            dismissAllowingStateLoss();
                        }
                    }
                }
                // Every branch returns false, leaving the key event unconsumed so the EditText
                // still gets its default handling.
                return false;
            }
        });
        tvSend.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            if (sendListener == null) {
                return;
            }
            String msg = etInput.getText().toString().trim();
            if (!TextUtils.isEmpty(msg)){
                sendListener.send(msg);
                dismissAllowingStateLoss();
            }
        });
        // Runs after a 100 ms timer and is switched to the main thread because the keyboard call
        // touches the UI.
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        AppUtils.showOrHideKeyBoard(getActivity());
                    }
                });
    }

    @Override
    public void initWindow(Window window) {
        // Anchors the window to the bottom edge at full width, with its height wrapped to the
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
