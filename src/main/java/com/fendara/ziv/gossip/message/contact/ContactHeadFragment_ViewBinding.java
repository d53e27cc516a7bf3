package com.fendara.ziv.gossip.message.contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class ContactHeadFragment_ViewBinding implements Unbinder {
  private ContactHeadFragment target;

  private View viewBroadcast;

  private View viewSystem;

  private View viewDyn;

  @UiThread
  public ContactHeadFragment_ViewBinding(final ContactHeadFragment target, View source) {
    this.target = target;

    View view;
    target.tv_broadcast_num = Utils.findRequiredViewAsType(source, R.id.tv_broadcast_num, "field 'tv_broadcast_num'", TextView.class);
    target.tv_system_num = Utils.findRequiredViewAsType(source, R.id.tv_system_num, "field 'tv_system_num'", TextView.class);
    target.tv_interaction_num = Utils.findRequiredViewAsType(source, R.id.tv_interaction_num, "field 'tv_interaction_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_message_broadcast, "method 'onClickBroadcast'");
    viewBroadcast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBroadcast();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_message_system, "method 'onClickSystem'");
    viewSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSystem();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_message_dyn, "method 'onClickDyn'");
    viewDyn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDyn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactHeadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_broadcast_num = null;
    target.tv_system_num = null;
    target.tv_interaction_num = null;

    viewBroadcast.setOnClickListener(null);
    viewBroadcast = null;
    viewSystem.setOnClickListener(null);
    viewSystem = null;
    viewDyn.setOnClickListener(null);
    viewDyn = null;
  }
}
