/*
 * Bottom-aligned comment input dialog. On setup it focuses the text field and raises the keyboard
 * shortly afterwards, and it routes every text edit through a RemindManager. The user can switch
 * between the keyboard, the emoji panel and a RemindDialog user picker; emoji taps come back
 * through onEmojiSelected, which edits the field at the cursor. The submit button passes the
 * untrimmed text and the RemindManager's remind string to the SendListener given to newInstance,
 * then closes the dialog. isKeyboardShowed is shared by showInputMethod and hideInputMethod, so
 * the cursor moves to the end only when the keyboard returns after being hidden.
 */
package com.fendara.ziv.gossip.dynamic.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.dynamic.send.RemindManager;
import com.fendara.ziv.gossip.dynamic.widget.emoji.EmojiFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 评论弹窗
 * 输入框
 */
public class CommentDialog extends AppDialog {

    @BindView(R.id.et_chat_input)
    EditText et_chat_input;
    @BindView(R.id.emoticon_picker_view)
    EmojiFrameLayout emoticonPickerView;

    /**
     * Starts true so the first keyboard show leaves the cursor where it is; hideInputMethod sets
     * it false, and the next showInputMethod moves the cursor to the end and sets it back.
     */
    private boolean isKeyboardShowed = true;
    /**
     * Set only through newInstance and may be null, in which case a submit just closes the dialog.
     */
    private SendListener listener;
    private RemindManager remindManager;

    /**
     * Use this factory rather than the constructor, because the listener can only be set here.
     */
    public static CommentDialog newInstance(SendListener listener) {
        CommentDialog emiDialog = new CommentDialog();
        emiDialog.setListener(listener);
        return emiDialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_dynamic_comment, parentView, false);
    }

    @Override
    protected void initViewAndData(ViewGroup rootView) {
        et_chat_input.requestFocus();
        // The keyboard request runs 100 ms later on the main thread, after this setup has returned
        // and focus has been requested; the subscription joins the dialog's other work in
        // mDisposable.
        Disposable disposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        showInputMethod();
                    }
                });
        mDisposable.add(disposable);

        // Created before the watcher below is attached, so every text callback reaches it.
        remindManager = new RemindManager();
        et_chat_input.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // All three callbacks are forwarded so the RemindManager sees the before, during and after
        // state of every edit, whether typed or inserted by onEmojiSelected; afterTextChanged
        // passes the EditText itself rather than the Editable.
        et_chat_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(remindManager!=null) {
                    remindManager.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(remindManager!=null) {
                    remindManager.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(remindManager!=null) {
                    remindManager.afterTextChanged(et_chat_input);
                }
            }
        });

        emoticonPickerView.setOnEmojiClickListener(new EmojiFrameLayout.OnEmojiClickListener() {
            @Override
            public void onClick(String msg) {
                onEmojiSelected(msg);
            }
        });
    }

    @OnClick(R.id.btn_submit)
    void onClickSend(){
        // Only the trimmed copy is tested for emptiness, and the text sent keeps its spaces: "  "
        // sends nothing and leaves the dialog open, while " hi " is sent as " hi ".
        String contract = et_chat_input.getText().toString();
        if (TextUtils.isEmpty(contract.trim())) {
            return;
        }
        if(listener!=null) {
            listener.send(contract, remindManager.getRemind());
        }
        // Reached even with no listener, so any non-blank submit closes the dialog.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_at)
    void showAtView() {
        // The emoji panel and keyboard are both put away before the picker opens; the picker is
        // shown on the child fragment manager, so it belongs to this dialog.
        hideEmojiLayout();
        hideInputMethod();
        RemindDialog remindDialog = RemindDialog.newInstance();
        remindDialog.setCallBack(new RemindDialog.CallBack() {
            @Override
            public void remindUser(UserModel userModel) {
                // A negative return is reported with a short toast saying the same user cannot be
                // @-mentioned twice.
                if(remindManager.insertEditText(et_chat_input,userModel)<0){
                    Toast.makeText(mContext,"不能重复@",Toast.LENGTH_SHORT).show();
                }
            }
        });
        FragmentHelper.showDialog(remindDialog,getChildFragmentManager());
    }

    @OnClick(R.id.btn_emoji)
    void showEmoji(){
        // Only GONE counts as hidden, so the button toggles between the two visibilities this
        // class sets.
        if (emoticonPickerView.getVisibility() == View.GONE) {
            showEmojiLayout();
        } else {
            hideEmojiLayout();
        }
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // ADJUST_RESIZE shrinks the window above the soft keyboard, keeping the bottom-aligned
        // input visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void setListener(SendListener listener) {
        this.listener = listener;
    }

    private void showEmojiLayout(){
        // hideInputMethod clears focus, so focus is requested again afterwards to keep the cursor
        // in the field where emoji are inserted.
        hideInputMethod();
        et_chat_input.requestFocus();
        emoticonPickerView.setVisibility(View.VISIBLE);
    }

    private void hideEmojiLayout(){
        if(emoticonPickerView!=null){
            emoticonPickerView.setVisibility(View.GONE);
        }
    }

    private void showInputMethod(){
        et_chat_input.requestFocus();
        // The flag is false only after a hide; in that case the cursor jumps to the end of the
        // existing text.
        if (!isKeyboardShowed) {
            et_chat_input.setSelection(et_chat_input.getText().length());
            isKeyboardShowed = true;
        }

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_chat_input, 0);
    }

    private void hideInputMethod(){
        isKeyboardShowed = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_chat_input.getWindowToken(), 0);
        et_chat_input.clearFocus();
    }

    public void onEmojiSelected(String key) {

        Editable mEditable = et_chat_input.getText();

        // "/DEL" is the panel's delete key. It is sent as a DEL key-down event, so the field
        // deletes as backspace would and the TextWatcher still sees the change.
        if (key.equals("/DEL")) {
            et_chat_input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL));
        } else {
            int start = et_chat_input.getSelectionStart();
            int end = et_chat_input.getSelectionEnd();
            // A selection index of -1 is clamped to 0, so with no cursor the key goes at the
            // start. Otherwise the selected range is replaced: "abcdefg" with 3..5 selected and
            // key "X" becomes "abcXfg".
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }

    }

    /**
     * Receives the raw comment text and the string from RemindManager.getRemind() at the moment of
     * sending.
     */
    public interface SendListener {
        void send(String content, String remind);
    }

}
