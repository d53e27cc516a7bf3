/*
 * Shows a bottom dialog that is 80% of the screen tall and contains two tab containers, one for
 * public themes and one for private themes. Both theme fragments are placed when the view events
 * are set up. After that, the radio buttons only switch which container is visible, so each
 * fragment keeps its state across tab changes. The public tab is selected by default.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.room.theme.RoomThemePrivateFragment;
import com.fendara.ziv.gossip.room.theme.RoomThemePublicFragment;

public class RoomThemDialog extends AppDialog {


    @BindView(R.id.fl_public)
    View fl_public;
    @BindView(R.id.fl_private)
    View fl_private;
    @BindView(R.id.rb_public)
    RadioButton rb_public;

    /**
     * The arguments Bundle is empty, because the dialog needs no input.
     */
    public static RoomThemDialog newInstance() {

        Bundle args = new Bundle();

        RoomThemDialog fragment = new RoomThemDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_theme, parent, false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NormalWithAnimDialog);
    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, a 2400px screen gives a height of 1920px, and the int cast truncates any
        // fraction.
        layoutParams.height = (int) (DisplayUtil.getScreenHeight(getContext()) * 0.8f);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Both fragments go into the child manager together, so switching tabs never recreates
        // either one.
        FragmentHelper.replace(R.id.fl_public, RoomThemePublicFragment.newInstance(), getChildFragmentManager());
        FragmentHelper.replace(R.id.fl_private, RoomThemePrivateFragment.newInstance(), getChildFragmentManager());
        // Selects the public tab as the starting state.
        rb_public.setChecked(true);
    }

    @OnCheckedChanged({R.id.rb_private, R.id.rb_public})
    void onRgChange(CompoundButton buttonView, boolean isChecked) {
        // Events for the button losing its check are ignored, so only the newly checked button
        // decides which container is visible.
        if (!isChecked) return;
        switch (buttonView.getId()) {
            case R.id.rb_private:
                fl_public.setVisibility(View.GONE);
                fl_private.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_public:
                fl_public.setVisibility(View.VISIBLE);
                fl_private.setVisibility(View.GONE);
                break;
        }
    }


}
