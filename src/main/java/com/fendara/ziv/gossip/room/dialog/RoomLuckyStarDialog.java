/*
 * Shows the star-plan web page in a bottom sheet 80% of the screen tall. onCreate builds the page
 * address with the user's stored token appended as a query value. It then places a WebViewFragment
 * in the frame container of the inflated layout. setContentView supplies that layout and
 * initWindow sizes and anchors the window.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.app.web.WebViewFragment;

public class RoomLuckyStarDialog extends AppDialog {
    public static RoomLuckyStarDialog newInstance(){
        return new RoomLuckyStarDialog();
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_ranking, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialog);
        // The token is read when onCreate runs, so the page gets whichever token is stored at that
        // moment. A null token is appended as the text "null".
        String url = "https://app.example/h5/index.html#/starPlan?access_token=" +
                AppInject.getAppComponent().getLocalRepository().getToken();
        // Replacing rather than adding keeps at most one web fragment in the container owned by
        // this dialog.
        FragmentHelper.replace(R.id.layout_frame_container,
                WebViewFragment.newInstance(url), getChildFragmentManager());
    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The screen height is scaled by 0.8 and then truncated. For example, 1280 pixels gives
        // 1024, leaving the top fifth of the screen uncovered.
        params.height = (int) (DisplayUtil.getScreenHeight(getContext()) * 0.8f);

        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.BottomPopupAnim);
    }
}
