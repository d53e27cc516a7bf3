/*
 * Connects SettingActivity to the views of its layout. The constructor looks up each required view
 * under a root, stores some in the activity's fields and wires click listeners that call the
 * activity's handler methods, all in one pass. unbind reverses this by nulling the activity's view
 * fields and removing every listener it set. Each view that got a listener is also kept in a
 * private field here, so unbind can still reach it. A binding can be unbound only once.
 */
package com.fendara.ziv.gossip.home.setting;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * Each view field below holds a view that got a click listener in the constructor, and is used
   * only so unbind can detach that listener.
   */
  private View view7f09046b;

  private View view7f090477;

  private View view7f09046c;

  private View view7f090474;

  private View view7f0906a5;

  private View view7f0906a6;

  private View view7f09027a;

  private View view7f09041d;

  private View view7f090421;

  private View view7f090423;

  private View view7f090424;

  private View view7f09041e;

  private View view7f090422;

  private View view7f090085;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, the window's decor view is used, so every lookup searches the whole
    // window; the content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under the root, using the description string
    // in its message; castView then checks that the view is a Switch.
    view = Utils.findRequiredView(source, R.id.sw_enter_tip_sound, "field 'sw_enter_tip_sound' and method 'changeEnterSound'");
    target.sw_enter_tip_sound = Utils.castView(view, R.id.sw_enter_tip_sound, "field 'sw_enter_tip_sound'", Switch.class);
    view7f09046b = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores further debounced clicks
    // until a reset runs on the main thread, so a rapid double tap reaches the handler once. The
    // handler is called with no arguments, so it gets no checked state from the switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeEnterSound();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_voice_quality, "field 'sw_voice_quality' and method 'changeVoiceQuality'");
    target.sw_voice_quality = Utils.castView(view, R.id.sw_voice_quality, "field 'sw_voice_quality'", Switch.class);
    view7f090477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeVoiceQuality();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_gift_animation, "field 'sw_gift_animation' and method 'changeGiftAnimation'");
    target.sw_gift_animation = Utils.castView(view, R.id.sw_gift_animation, "field 'sw_gift_animation'", Switch.class);
    view7f09046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeGiftAnimation();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_vehicle_animation, "field 'sw_vehicle_animation' and method 'changeVehicleAnimation'");
    target.sw_vehicle_animation = Utils.castView(view, R.id.sw_vehicle_animation, "field 'sw_vehicle_animation'", Switch.class);
    view7f090474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeVehicleAnimation();
      }
    });
    // No cast is done here, so any view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.v_to_bind_phone, "field 'v_to_bind_phone' and method 'clickBindPhone'");
    target.v_to_bind_phone = view;
    view7f0906a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBindPhone();
      }
    });
    // The status views get no listener, so they have no private field here and unbind only clears
    // the activity's reference to them.
    target.v_phone_is_bind = Utils.findRequiredViewAsType(source, R.id.v_phone_is_bind, "field 'v_phone_is_bind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_to_bind_wx, "field 'v_to_bind_wx' and method 'clickBindWx'");
    target.v_to_bind_wx = view;
    view7f0906a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBindWx();
      }
    });
    // Unlike v_phone_is_bind, this status view is stored as a plain View with no type check.
    target.v_wx_is_bind = Utils.findRequiredView(source, R.id.v_wx_is_bind, "field 'v_wx_is_bind'");
    // From here on, views are bound for their click handlers only; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'clickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_back_list, "method 'clickBlackList'");
    view7f09041d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBlackList();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_notice, "method 'clickNotice'");
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_welcome, "method 'clickWelcome'");
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWelcome();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_young_model, "method 'clickYoung'");
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickYoung();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clean_cache, "method 'clickCleanCache'");
    view7f09041e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCleanCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_unregister, "method 'clickUnRegister'");
    view7f090422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUnRegister();
      }
    });
    // If any lookup in the constructor throws, the fields and listeners set before it stay on the
    // activity, since nothing is rolled back.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'clickLogout'");
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogout();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing, so a repeated unbind throws
    // IllegalStateException instead of running twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields the constructor assigned on the activity are cleared here.
    target.sw_enter_tip_sound = null;
    target.sw_voice_quality = null;
    target.sw_gift_animation = null;
    target.sw_vehicle_animation = null;
    target.v_to_bind_phone = null;
    target.v_phone_is_bind = null;
    target.v_to_bind_wx = null;
    target.v_wx_is_bind = null;

    // Each listener is removed before its view reference is dropped. The listeners capture the
    // activity, so leaving them set would keep it reachable from its views.
    view7f09046b.setOnClickListener(null);
    view7f09046b = null;
    view7f090477.setOnClickListener(null);
    view7f090477 = null;
    view7f09046c.setOnClickListener(null);
    view7f09046c = null;
    view7f090474.setOnClickListener(null);
    view7f090474 = null;
    view7f0906a5.setOnClickListener(null);
    view7f0906a5 = null;
    view7f0906a6.setOnClickListener(null);
    view7f0906a6 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f09041d.setOnClickListener(null);
    view7f09041d = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f09041e.setOnClickListener(null);
    view7f09041e = null;
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
