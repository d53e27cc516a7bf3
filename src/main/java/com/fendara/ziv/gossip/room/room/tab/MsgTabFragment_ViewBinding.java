/*
 * Binds MsgTabFragment's two radio groups and six radio buttons to views found by id in the
 * inflated layout, and clears them again on unbind.
 */
package com.fendara.ziv.gossip.room.room.tab;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class MsgTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private MsgTabFragment target;

  /**
   * Each lookup requires the view to exist with the given type; the quoted field name is used in
   * the error raised otherwise.
   */
  public MsgTabFragment_ViewBinding(MsgTabFragment target, View source) {
    this.target = target;

    target.tabMsg = Utils.findRequiredViewAsType(source, R.id.tab_msg, "field 'tabMsg'", RadioGroup.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.rb_3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb_3'", RadioButton.class);
    target.tabMsgGift = Utils.findRequiredViewAsType(source, R.id.tab_msg_gift, "field 'tabMsgGift'", RadioGroup.class);
    target.rb_gift_1 = Utils.findRequiredViewAsType(source, R.id.rb_gift_1, "field 'rb_gift_1'", RadioButton.class);
    target.rb_gift_2 = Utils.findRequiredViewAsType(source, R.id.rb_gift_2, "field 'rb_gift_2'", RadioButton.class);
    target.rb_gift_3 = Utils.findRequiredViewAsType(source, R.id.rb_gift_3, "field 'rb_gift_3'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MsgTabFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no view references after unbind.
    target.tabMsg = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;
    target.tabMsgGift = null;
    target.rb_gift_1 = null;
    target.rb_gift_2 = null;
    target.rb_gift_3 = null;
  }
}
