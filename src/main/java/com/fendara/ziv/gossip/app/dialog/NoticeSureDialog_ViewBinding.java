/*
 * Binds NoticeSureDialog's title, content, left and right fields to the views with the same ids in
 * the given root, requiring each to be present and a TextView. unbind nulls all four fields and
 * throws on a second call, since the first call clears target. It attaches no listeners;
 * NoticeSureDialog wires the buttons itself.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class NoticeSureDialog_ViewBinding implements Unbinder {
  private NoticeSureDialog target;

  @UiThread
  public NoticeSureDialog_ViewBinding(NoticeSureDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeSureDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.left = null;
    target.right = null;
  }
}
