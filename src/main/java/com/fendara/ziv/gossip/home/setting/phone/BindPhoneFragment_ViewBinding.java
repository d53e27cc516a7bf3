/*
 * Connects BindPhoneFragment to its inflated view. It finds the two EditTexts, the ClockButton and
 * the submit view, stores them in the fragment's fields and registers listeners. Each EditText
 * gets its own TextWatcher whose onTextChanged calls onLoginContentChanged, so edits to either
 * field reach the same handler. The code button and the submit view get debounced click listeners
 * that call onClickCode and onClickBind. Every view and watcher is kept in a field so that unbind
 * can detach exactly what was attached.
 */
package com.fendara.ziv.gossip.home.setting.phone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.appcomm.widget.ClockButton;
import com.fendara.ziv.gossip.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  private BindPhoneFragment target;

  private View view7f090154;

  /**
   * The watcher instance is stored next to its view because removeTextChangedListener needs the
   * same object that was added.
   */
  private TextWatcher view7f090154TextWatcher;

  private View view7f09015b;

  private TextWatcher view7f09015bTextWatcher;

  private View view7f09008a;

  private View view7f0906a0;

  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onLoginContentChanged'");
    // castView checks that the found view is an EditText; if not, it fails with the field name in
    // its message.
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", EditText.class);
    view7f090154 = view;
    view7f090154TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; the other two callbacks do nothing, so the handler runs
        // once per change.
        target.onLoginContentChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090154TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_smsCode, "field 'et_smsCode' and method 'onLoginContentChanged'");
    target.et_smsCode = Utils.castView(view, R.id.et_smsCode, "field 'et_smsCode'", EditText.class);
    view7f09015b = view;
    view7f09015bTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onLoginContentChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09015bTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'btn_sms_code' and method 'onClickCode'");
    target.btn_sms_code = Utils.castView(view, R.id.btn_sms_code, "field 'btn_sms_code'", ClockButton.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_submit, "field 'v_submit' and method 'onClickBind'");
    // v_submit is declared as a plain View, so no cast is needed.
    target.v_submit = view;
    view7f0906a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBind();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so that a second unbind fails at the check above.
    this.target = null;

    // The fragment's fields are cleared here, and the watchers below must also be removed. A
    // watcher left on an EditText would still call onLoginContentChanged, which reads these fields
    // after they have been set to null.
    target.et_phone = null;
    target.et_smsCode = null;
    target.btn_sms_code = null;
    target.v_submit = null;

    ((TextView) view7f090154).removeTextChangedListener(view7f090154TextWatcher);
    view7f090154TextWatcher = null;
    view7f090154 = null;
    ((TextView) view7f09015b).removeTextChangedListener(view7f09015bTextWatcher);
    view7f09015bTextWatcher = null;
    view7f09015b = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f0906a0.setOnClickListener(null);
    view7f0906a0 = null;
  }
}
