/*
 * A dialog that cannot be cancelled and shows two text bodies from string resources, with each
 * bracketed policy title turned into a ClickSpan link. It reports the user's choice through a
 * DialogAction callback. The host sets the callback with setDialogAction. Tapping either image
 * button first dismisses the dialog and then calls agree or refuse, and no call is made when no
 * callback has been set.
 */
package com.fendara.ziv.gossip.user.login.policy;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;

public class UserPolicyDialog extends AppDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_content_next)
    TextView tvContentNext;

    /**
     * Set by the host through setDialogAction; left null, the buttons only dismiss the dialog.
     */
    private DialogAction dialogAction;

    public static UserPolicyDialog newInstance() {
        return new UserPolicyDialog();
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_user_policy, parent, false);
    }

    @Override
    protected void initViewAndData(ViewGroup container) {
        super.initViewAndData(container);
        // The wording of both resources has to contain the bracketed titles that setTextSkip
        // searches for, or no link is placed on them.
        String action = getString(R.string.user_policy_action);
        String actionNext = getString(R.string.user_policy_action_next);
        setTextSkip(tvContent, action);
        setTextSkip(tvContentNext, actionNext);
    }

    /**
     * Finds the first occurrence of each of the three bracketed titles and covers exactly that
     * title with ClickSpan type 1, 2 or 3. For example, a title found at index 10 with length 6
     * gets a span from 10 to 16. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside
     * the span.
     */
    private void setTextSkip(TextView tv, String content) {
        int indexA = content.indexOf("《用户协议》");
        int indexZ = content.indexOf("《用户须知》");
        int indexA1 = content.indexOf("《隐私政策》");

        SpannableString ss = new SpannableString(content);
        ClickSpan clickSpan = new ClickSpan(1);
        ss.setSpan(clickSpan, indexA, indexA + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickSpan clickSpan2 = new ClickSpan(2);
        ss.setSpan(clickSpan2, indexZ, indexZ + "《用户须知》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickSpan clickSpan3 = new ClickSpan(3);
        ss.setSpan(clickSpan3, indexA1, indexA1 + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(ss);
        // A transparent highlight stops the tapped link from flashing a background colour.
        tv.setHighlightColor(getResources().getColor(R.color.transparent));
        // LinkMovementMethod routes touches on the TextView to each ClickSpan's onClick; without
        // it the spans would only change colour.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NormalNoCloseDialog);
    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is three quarters of the screen height, truncated to int; a 1920 px screen
        // gives 1440 px. The width fills the screen.
        params.height = (int) (DisplayUtil.getScreenHeight(getContext()) * 0.75d);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // With back presses and outside touches unable to close it, the dialog only closes through
        // the refuse and agree buttons.
        setCancelable(false);
    }

    @OnClick({R.id.iv_refuse, R.id.iv_agree})
    void onClickView(View v) {
        // Dismissing before the callback, with state loss allowed, closes the dialog even if the
        // callback opens another screen or the host has already saved its state.
        dismissAllowingStateLoss();
        if (v.getId() == R.id.iv_refuse) {
            if (dialogAction != null) {
                dialogAction.refuse();
            }
        } else {
            if (dialogAction != null) {
                dialogAction.agree();
            }
        }
    }

    public void setDialogAction(DialogAction dialogAction) {
        this.dialogAction = dialogAction;
    }

    /**
     * Callback the host implements: agree is called after the agree button, refuse after the
     * refuse button.
     */
    public interface DialogAction {
        void agree();

        void refuse();
    }
}
