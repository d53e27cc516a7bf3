/*
 * Binds PacketFragment's views and click handlers through ButterKnife. The constructor looks up
 * each view id in the inflated layout, assigns the view to the matching fragment field and wires
 * the four buttons to their handler methods. The clickable views are also kept in their own
 * fields, so unbind can detach their listeners after the fragment fields have been cleared. A
 * binding can be unbound only once.
 */
package com.fendara.ziv.gossip.mall.packet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.widget.ImageHeadView;

public class PacketFragment_ViewBinding implements Unbinder {
  private PacketFragment target;

  private View previewClick;

  private View useClick;

  private View useCancelClick;

  private View renewClick;

  public PacketFragment_ViewBinding(final PacketFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, so the
    // layout must contain every one of these ids.
    target.tv_vehicle_name = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tv_vehicle_name'", TextView.class);
    target.iv_display_img = Utils.findRequiredViewAsType(source, R.id.iv_display_img, "field 'iv_display_img'", ImageView.class);
    target.iv_display_head = Utils.findRequiredViewAsType(source, R.id.iv_display_head, "field 'iv_display_head'", ImageHeadView.class);
    target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_preview, "field 'iv_preview' and method 'onClickPreview'");
    target.iv_preview = view;
    previewClick = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap opens one dialog or sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_use, "field 'iv_use' and method 'onClickUse'");
    target.iv_use = view;
    useClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_use_cancel, "field 'iv_use_cancel' and method 'onClickUseCancel'");
    target.iv_use_cancel = view;
    useCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUseCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_renew, "field 'iv_renew' and method 'onClickBuy'");
    target.iv_renew = view;
    renewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PacketFragment target = this.target;
    // target is nulled right after this check, so a second unbind finds it null and throws instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_vehicle_name = null;
    target.iv_display_img = null;
    target.iv_display_head = null;
    target.tv_display_price = null;
    target.iv_preview = null;
    target.iv_use = null;
    target.iv_use_cancel = null;
    target.iv_renew = null;
    target.recycler = null;

    // Listeners are removed through the saved views because the fragment's own fields are already
    // null at this point.
    previewClick.setOnClickListener(null);
    previewClick = null;
    useClick.setOnClickListener(null);
    useClick = null;
    useCancelClick.setOnClickListener(null);
    useCancelClick = null;
    renewClick.setOnClickListener(null);
    renewClick = null;
  }
}
