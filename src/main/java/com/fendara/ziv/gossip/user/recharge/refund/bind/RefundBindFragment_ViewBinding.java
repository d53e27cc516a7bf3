/*
 * Connects the views of the refund binding form to RefundBindFragment. The constructor looks up
 * each view in source by id, stores the typed views in the fragment's fields, and attaches
 * listeners that call back into the fragment. Each of the eight EditText fields gets its own
 * TextWatcher, and every one of them calls onBindTextChange, so an edit to any field runs the same
 * fragment method. The message button, the use-before label and the two card image layouts get
 * click listeners. Each view that has a listener is kept with that listener, so unbind, which may
 * be called only once, can detach exactly what was attached and clear the fragment's fields.
 */
package com.fendara.ziv.gossip.user.recharge.refund.bind;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.appcomm.widget.ClockButton;
import com.fendara.ziv.gossip.R;

public class RefundBindFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private RefundBindFragment target;

  /**
   * The custodian-name EditText as found in the layout. It is kept so that unbind removes the
   * watcher from this same instance.
   */
  private View custodianNameView;

  /**
   * Each TextWatcher field holds the exact instance that was added, because
   * removeTextChangedListener needs that reference. The same view-plus-watcher pattern repeats for
   * the seven text fields below.
   */
  private TextWatcher custodianNameTextWatcher;

  private View custodianIdView;

  private TextWatcher custodianIdTextWatcher;

  private View zfbNameView;

  private TextWatcher zfbNameTextWatcher;

  private View bankIdView;

  private TextWatcher bankIdTextWatcher;

  private View bankNameView;

  private TextWatcher bankNameTextWatcher;

  private View bankLocationView;

  private TextWatcher bankLocationTextWatcher;

  private View phoneView;

  private TextWatcher phoneTextWatcher;

  private View codeView;

  private TextWatcher codeTextWatcher;

  /**
   * For views with click listeners only the View is kept, because unbind clears them with
   * setOnClickListener(null) rather than removing one particular listener.
   */
  private View messageButtonView;

  private View useBeforeView;

  /**
   * Clickable layouts for the two card images. Both call onImgSelect with the clicked view, so the
   * fragment can tell which side was tapped.
   */
  private View cardImgOnLayoutView;

  private View cardImgOffLayoutView;

  /**
   * source is the root of the fragment's layout. Every lookup is required, so a missing id or a
   * wrong view class fails here with the quoted description rather than later with a null field.
   */
  public RefundBindFragment_ViewBinding(final RefundBindFragment target, View source) {
    this.target = target;

    // The two image views are only assigned and get no listener; clicks are taken by the
    // rl_card_img layouts bound at the end.
    target.ivCardOn = Utils.findRequiredViewAsType(source, R.id.iv_card_img_on, "field 'ivCardOn'", ImageView.class);
    target.ivCardOff = Utils.findRequiredViewAsType(source, R.id.iv_card_img_off, "field 'ivCardOff'", ImageView.class);
    // The local view is reused for each lookup, so each block stores it in its own field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, because the
    // untyped view is also needed for attaching and later removing the watcher.
    view = Utils.findRequiredView(source, R.id.et_custodian_name, "field 'etCustodianName' and method 'onBindTextChange'");
    target.etCustodianName = Utils.castView(view, R.id.et_custodian_name, "field 'etCustodianName'", EditText.class);
    custodianNameView = view;
    // Only onTextChanged forwards. It fires on every change to the text, including setText, so
    // changes made from code also trigger onBindTextChange.
    custodianNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBindTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(custodianNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_custodian_card_id, "field 'etCustodianId' and method 'onBindTextChange'");
    target.etCustodianId = Utils.castView(view, R.id.et_custodian_card_id, "field 'etCustodianId'", EditText.class);
    custodianIdView = view;
    custodianIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBindTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(custodianIdTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_zfb_name, "field 'etZfbName' and method 'onBindTextChange'");
    target.etZfbName = Utils.castView(view, R.id.et_zfb_name, "field 'etZfbName'", EditText.class);
    zfbNameView = view;
    zfbNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBindTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(zfbNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_bank_id, "field 'etBankId' and method 'onBindTextChange'");
    target.etBankId = Utils.castView(view, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    bankIdView = view;
    bankIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBindTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(bankIdTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_bank_name, "field 'etBankName' and method 'onBindTextChange'");
    target.etBankName = Utils.castView(view, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    bankNameView = view;
    bankNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBindTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(bankNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_bank_location, "field 'etBankLocation' and method 'onBindTextChange'");
    target.etBankLocation = Utils.castView(view, R.id.et_bank_location, "field 'etBankLocation'", EditText.class);
    bankLocationView = view;
    bankLocationTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBindTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(bankLocationTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_custodian_phone, "field 'etPhone' and method 'onBindTextChange'");
    target.etPhone = Utils.castView(view, R.id.et_custodian_phone, "field 'etPhone'", EditText.class);
    phoneView = view;
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBindTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_sms_code, "field 'etCode' and method 'onBindTextChange'");
    target.etCode = Utils.castView(view, R.id.et_sms_code, "field 'etCode'", EditText.class);
    codeView = view;
    codeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBindTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onBtnMessageClicked'");
    // btnMessage is typed as ClockButton, so castView fails here if the layout declares some other
    // view class for btn_message.
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", ClockButton.class);
    messageButtonView = view;
    // A debouncing listener, so a quick double tap calls onBtnMessageClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMessageClicked();
      }
    });
    // tv_use_before has a click handler but no fragment field, so unbind nulls nothing for it on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.tv_use_before, "method 'onClickBefore'");
    useBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBefore();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_img_on, "method 'onImgSelect'");
    cardImgOnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 on. The two card layouts are the only bindings here whose
        // handler takes an argument.
        target.onImgSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_img_off, "method 'onImgSelect'");
    cardImgOffLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgSelect(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other step, so a
    // repeated call fails the check with IllegalStateException.
    RefundBindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the view hierarchy be released while the
    // fragment object itself lives on.
    target.ivCardOn = null;
    target.ivCardOff = null;
    target.etCustodianName = null;
    target.etCustodianId = null;
    target.etZfbName = null;
    target.etBankId = null;
    target.etBankName = null;
    target.etBankLocation = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnMessage = null;

    ((TextView) custodianNameView).removeTextChangedListener(custodianNameTextWatcher);
    custodianNameTextWatcher = null;
    custodianNameView = null;
    ((TextView) custodianIdView).removeTextChangedListener(custodianIdTextWatcher);
    custodianIdTextWatcher = null;
    custodianIdView = null;
    ((TextView) zfbNameView).removeTextChangedListener(zfbNameTextWatcher);
    zfbNameTextWatcher = null;
    zfbNameView = null;
    ((TextView) bankIdView).removeTextChangedListener(bankIdTextWatcher);
    bankIdTextWatcher = null;
    bankIdView = null;
    ((TextView) bankNameView).removeTextChangedListener(bankNameTextWatcher);
    bankNameTextWatcher = null;
    bankNameView = null;
    ((TextView) bankLocationView).removeTextChangedListener(bankLocationTextWatcher);
    bankLocationTextWatcher = null;
    bankLocationView = null;
    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    ((TextView) codeView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeView = null;
    // Setting the click listener to null drops the anonymous listener, and with it the target that
    // the listener captured.
    messageButtonView.setOnClickListener(null);
    messageButtonView = null;
    useBeforeView.setOnClickListener(null);
    useBeforeView = null;
    cardImgOnLayoutView.setOnClickListener(null);
    cardImgOnLayoutView = null;
    cardImgOffLayoutView.setOnClickListener(null);
    cardImgOffLayoutView = null;
  }
}
