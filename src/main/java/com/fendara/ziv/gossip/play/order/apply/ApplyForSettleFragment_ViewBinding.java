/*
 * Binds the settle fragment's five views by id and throws in the constructor if any id is missing
 * or has the wrong type. unbind sets the fields back to null so the fragment no longer holds its
 * view references.
 */
package com.fendara.ziv.gossip.play.order.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class ApplyForSettleFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private ApplyForSettleFragment target;

  public ApplyForSettleFragment_ViewBinding(ApplyForSettleFragment target, View source) {
    this.target = target;

    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.et_extra_content = Utils.findRequiredViewAsType(source, R.id.et_extra_content, "field 'et_extra_content'", EditText.class);
    target.tv_extra_num = Utils.findRequiredViewAsType(source, R.id.tv_extra_num, "field 'tv_extra_num'", TextView.class);
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyForSettleFragment target = this.target;
    // Throws on a second call rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_1 = null;
    target.rb_2 = null;
    target.et_extra_content = null;
    target.tv_extra_num = null;
    target.recycler_pic = null;
  }
}
