/*
 * Second setup step, where the user picks male or female and then moves on to LoginSetTagActivity.
 * The choice is held in the selected state of the two icons, and male is selected when the screen
 * starts. On next, the choice is mapped to a code and saved through the injected presenter. The
 * presenter's startToNext callback opens the tag screen and finishes this one.
 */
package com.fendara.ziv.gossip.user.login.first;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.user.data.PersonTagModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import javax.inject.Inject;

public class LoginSetSexActivity extends AppActivity<FirstLoginContract.Presenter> implements FirstLoginContract.View {

    @Inject
    FirstLoginPresenter presenter;

    @BindView(R.id.iv_choose_male)
    ImageView ivMaleChoosed;

    @BindView(R.id.iv_choose_female)
    ImageView ivFemaleChoosed;

    public static void start(Context context){
        Intent intent = new Intent(context,LoginSetSexActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected FirstLoginContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_login_first_set_sex;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
        // Makes male the default choice.
        ivMaleChoosed.setSelected(true);
    }

    @OnClick(R.id.iv_choose_male)
    void onMaleClick(){
        ivMaleChoosed.setSelected(true);
        ivFemaleChoosed.setSelected(false);
    }

    @OnClick(R.id.iv_choose_female)
    void onFemaleClick(){
        ivMaleChoosed.setSelected(false);
        ivFemaleChoosed.setSelected(true);
    }

    @OnClick(R.id.iv_next)
    void onNext(){
        // A selected male icon gives 1, and anything else gives 2. For example, after tapping
        // female, updateSex(2) is sent.
        int sex;
        if(ivMaleChoosed.isSelected()){
           sex = 1;
        }else{
            sex = 2;
        }
        presenter.updateSex(sex);
    }

    @Override
    public void startToNext() {
        // finish() keeps this step off the back stack.
        LoginSetTagActivity.start(this);
        finish();
    }

    /**
     * This step does not act on the other contract callbacks, so they are left empty.
     */
    @Override
    public void setNickName(String nickname) {

    }

    @Override
    public void setHead(String head) {

    }

    @Override
    public void enableHead(boolean enable) {

    }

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
