/*
 * Binds a RoomInfoEditDialog to its layout. The constructor assigns the dialog's six view fields
 * and adds text watchers on the name and description fields that call onNameChanged and
 * onSignatureChanged. It also sets debounced click listeners on cancel, cover and submit. Each
 * listened view and each watcher is kept in a field so that unbind can detach exactly those
 * objects. unbind clears the dialog's fields, removes the two watchers and three click listeners,
 * and throws if it is called a second time.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomInfoEditDialog_ViewBinding implements Unbinder {
  private RoomInfoEditDialog target;

  private View view2131296600;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added; a new watcher would not match.
   */
  private TextWatcher view2131296600TextWatcher;

  private View view2131296602;

  private TextWatcher view2131296602TextWatcher;

  private View view2131297858;

  private View view2131297311;

  private View view2131297952;

  public RoomInfoEditDialog_ViewBinding(final RoomInfoEditDialog target, View source) {
    this.target = target;

    View view;
    target.iv_room_cover = Utils.findRequiredViewAsType(source, R.id.iv_room_cover, "field 'iv_room_cover'", ImageView.class);
    target.tv_name_num = Utils.findRequiredViewAsType(source, R.id.tv_name_num, "field 'tv_name_num'", TextView.class);
    // The view is fetched once and then used both for the typed field and for attaching the
    // watcher.
    view = Utils.findRequiredView(source, R.id.et_room_name, "field 'et_room_name' and method 'onNameChanged'");
    target.et_room_name = Utils.castView(view, R.id.et_room_name, "field 'et_room_name'", EditText.class);
    view2131296600 = view;
    view2131296600TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296600TextWatcher);
    target.tv_signature_num = Utils.findRequiredViewAsType(source, R.id.tv_signature_num, "field 'tv_signature_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_signature, "field 'et_signature' and method 'onSignatureChanged'");
    target.et_signature = Utils.castView(view, R.id.et_signature, "field 'et_signature'", EditText.class);
    view2131296602 = view;
    view2131296602TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSignatureChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296602TextWatcher);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickBack'");
    view2131297858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The cover tap goes to onClickCover, which asks the presenter to pick a cover.
    view = Utils.findRequiredView(source, R.id.setting_cover, "method 'onClickCover'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCover();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_submit, "method 'onClickSubmit'");
    view2131297952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    RoomInfoEditDialog target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of acting on
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_room_cover = null;
    target.tv_name_num = null;
    target.et_room_name = null;
    target.tv_signature_num = null;
    target.et_signature = null;
    target.rv_label = null;

    ((TextView) view2131296600).removeTextChangedListener(view2131296600TextWatcher);
    view2131296600TextWatcher = null;
    view2131296600 = null;
    ((TextView) view2131296602).removeTextChangedListener(view2131296602TextWatcher);
    view2131296602TextWatcher = null;
    view2131296602 = null;

    view2131297858.setOnClickListener(null);
    view2131297858 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297952.setOnClickListener(null);
    view2131297952 = null;
  }
}
