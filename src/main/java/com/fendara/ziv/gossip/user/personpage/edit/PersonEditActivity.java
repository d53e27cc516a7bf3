/*
 * The activity injects its presenter through the app component in initViewAndData. It then
 * attaches itself as the presenter's view in initPresenter and hands the presenter to the base
 * class. Each row click is forwarded to the matching presenter method, and the head and cover
 * clicks also pass the activity. The presenter pushes values back either all at once through
 * updatePersonView or one row at a time through the single setters. Sex codes become fixed labels,
 * and string lists are joined into one line.
 */
package com.fendara.ziv.gossip.user.personpage.edit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.data.user.UserModel;

import java.util.List;

import javax.inject.Inject;

/**
 * Own profile edit screen: one row per profile value; PersonEditPresenter does every edit.
 */
public class PersonEditActivity extends AppActivity<PersonEditContract.Presenter> implements PersonEditContract.View {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_stature)
    TextView tvStature;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_intent)
    TextView tvIntent;
    @BindView(R.id.tv_signature)
    TextView tvSignature;

    /**
     * Set only by the injection in initViewAndData; the same instance is returned from
     * initPresenter and receives every click, so the base class and the rows share one presenter.
     */
    @Inject
    PersonEditPresenter presenter;

    /**
     * No extras are passed, so everything shown arrives later through the View methods.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PersonEditActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_person_edit;
    }

    @Override
    protected void initViewAndData() {
        // presenter stays null until this runs, so initPresenter works only if it is called after
        // this method.
        AppInject.getAppComponent().inject(this);
    }

    @Override
    protected PersonEditContract.Presenter initPresenter() {
        // Attaching before returning gives the presenter its view before the base class starts
        // using it.
        presenter.attachView(this);
        return presenter;
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.layout_line_head)
    void onClickHead() {
        // Head and cover hand over the activity, as their contract methods take an Activity while
        // the other row handlers take nothing.
        presenter.onHeadClick(this);
    }

    @OnClick(R.id.layout_line_cover)
    void onClickCover() {
        presenter.onCoverClick(this);
    }

    @OnClick(R.id.layout_line_nickname)
    void onClickNickname() {
        presenter.onNickNameClick();
    }

    @OnClick(R.id.layout_line_sex)
    void onClickSex() {
        presenter.onSexClick();
    }

    @OnClick(R.id.layout_line_birthday)
    void onClickBirthday() {
        presenter.onBirthdayClick();
    }

    @OnClick(R.id.layout_line_city)
    void onClickCity() {
        presenter.onCityClick();
    }

    @OnClick(R.id.layout_line_profession)
    void onClickProfession() {
        presenter.onProfessionClick();
    }

    @OnClick(R.id.layout_line_income)
    void onClickIncome() {
        presenter.onIncomeClick();
    }

    @OnClick(R.id.layout_line_stature)
    void onClickStature() {
        presenter.onStatureClick();
    }

    @OnClick(R.id.layout_line_label)
    void onClickLabel() {
        presenter.onLabelClick();
    }

    @OnClick(R.id.layout_line_hobby)
    void onClickHobby() {
        presenter.onHobbyClick();
    }

    @OnClick(R.id.layout_line_intent)
    void onClickIntent() {
        presenter.onIntentClick();
    }

    @OnClick(R.id.layout_line_signature)
    void onClickSignature() {
        presenter.onSignatureClick();
    }

    @Override
    public void updatePersonView(UserModel userModel) {
        // A null model leaves every row as it was instead of blanking it.
        if (userModel == null) {
            return;
        }
        setHead(userModel.getPic());
        setCover(userModel.getCover());
        setNickName(userModel.getNickname());
        setSex(userModel.getSex());
        setBirthDay(userModel.getBirthday());
        setCity(userModel.getCity());
        setProfession(userModel.getProfession());
        setIncome(userModel.getIncome());
        setStature(userModel.getStature());
        setPersonLabel(userModel.getPersonal_label());
        setHobby(userModel.getHobby());
        setPersonIntent(userModel.getIntent());
        setSignature(userModel.getSignature());
    }

    @Override
    public void setHead(String head) {
        // Glide.with(this) ties the load to this activity's lifecycle; the head is circle-cropped,
        // while the cover below is shown uncropped.
        Glide.with(this).load(head).apply(RequestOptions.circleCropTransform()).into(ivHead);
    }

    @Override
    public void setCover(String cover) {
        Glide.with(this).load(cover).into(ivCover);
    }

    @Override
    public void setNickName(String nickName) {
        tvNickname.setText(nickName);
    }

    @Override
    public void setSex(int sex) {
        // 1 and 2 pick the two fixed labels; any other code, for example 0, shows an empty row.
        tvSex.setText(sex == 1 ? "男" : sex == 2 ? "女" : "");
    }

    @Override
    public void setBirthDay(String birthDay) {
        tvBirthday.setText(birthDay);
    }

    @Override
    public void setCity(String city) {
        tvCity.setText(city);
    }

    @Override
    public void setProfession(String profession) {
        tvProfession.setText(profession);
    }

    @Override
    public void setIncome(String income) {
        tvIncome.setText(income);
    }

    @Override
    public void setStature(String stature) {
        tvStature.setText(stature);
    }

    @Override
    public void setPersonLabel(List<String> labels) {
        // A null list shows an empty row; otherwise items are joined with 、, so ["a", "b"] shows
        // as a、b and an empty list shows nothing.
        tvLabel.setText(labels == null ? "" : TextUtils.join("、", labels));
    }

    @Override
    public void setHobby(List<String> hobbies) {
        // Same null and join rule as the label row.
        tvHobby.setText(hobbies == null ? "" : TextUtils.join("、", hobbies));
    }

    @Override
    public void setPersonIntent(List<String> intents) {
        // Same null and join rule as the label row.
        tvIntent.setText(intents == null ? "" : TextUtils.join("、", intents));
    }

    @Override
    public void setSignature(String signature) {
        tvSignature.setText(signature);
    }
}
