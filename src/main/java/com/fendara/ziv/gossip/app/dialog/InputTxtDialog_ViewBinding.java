/*
 * Binds InputTxtDialog's etInput and tvSend to the et_msg_input and tv_send views inside the given
 * root view, and clears both fields again in unbind.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class InputTxtDialog_ViewBinding implements Unbinder {
  private InputTxtDialog target;

  @UiThread
  public InputTxtDialog_ViewBinding(InputTxtDialog target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_msg_input, "field 'etInput'", EditText.class);
    target.tvSend = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
  }

  @Override
  public void unbind() {
    InputTxtDialog target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvSend = null;
  }
}
