/*
 * Edits notice preferences held in the shared SystemSettingModel: four on/off switches and a
 * notice mode picked from a popup. Setup fills the mode label and the switches from the model.
 * Each switch change writes its field as 1 or 0 and saves. Picking a mode stores that mode plus a
 * preset of switch states, then saves again.
 */
package com.fendara.ziv.gossip.home.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.PermissionUtils;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.data.user.SystemSettingModel;
import com.luck.picture.lib.widget.MainPopupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class NoticeSettingActivity extends AppActivity  {

    public static void start(Context context) {
        Intent starter = new Intent(context, NoticeSettingActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected int initLayoutRes() {
        return R.layout.activity_setting_notice;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @BindView(R.id.sw_voice_chat)
    Switch swVoiceChat;

    @BindView(R.id.sw_voice_visit)
    Switch swVoiceVisit;

    @BindView(R.id.sw_voice)
    Switch swVoice;

    @BindView(R.id.sw_voice_system)
    Switch swVoiceSystem;

    @BindView(R.id.tv_mode)
    TextView  tvMode;

    /**
     * Holds the mode labels in popup order; index i stands for stored notice_mode i + 1.
     */
    private List<String> modelList=new ArrayList<>();

    SystemSettingModel settingModel;
    @Override
    protected void initViewAndData() {
        settingModel= AppInject.getAppComponent().getSystemSetting();
        modelList.clear();
        modelList.add("自定义");
        modelList.add("正常");
        modelList.add("静音");
        modelList.add("勿扰");
        // notice_mode is stored from 1 while the list counts from 0, so here it must be 1 to 4.
        // For example, mode 3 shows the label at index 2.
        int model=settingModel.getNotice_mode();
        ViewUtils.setText(tvMode,modelList.get(model-1));

        // A setChecked call that changes the state also runs onSwitchChanged through the bound
        // listener, which writes the same value back and saves.
        swVoice.setChecked(settingModel.getVoice()==1);
        swVoiceSystem.setChecked(settingModel.getSystem_notice()==1);
        swVoiceChat.setChecked(settingModel.getPrivate_notice()==1);
        swVoiceVisit.setChecked(settingModel.getVisitor_notice()==1);
    }
    @OnClick(R.id.iv_toolbar_back)
    void onClickBack(){
        onBackPressed();
    }

    @OnClick(R.id.tv_to_open)
    void onClickOpen(){
        PermissionUtils.startAppPermission(getActivity());
    }

    @OnCheckedChanged({R.id.sw_voice, R.id.sw_voice_system, R.id.sw_voice_chat, R.id.sw_voice_visit})
    void onSwitchChanged(CompoundButton button, boolean checked){
        // All four switches share this handler. The view id decides which field gets the 1 or 0,
        // and the model is saved after every single change.
        int value = checked ? 1 : 0;
        int id = button.getId();
        if (id == R.id.sw_voice){
            settingModel.setVoice(value);
        }else if (id == R.id.sw_voice_system){
            settingModel.setSystem_notice(value);
        }else if (id == R.id.sw_voice_chat){
            settingModel.setPrivate_notice(value);
        }else if (id == R.id.sw_voice_visit){
            settingModel.setVisitor_notice(value);
        }
        settingModel.save();
    }

    @OnClick(R.id.tv_mode)
    void onClickModel(){
         XPopup.Builder builder=new XPopup.Builder(this);
         builder.atView(tvMode)
                 .hasShadowBg(true)
                 .offsetX(-24)
                 .asCustom(new MainPopupView(this, modelList, new MainPopupView.popItemClickListener() {
             @Override
             public void result(int index) {
                 tvMode.setText(modelList.get(index));
                 changeModel(index);
             }
         })).show();

    }

    /**
     * Takes the popup's 0-based index and stores index + 1 as notice_mode. Index 0 keeps the
     * current switches, 1 turns all four on, 2 turns off only swVoice, and 3 turns all four off.
     */
    private void changeModel(int model){
      if (model==0){
          settingModel.setNotice_mode(1);
      }else if (model==1){
          settingModel.setNotice_mode(2);
          // Each of these calls that changes a switch also runs onSwitchChanged, so one mode
          // change may save several times.
          swVoice.setChecked(true);
          swVoiceSystem.setChecked(true);
          swVoiceChat.setChecked(true);
          swVoiceVisit.setChecked(true);
      }else if (model==2){
          settingModel.setNotice_mode(3);
          swVoice.setChecked(false);
          swVoiceSystem.setChecked(true);
          swVoiceChat.setChecked(true);
          swVoiceVisit.setChecked(true);
      }else if (model==3){
          settingModel.setNotice_mode(4);
          swVoice.setChecked(false);
          swVoiceSystem.setChecked(false);
          swVoiceChat.setChecked(false);
          swVoiceVisit.setChecked(false);
      }
      // Copies the final switch states into the model so that the saved fields match the screen,
      // even for index 0, where no switch moved.
      settingModel.setVoice(swVoice.isChecked()?1:0);
      settingModel.setSystem_notice(swVoiceSystem.isChecked()?1:0);
      settingModel.setPrivate_notice(swVoiceChat.isChecked()?1:0);
      settingModel.setVisitor_notice(swVoiceVisit.isChecked()?1:0);
      settingModel.save();
    }
}
