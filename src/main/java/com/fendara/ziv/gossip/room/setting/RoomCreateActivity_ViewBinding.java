/*
 * Connects RoomCreateActivity's fields and handlers to the views in its layout, and later
 * disconnects them. The constructor looks up each view by id, casts it and stores it into the
 * activity. It also attaches listeners that forward text changes, radio check changes and clicks
 * to the activity's methods. Views that carry listeners are also kept in fields here. unbind
 * reverses this once: it clears the activity's view fields and removes every listener it added,
 * using those kept references.
 */
package com.fendara.ziv.gossip.room.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes a second unbind throw.
   */
  private RoomCreateActivity target;

  private View view7f080200;

  /**
   * Kept because removeTextChangedListener needs the very same watcher instance that was added.
   */
  private TextWatcher view7f080200TextWatcher;

  private View view7f080203;

  private TextWatcher view7f080203TextWatcher;

  private View view7f0800a9;

  private View view7f0800aa;

  private View view7f0800ab;

  private View view7f0800a3;

  private View view7f080501;

  private View view7f080a8b;

  public RoomCreateActivity_ViewBinding(RoomCreateActivity target) {
    // Searches from the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RoomCreateActivity_ViewBinding(final RoomCreateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view is of the wrong type; the quoted text names the
    // field in that error.
    target.iv_room_cover = Utils.findRequiredViewAsType(source, R.id.iv_room_cover, "field 'iv_room_cover'", ImageView.class);
    target.tv_name_num = Utils.findRequiredViewAsType(source, R.id.tv_name_num, "field 'tv_name_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_room_name, "field 'et_room_name' and method 'onNameChanged'");
    target.et_room_name = Utils.castView(view, R.id.et_room_name, "field 'et_room_name'", EditText.class);
    view7f080200 = view;
    // Only onTextChanged forwards, so onNameChanged runs on each edit and reads the updated text
    // from the field.
    view7f080200TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f080200TextWatcher);
    target.tv_signature_num = Utils.findRequiredViewAsType(source, R.id.tv_signature_num, "field 'tv_signature_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_signature, "field 'et_signature' and method 'onSignatureChanged'");
    target.et_signature = Utils.castView(view, R.id.et_signature, "field 'et_signature'", EditText.class);
    view7f080203 = view;
    view7f080203TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSignatureChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f080203TextWatcher);
    target.sw_location = Utils.findRequiredViewAsType(source, R.id.sw_location, "field 'sw_location'", Switch.class);
    // All three radio buttons forward to the same handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.rb_model_1, "field 'rb_model_1' and method 'onPhoneChange'");
    target.rb_model_1 = Utils.castView(view, R.id.rb_model_1, "field 'rb_model_1'", RadioButton.class);
    view7f0800a9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPhoneChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_model_2, "field 'rb_model_2' and method 'onPhoneChange'");
    target.rb_model_2 = Utils.castView(view, R.id.rb_model_2, "field 'rb_model_2'", RadioButton.class);
    view7f0800aa = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPhoneChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_model_3, "field 'rb_model_3' and method 'onPhoneChange'");
    target.rb_model_3 = Utils.castView(view, R.id.rb_model_3, "field 'rb_model_3'", RadioButton.class);
    view7f0800ab = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPhoneChange(p0, p1);
      }
    });
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    // Back, cover and submit need only click handlers, so they are looked up but not stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view7f0800a3 = view;
    // DebouncingOnClickListener ignores taps that follow an accepted one in quick succession, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cover, "method 'onClickCover'");
    view7f080501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCover();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_submit, "method 'onClickSubmit'");
    view7f080a8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    RoomCreateActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding the views after unbind.
    target.iv_room_cover = null;
    target.tv_name_num = null;
    target.et_room_name = null;
    target.tv_signature_num = null;
    target.et_signature = null;
    target.sw_location = null;
    target.rb_model_1 = null;
    target.rb_model_2 = null;
    target.rb_model_3 = null;
    target.rv_label = null;

    ((TextView) view7f080200).removeTextChangedListener(view7f080200TextWatcher);
    view7f080200TextWatcher = null;
    view7f080200 = null;
    ((TextView) view7f080203).removeTextChangedListener(view7f080203TextWatcher);
    view7f080203TextWatcher = null;
    view7f080203 = null;
    ((CompoundButton) view7f0800a9).setOnCheckedChangeListener(null);
    view7f0800a9 = null;
    ((CompoundButton) view7f0800aa).setOnCheckedChangeListener(null);
    view7f0800aa = null;
    ((CompoundButton) view7f0800ab).setOnCheckedChangeListener(null);
    view7f0800ab = null;
    // Click listeners are set to null rather than removed, since each view holds only one.
    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
    view7f080501.setOnClickListener(null);
    view7f080501 = null;
    view7f080a8b.setOnClickListener(null);
    view7f080a8b = null;
  }
}
