/*
 * Wires a RoomModelDialog to its inflated layout. The constructor looks up three radio buttons and
 * two click targets by id and stores the buttons in the dialog's fields. It routes their events to
 * the dialog's onPhoneChange, onClickBack and onClickSubmit. It keeps its own reference to every
 * view it gave a listener, so unbind can detach those listeners after nulling the dialog's fields.
 * unbind may run only once.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomModelDialog_ViewBinding implements Unbinder {
  private RoomModelDialog target;

  private View rbModel1View;

  private View rbModel2View;

  private View rbModel3View;

  private View vCancelView;

  private View vSubmitView;

  public RoomModelDialog_ViewBinding(RoomModelDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // both the field and the method so the failure message shows what needed the view.
    view = Utils.findRequiredView(source, R.id.rb_model_1, "field 'rb_model_1' and method 'onPhoneChange'");
    target.rb_model_1 = Utils.castView(view, R.id.rb_model_1, "field 'rb_model_1'", RadioButton.class);
    rbModel1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onPhoneChange(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_model_2, "field 'rb_model_2' and method 'onPhoneChange'");
    target.rb_model_2 = Utils.castView(view, R.id.rb_model_2, "field 'rb_model_2'", RadioButton.class);
    rbModel2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onPhoneChange(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_model_3, "field 'rb_model_3' and method 'onPhoneChange'");
    target.rb_model_3 = Utils.castView(view, R.id.rb_model_3, "field 'rb_model_3'", RadioButton.class);
    rbModel3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onPhoneChange(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickBack'");
    vCancelView = view;
    // The debounced listener ignores further clicks until the main thread has reset it, so a quick
    // double tap runs onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_submit, "method 'onClickSubmit'");
    vSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    RoomModelDialog target = this.target;
    // A second unbind finds target already null and throws instead of touching views whose
    // references are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_model_1 = null;
    target.rb_model_2 = null;
    target.rb_model_3 = null;

    ((CompoundButton) rbModel1View).setOnCheckedChangeListener(null);
    rbModel1View = null;
    ((CompoundButton) rbModel2View).setOnCheckedChangeListener(null);
    rbModel2View = null;
    ((CompoundButton) rbModel3View).setOnCheckedChangeListener(null);
    rbModel3View = null;
    vCancelView.setOnClickListener(null);
    vCancelView = null;
    vSubmitView.setOnClickListener(null);
    vSubmitView = null;
  }
}
