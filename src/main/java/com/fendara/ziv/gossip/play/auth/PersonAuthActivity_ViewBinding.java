/*
 * Connects a PersonAuthActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also attaches click and checked-change
 * listeners that forward to the activity's handler methods. Every view that receives a listener is
 * also kept in a field of this object, so unbind can detach that listener later. unbind is meant
 * to follow construction once: it nulls the activity's view fields and removes every listener, and
 * a second call throws.
 */
package com.fendara.ziv.gossip.play.auth;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class PersonAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here means the bindings were
   * already released, which is how unbind detects a repeated call.
   */
  private PersonAuthActivity target;

  /**
   * Each view7f… field holds a view that got a listener in the constructor, so unbind can remove
   * that listener without searching the layout again.
   */
  private View view7f090287;

  private View view7f0903b5;

  private View view7f0903b6;

  private View view7f0903b4;

  private View view7f0903ba;

  private View view7f0903bb;

  private View view7f0903b9;

  private View view7f09027a;

  private View view7f090697;

  private View view7f0906ae;

  private View view7f090255;

  private View view7f0906a0;

  public PersonAuthActivity_ViewBinding(PersonAuthActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public PersonAuthActivity_ViewBinding(final PersonAuthActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired… call throws IllegalStateException when the id is absent or, for the typed
    // variants, bound to a different class, so a layout change fails here instead of later with a
    // null; the quoted text only feeds that error message.
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
    target.recycler_level = Utils.findRequiredViewAsType(source, R.id.recycler_level, "field 'recycler_level'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_content_num = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tv_content_num'", TextView.class);
    // Bound as a plain View with no cast, so the activity can only use View members on it.
    target.v_voice_record = Utils.findRequiredView(source, R.id.v_voice_record, "field 'v_voice_record'");
    // Looked up once and used twice, as the ImageView field and as the click source, which is why
    // the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_voice_status, "field 'iv_voice_status' and method 'onClickVoiceAction'");
    target.iv_voice_status = Utils.castView(view, R.id.iv_voice_status, "field 'iv_voice_status'", ImageView.class);
    view7f090287 = view;
    // The debouncing listener forwards to doClick but drops clicks that arrive before it
    // re-enables itself after the previous one, so a quick double tap calls onClickVoiceAction
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoiceAction();
      }
    });
    target.tv_voice_action = Utils.findRequiredViewAsType(source, R.id.tv_voice_action, "field 'tv_voice_action'", TextView.class);
    target.v_voice_show = Utils.findRequiredView(source, R.id.v_voice_show, "field 'v_voice_show'");
    target.tv_voice_duration = Utils.findRequiredViewAsType(source, R.id.tv_voice_duration, "field 'tv_voice_duration'", TextView.class);
    target.iv_voice_play_status = Utils.findRequiredView(source, R.id.iv_voice_play_status, "field 'iv_voice_play_status'");
    // The phone buttons get no single field here; each is cast to CompoundButton only to attach
    // the listener and is found again at the end for the phoneRbs list.
    view = Utils.findRequiredView(source, R.id.rb_phone_android, "method 'onPhoneChange'");
    view7f0903b5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All three phone buttons share onPhoneChange and pass the button plus its new checked
        // state, so the handler must tell them apart by the button and sees unchecks as well as
        // checks.
        target.onPhoneChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_phone_ios, "method 'onPhoneChange'");
    view7f0903b6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPhoneChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_phone_all, "method 'onPhoneChange'");
    view7f0903b4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPhoneChange(p0, p1);
      }
    });
    // The service buttons follow the same pattern as the phone buttons, all forwarding to
    // onSerChange.
    view = Utils.findRequiredView(source, R.id.rb_ser_qq, "method 'onSerChange'");
    view7f0903ba = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSerChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ser_wx, "method 'onSerChange'");
    view7f0903bb = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSerChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ser_all, "method 'onSerChange'");
    view7f0903b9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSerChange(p0, p1);
      }
    });
    // This and the following click bindings have no activity field; the view is kept only so its
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_select_price, "method 'onClickSelectPrice'");
    view7f090697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_voice_play, "method 'onClickPlayVoice'");
    view7f0906ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quit_voice, "method 'onClickQuitVoice'");
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuitVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_submit, "method 'onClickCommit'");
    view7f0906a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
    // listFilteringNull would drop nulls, but required lookups never return null, so phoneRbs
    // always holds three buttons in the order android, ios, all, the same objects that carry the
    // onPhoneChange listeners.
    target.phoneRbs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rb_phone_android, "field 'phoneRbs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_phone_ios, "field 'phoneRbs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_phone_all, "field 'phoneRbs'", RadioButton.class));
    // serRbs likewise always holds three buttons in the order qq, wx, all.
    target.serRbs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rb_ser_qq, "field 'serRbs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_ser_wx, "field 'serRbs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_ser_all, "field 'serRbs'", RadioButton.class));
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field before any other work makes a second call fail on
    // the check below instead of repeating the teardown.
    PersonAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views can be released even while the activity object
    // is still reachable.
    target.page_title = null;
    target.recycler_pic = null;
    target.recycler_level = null;
    target.tv_price = null;
    target.et_content = null;
    target.tv_content_num = null;
    target.v_voice_record = null;
    target.iv_voice_status = null;
    target.tv_voice_action = null;
    target.v_voice_show = null;
    target.tv_voice_duration = null;
    target.iv_voice_play_status = null;
    target.phoneRbs = null;
    target.serRbs = null;

    // Each listener is an anonymous class that captures target, so removing it breaks the
    // view-to-activity reference; the casts match the constructor because checked-change listeners
    // exist only on CompoundButton.
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    ((CompoundButton) view7f0903b5).setOnCheckedChangeListener(null);
    view7f0903b5 = null;
    ((CompoundButton) view7f0903b6).setOnCheckedChangeListener(null);
    view7f0903b6 = null;
    ((CompoundButton) view7f0903b4).setOnCheckedChangeListener(null);
    view7f0903b4 = null;
    ((CompoundButton) view7f0903ba).setOnCheckedChangeListener(null);
    view7f0903ba = null;
    ((CompoundButton) view7f0903bb).setOnCheckedChangeListener(null);
    view7f0903bb = null;
    ((CompoundButton) view7f0903b9).setOnCheckedChangeListener(null);
    view7f0903b9 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f090697.setOnClickListener(null);
    view7f090697 = null;
    view7f0906ae.setOnClickListener(null);
    view7f0906ae = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f0906a0.setOnClickListener(null);
    view7f0906a0 = null;
  }
}
