package com.fendara.ziv.gossip.room.room.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

/**
 * Binds only the message list, with no listeners. unbind nulls the field and throws if called twice.
 */
public class MsgLuckyStarFragment_ViewBinding implements Unbinder {
  private MsgLuckyStarFragment target;

  public MsgLuckyStarFragment_ViewBinding(MsgLuckyStarFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgLuckyStarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
