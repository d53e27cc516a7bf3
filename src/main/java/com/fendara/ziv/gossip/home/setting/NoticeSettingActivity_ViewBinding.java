/*
 * Wires NoticeSettingActivity's views to its fields and handlers in the constructor, and detaches
 * them in unbind. Each switch is looked up once, cast for the activity's field, and kept here as a
 * plain View so unbind can clear its checked-change listener. tvMode and the two buttons get
 * debounced click listeners. unbind sets the five view fields and every stored view to null, and a
 * second call throws.
 */
package com.fendara.ziv.gossip.home.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

/**
 * Binds the four switches (each also to onSwitchChanged), tvMode and three click targets of
 * NoticeSettingActivity.
 */
public class NoticeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private NoticeSettingActivity target;

  private View swVoiceSystemView;

  private View swVoiceChatView;

  private View swVoiceVisitView;

  private View swVoiceView;

  private View tvModeView;

  private View backView;

  private View toOpenView;

  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target) {
    // Uses the window's decor view as the root when searching for every id.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeSettingActivity_ViewBinding(final NoticeSettingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the handler, so a missing id fails with a message that
    // names both.
    view = Utils.findRequiredView(source, R.id.sw_voice_system, "field 'swVoiceSystem' and method 'onSwitchChanged'");
    // castView fails if the view found is not a Switch, so the layout must declare a matching type
    // under this id.
    target.swVoiceSystem = Utils.castView(view, R.id.sw_voice_system, "field 'swVoiceSystem'", Switch.class);
    swVoiceSystemView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p0 is the switch itself, whose id tells onSwitchChanged which setting to write.
        target.onSwitchChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_voice_chat, "field 'swVoiceChat' and method 'onSwitchChanged'");
    target.swVoiceChat = Utils.castView(view, R.id.sw_voice_chat, "field 'swVoiceChat'", Switch.class);
    swVoiceChatView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_voice_visit, "field 'swVoiceVisit' and method 'onSwitchChanged'");
    target.swVoiceVisit = Utils.castView(view, R.id.sw_voice_visit, "field 'swVoiceVisit'", Switch.class);
    swVoiceVisitView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_voice, "field 'swVoice' and method 'onSwitchChanged'");
    target.swVoice = Utils.castView(view, R.id.sw_voice, "field 'swVoice'", Switch.class);
    swVoiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChanged(p0, p1);
      }
    });
    // tvMode is both a bound field and a click target, and onClickModel opens the mode popup from
    // it.
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onClickModel'");
    target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    tvModeView = view;
    // Clicks that arrive in quick succession are ignored, so a double tap opens one popup, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_open, "method 'onClickOpen'");
    toOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpen();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swVoiceSystem = null;
    target.swVoiceChat = null;
    target.swVoiceVisit = null;
    target.swVoice = null;
    target.tvMode = null;

    ((CompoundButton) swVoiceSystemView).setOnCheckedChangeListener(null);
    swVoiceSystemView = null;
    ((CompoundButton) swVoiceChatView).setOnCheckedChangeListener(null);
    swVoiceChatView = null;
    ((CompoundButton) swVoiceVisitView).setOnCheckedChangeListener(null);
    swVoiceVisitView = null;
    ((CompoundButton) swVoiceView).setOnCheckedChangeListener(null);
    swVoiceView = null;
    tvModeView.setOnClickListener(null);
    tvModeView = null;
    backView.setOnClickListener(null);
    backView = null;
    toOpenView.setOnClickListener(null);
    toOpenView = null;
  }
}
