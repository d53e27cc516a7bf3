/*
 * Binds the refund fragment's five views by id in the constructor and sets them back to null in
 * unbind. findRequiredViewAsType throws when an id is missing or the view has the wrong type, so
 * the layout must contain all five views.
 */
package com.fendara.ziv.gossip.play.order.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class ApplyForRefundFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Setting it to null afterwards is what marks this binding as cleared.
   */
  private ApplyForRefundFragment target;

  public ApplyForRefundFragment_ViewBinding(ApplyForRefundFragment target, View source) {
    this.target = target;

    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.rb_3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb_3'", RadioButton.class);
    target.et_extra_content = Utils.findRequiredViewAsType(source, R.id.et_extra_content, "field 'et_extra_content'", EditText.class);
    target.tv_extra_num = Utils.findRequiredViewAsType(source, R.id.tv_extra_num, "field 'tv_extra_num'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyForRefundFragment target = this.target;
    // A second call to unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;
    target.et_extra_content = null;
    target.tv_extra_num = null;
  }
}
