/*
 * Asks the user to confirm a microphone invite whose text comes in through newInstance's argument.
 * Cancel dismisses only this dialog. Confirm calls the optional ConfirmClickListener and then
 * posts a CancelAction on RxBus. Each dialog subscribes to that event type in initViewEvent and
 * dismisses itself when one arrives. The subscription is disposed in onDismiss.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.helper.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RoomInviteMikeDialog extends AppDialog {
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    private Disposable subscribe;
    /**
     * Argument key for the text; onCreate reads it back and falls back to "" when the key is
     * absent.
     */
    protected static final String EXTRA_CONTENT = "EXTRA_CONTENT";
    private String content;

    //==============================================================================================
    // Statics
    //==============================================================================================

    public static RoomInviteMikeDialog newInstance(String content) {
        RoomInviteMikeDialog roomInviteMikeDialog = new RoomInviteMikeDialog();
        Bundle argument = new Bundle();
        argument.putString(EXTRA_CONTENT, content);
        roomInviteMikeDialog.setArguments(argument);
        return roomInviteMikeDialog;
    }

    //==============================================================================================
    // Lifecycle Callbacks
    //==============================================================================================

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_microphone_confirm, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppDialog_Floating);
        // getArguments() returns null for an instance built without newInstance, so this line
        // would throw; newInstance is the required way to create the dialog.
        content = getArguments().getString(EXTRA_CONTENT, "");
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        ViewUtils.setText(tvDesc, content);
        // observeOn moves delivery to the main thread, because dismissAllowingStateLoss changes
        // fragment state and a CancelAction may be posted from any thread.
        subscribe = RxBus.getInstance()
                .toObservable(CancelAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CancelAction>() {
                    @Override
                    public void accept(CancelAction cancelAction) throws Exception {
                        dismissAllowingStateLoss();
                    }
                });
    }


    @OnClick({R.id.tv_cancel, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_commit:
                // The listener is optional; when none is set, confirm only posts the event.
                if (listener != null) {
                    listener.onPositive();
                }
                // Confirm does not dismiss directly; this dialog closes when its own subscription
                // receives the posted CancelAction.
                RxBus.getInstance().post(new CancelAction());
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Disposing on dismiss stops a closed dialog from reacting to later CancelAction posts.
        // The null check covers a dismiss before initViewEvent subscribed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    //==============================================================================================
    // Action
    //==============================================================================================

    public class CancelAction {

    }

    //==============================================================================================
    // Listeners
    //==============================================================================================
    private ConfirmClickListener listener;

    /**
     * The listener lives only in this field and is not saved in the arguments, so after the
     * fragment is re-created it is null and confirm only posts the event.
     */
    public void setConfirmClickListener(ConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface ConfirmClickListener {
        void onPositive();
    }
}
