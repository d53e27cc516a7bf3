/*
 * Hosts the chat square screen from its layout alone, with no setup in initViewAndData and no
 * presenter. Its one behavior is passing activity results down to the fragments its fragment
 * manager holds.
 */
package com.fendara.ziv.gossip.message.square;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.orhanobut.logger.Logger;

public class ChatSquareActivity extends AppActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ChatSquareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_message_chatsquare;
    }

    @Override
    protected void initViewAndData() {
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    /**
     * 将 activity 的返回结果转发给当前所有的 fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final FragmentManager fragmentMgr = getSupportFragmentManager();

        // The fragment list is read afresh on each pass. A null entry is skipped and logged with
        // the request code in hex; for example, code 10 logs 0xa.
        for (int i = 0; i < fragmentMgr.getFragments().size(); i++) {
            Fragment frag = fragmentMgr.getFragments().get(i);
            if (frag == null) {
                Logger.e("Activity result no fragment exists for index: 0x"
                        + Integer.toHexString(requestCode));
            } else
                frag.onActivityResult(requestCode, resultCode, data);
        }
    }
}
