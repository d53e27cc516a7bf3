/*
 * Bottom sheet that lists the games a user is authenticated for, loaded by user id from the play
 * repository. newInstance keeps user_id and isOthers both in fields and in the arguments bundle.
 * initViewEvent reads them back from the bundle, so they survive when the system recreates the
 * dialog through the empty constructor. Viewing someone else, tapping a row opens that game's
 * detail page; on the user's own list, taps do nothing.
 */
package com.fendara.ziv.gossip.user.personpage.about;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.play.detail.PlayDetailActivity;
import com.fendara.ziv.gossip.play.model.PersonAuthGameModel;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * <p>
 * 他的技能页面
 */
public class PersonSkillDialog extends AppDialog {

    @BindView(R.id.recycler) RecyclerView recycler;
    private PersonSkillVerAdapter skillAdapter;

    private boolean isOthers;  //是否是他人 需要用到点击 看是不是自己
    private String user_id; //用户id

    /**
     * Bundle keys written by newInstance and read back in initViewEvent; both sides must use the
     * same key.
     */
    private static final String ARG_USER_ID = "user_id";
    private static final String ARG_IS_OTHERS = "is_others";

    /**
     * Used when the system recreates the dialog; the fields are then set only from the arguments
     * bundle.
     */
    public PersonSkillDialog() {
    }

    /**
     * Only newInstance creates the dialog. user_id and isOthers are also kept in arguments so
     * they survive recreation.
     */
    private PersonSkillDialog(String user_id, boolean isOthers) {
        this.isOthers = isOthers;
        this.user_id = user_id;
    }

    public static PersonSkillDialog newInstance(String user_id, boolean isOthers) {
        PersonSkillDialog dialog = new PersonSkillDialog(user_id, isOthers);
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, user_id);
        args.putBoolean(ARG_IS_OTHERS, isOthers);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_person_skill, container, false);
    }

    @Override
    public void initWindow(Window window) {
        // Anchors the window at the bottom of the screen, full width, with its height fitted to
        // the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        Bundle args = getArguments();
        // Without arguments, the values set by the private constructor are kept.
        if (args != null) {
            user_id = args.getString(ARG_USER_ID);
            isOthers = args.getBoolean(ARG_IS_OTHERS);
        }
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        skillAdapter = new PersonSkillVerAdapter(isOthers);
        recycler.setAdapter(skillAdapter);
        skillAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only another user's skills open details; position indexes the adapter's current data
            // list.
            if(isOthers) {
                PersonAuthGameModel gameModel = skillAdapter.getData().get(position);
                PlayDetailActivity.start(getContext(), gameModel.getGame_auth_id());
            }
        });
        loadData();
    }

    @OnClick(R.id.close)
    void onClickClose() { dismissAllowingStateLoss(); }

    private void loadData() {
        // Tracked in mDisposable; the empty error handler leaves the list as it was when the load
        // fails.
        mDisposable.add(AppInject.getAppComponent().getPlayRepository()
                .getPersonAuthGameList(user_id)
                .subscribe(new Consumer<List<PersonAuthGameModel>>() {
                    @Override
                    public void accept(List<PersonAuthGameModel> list) throws Exception {
                        skillAdapter.setNewData(list);
                    }
                }, throwable -> { }));
    }
}
