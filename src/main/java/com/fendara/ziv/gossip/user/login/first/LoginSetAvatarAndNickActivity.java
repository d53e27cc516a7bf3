/*
 * Shows the first setup step, where the user sets an avatar and a nickname. Dagger supplies the
 * presenter and the Glide options named HEAD, and the presenter is attached to this view. A tap on
 * the avatar area opens the picker through the presenter, and the next arrow saves the trimmed
 * nickname. startToNext opens LoginSetSexActivity and closes this screen.
 */
package com.fendara.ziv.gossip.user.login.first;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.user.data.PersonTagModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LoginSetAvatarAndNickActivity extends AppActivity<FirstLoginContract.Presenter> implements FirstLoginContract.View {

    @Inject
    FirstLoginPresenter presenter;

    @Inject
    @Named("HEAD")
    RequestOptions options;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.rl_avatar)
    View rl_avatar;

    @BindView(R.id.et_name)
    EditText etName;

    public static void start(Context context){
        Intent intent = new Intent(context,LoginSetAvatarAndNickActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected FirstLoginContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_login_first_set_avatar_nick;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
    }

    @Override
    protected void initViewEvent() {
        // Prefills the field with the stored nickname, which lets updateNickname skip the request
        // when the user keeps it.
        setNickName(AppInject.getAppComponent().getAppViewModel().getSelfUserData().getNickname());
    }

    @OnClick(R.id.rl_avatar)
    void onAvatarClick(){
        presenter.onHeadClick(this);
    }

    @OnClick(R.id.iv_next)
    void onNext(){
        if(TextUtils.isEmpty(etName.getText().toString().trim())){
            ToastHelper.showMsg("\u8bf7\u586b\u5199\u6635\u79f0");
            return;
        }
        presenter.updateNickname(etName.getText().toString().trim());
    }

    @Override
    public void setNickName(String nickname) {
        etName.setText(nickname);
    }

    @Override
    public void setHead(String head) {
        // Loads the uploaded path as a bitmap with the injected HEAD options.
        Glide.with(this).asBitmap().load(head).apply(options).into(ivAvatar);
    }

    @Override
    public void enableHead(boolean enable) {
        rl_avatar.setEnabled(enable);
    }

    @Override
    public void startToNext() {
        // finish() takes this step off the back stack, so pressing back on the sex screen does not
        // return here.
        LoginSetSexActivity.start(this);
        finish();
    }

    /**
     * This step has no labels, photos or upload callbacks, so these methods are left empty.
     */
    @Override
    public void onPersonalLabel(List<PersonTagModel> model) {

    }

    @Override
    public void onSelectPic(List<LocalMedia> images) {

    }

    @Override
    public void upLoadSuccess(int max_item) {

    }
}
