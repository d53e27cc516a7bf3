/*
 * Main settings screen. It shows four toggles backed by the injected SystemSettingModel and
 * whether wx and a phone number are bound for the current user. Rows open BlackListActivity,
 * NoticeSettingActivity, WelcomeSettingActivity, YoungActivity, UnregisterActivity and the bind
 * screens, while cache clearing and logout go through SettingPresenter. The bind state is
 * refreshed in onStart and whenever the self-user data emits a non-null user.
 */
package com.fendara.ziv.gossip.home.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.BindWXDialog;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.data.user.SystemSettingModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.StringHelper;
import com.fendara.ziv.gossip.home.setting.phone.BindPhoneActivity;
import com.fendara.ziv.gossip.home.young.YoungActivity;

import javax.inject.Inject;

public class SettingActivity extends AppActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_setting;
    }

    /**
     * Filled by the app component inside initViewAndData; null until then.
     */
    @Inject
    SettingPresenter presenter;

    @BindView(R.id.v_to_bind_wx)
    View v_to_bind_wx;

    @BindView(R.id.v_wx_is_bind)
    View v_wx_is_bind;

    @BindView(R.id.v_to_bind_phone)
    View v_to_bind_phone;

    @BindView(R.id.v_phone_is_bind)
    TextView v_phone_is_bind;

    @BindView(R.id.sw_enter_tip_sound)
    Switch sw_enter_tip_sound;

    @BindView(R.id.sw_gift_animation)
    Switch sw_gift_animation;

    @BindView(R.id.sw_voice_quality)
    Switch sw_voice_quality;

    @BindView(R.id.sw_vehicle_animation)
    Switch sw_vehicle_animation;

    @Inject
    SystemSettingModel settingModel;

    @Inject
    AppViewModel appViewModel;

    @Override
    protected void initViewAndData() {
        // Injection has to come first, because the lines below read settingModel and appViewModel,
        // which are null until it runs.
        AppInject.getAppComponent().inject(this);
        sw_enter_tip_sound.setChecked(settingModel.getTip_voice() == 1);
        sw_gift_animation.setChecked(settingModel.getShow_animation() == 1);
        sw_voice_quality.setChecked(settingModel.getVoice_mode() == 1);
        sw_vehicle_animation.setChecked(settingModel.getShow_vehicle() == 1);
        // The observer follows this activity's lifecycle and skips null users. initBindInfo
        // rereads getSelfUserData rather than using the emitted value.
        appViewModel.getSelfData()
                .observe(this, new Observer<UserModel>() {
                    @Override
                    public void onChanged(UserModel userModel) {
                        if (userModel == null) {
                            return;
                        }
                        initBindInfo();
                    }
                });

    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // presenter must already be injected when this runs, because attachView is called on it
        // directly.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rereads the bind state each time the screen becomes visible again, for example after
        // returning from BindPhoneActivity.
        initBindInfo();
    }

    @OnClick(R.id.iv_toolbar_back)
    void clickBack() {
        onBackPressed();
    }

    @OnClick(R.id.v_to_bind_phone)
    void clickBindPhone() {
        BindPhoneActivity.start(this);
    }

    @OnClick(R.id.v_to_bind_wx)
    void clickBindWx() {
        showDialog(BindWXDialog.newInstance());
    }

    @OnClick(2131297309)
    void clickBlackList() {
        BlackListActivity.start(this);
    }

    @OnClick(2131297313)
    void clickNotice() {
        NoticeSettingActivity.start(this);
    }

    @OnClick(2131297315)
    void clickWelcome() {
        WelcomeSettingActivity.start(this);
    }

    @OnClick(2131297316)
    void clickYoung() {
        YoungActivity.start(this);
    }

    @OnClick(2131297310)
    void clickCleanCache() {
        presenter.cleanCache();
    }

    @OnClick(2131297314)
    void clickUnRegister() {
        UnregisterActivity.start(this);
    }

    @OnClick(2131296389)
    void clickLogout() {
        presenter.onLogout();
    }

    /**
     * Bound as a click rather than a checked change, so only taps save, not the setChecked calls
     * made during setup. By the time the click is handled the switch has already toggled, so
     * isChecked returns the new state.
     */
    @OnClick(R.id.sw_enter_tip_sound)
    void changeEnterSound() {
        settingModel.setTip_voice(sw_enter_tip_sound.isChecked() ? 1 : 0);
        settingModel.save();
    }

    /**
     * Uses the same pattern for show_animation: 1 when on, 0 when off, saved at once.
     */
    @OnClick(R.id.sw_gift_animation)
    void changeGiftAnimation() {
        settingModel.setShow_animation(sw_gift_animation.isChecked() ? 1 : 0);
        settingModel.save();
    }

    @OnClick(R.id.sw_voice_quality)
    void changeVoiceQuality() {
        settingModel.setVoice_mode(sw_voice_quality.isChecked() ? 1 : 0);
        settingModel.save();
    }

    @OnClick(R.id.sw_vehicle_animation)
    void changeVehicleAnimation() {
        settingModel.setShow_vehicle(sw_vehicle_animation.isChecked() ? 1 : 0);
        settingModel.save();
    }

    /**
     * Exactly one view of each pair is shown. A wx_auth of 1 counts as bound and any other value
     * as unbound. An empty or null phone shows the bind row; otherwise the number is shown as
     * formatted by StringHelper.getShowPhone.
     */
    private void initBindInfo() {
        UserModel userModel = appViewModel.getSelfUserData();

        ViewUtils.setVisible(v_wx_is_bind, userModel.getWx_auth() == 1);
        ViewUtils.setVisible(v_to_bind_wx, userModel.getWx_auth() != 1);

        if (TextUtils.isEmpty(userModel.getBind_phone())) {
            v_phone_is_bind.setVisibility(View.GONE);
            v_to_bind_phone.setVisibility(View.VISIBLE);
        }else{
            v_phone_is_bind.setVisibility(View.VISIBLE);
            v_to_bind_phone.setVisibility(View.GONE);
            v_phone_is_bind.setText(StringHelper.getShowPhone(userModel.getBind_phone()));
        }


    }
}
