/*
 * A bottom sheet dialog that shows a room's ranking as a web page. newInstance stores the room id
 * in the arguments, and initParams reads it back into roomId. onCreate builds the page address
 * from the stored access token and that id, then places a WebViewFragment in the dialog's frame
 * container through the child fragment manager.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.app.web.WebViewFragment;

public class RoomRankingDialog extends AppDialog {

    private String roomId;

    public static RoomRankingDialog newInstance(String roomId) {
        RoomRankingDialog fragment = new RoomRankingDialog();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_ranking, container, false);
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        // Reads from getArguments rather than from the bundle parameter, so the key must match the
        // one written in newInstance.
        roomId = getArguments().getString("roomId");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);

        WebViewFragment fragment = WebViewFragment.newInstance(
                "https://web.example/h5/index.html#/rank/room?access_token=" + AppInject.getAppComponent().getLocalRepository().getToken() + "&room_id=" + roomId);

        FragmentHelper.replace(R.id.layout_frame_container, fragment, getChildFragmentManager());

    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 80% of the screen height, truncated to an int: a 2000 px screen gives 1600 px.
        // The window is anchored to the bottom and uses the popup animation.
        params.height = (int) (DisplayUtil.getScreenHeight(getContext()) * 0.8f);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.BottomPopupAnim);
    }


}
