/*
 * Looks up the dialog's views by id in an inflated layout, stores them in the dialog's fields, and
 * sends taps on nine of them to the dialog's click methods. The constructor does every lookup and
 * wires every listener at once, so the layout must already hold every listed id. unbind reverses
 * this and can run only once. The nine clickable views are also kept in this object's own fields,
 * because unbind still needs them to remove listeners after the dialog's fields are nulled.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.widget.ImageHeadView;

public class UserDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private UserDialog target;

  /**
   * Each of these saved views holds a clickable view apart from the dialog's field, so its
   * listener can still be removed after the dialog's references are cleared.
   */
  private View vPlayTogetherView;

  private View vMoreView;

  private View ivRedPacketView;

  private View ivGiftView;

  private View tvKickOutView;

  private View tvChatView;

  private View tvFollowedView;

  private View tvFollowView;

  private View tvDownView;

  /**
   * Every lookup is the required kind, so a missing id stops construction with an
   * IllegalStateException whose message carries the description string, for example naming
   * v_play_together and onClickTogether. Views bound before the failing lookup stay assigned on
   * the dialog.
   */
  public UserDialog_ViewBinding(final UserDialog target, View source) {
    this.target = target;

    View view;
    // One local variable is reused for each clickable view while it is assigned to the dialog
    // field, saved here and given a listener.
    view = Utils.findRequiredView(source, R.id.v_play_together, "field 'v_play_together' and method 'onClickTogether'");
    target.v_play_together = view;
    vPlayTogetherView = view;
    // The debouncing listener drops extra taps that arrive before the previous one is handled, so
    // a fast double tap calls onClickTogether once. The anonymous class captures target, which is
    // why unbind removes these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTogether();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_more, "field 'v_more' and method 'onClickMoreAction'");
    target.v_more = view;
    vMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red_packet, "field 'iv_red_packet' and method 'onClickGive'");
    target.iv_red_packet = view;
    ivRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGive();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'iv_gift' and method 'onClickGift'");
    target.iv_gift = view;
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGift();
      }
    });
    // iv_find and v_actions get no listener, so only the dialog field holds them and unbind only
    // nulls that field.
    target.iv_find = Utils.findRequiredView(source, R.id.iv_find, "field 'iv_find'");
    target.v_actions = Utils.findRequiredView(source, R.id.v_actions, "field 'v_actions'");
    view = Utils.findRequiredView(source, R.id.tv_kick_out, "field 'tv_kick_out' and method 'onClickKickOut'");
    target.tv_kick_out = view;
    tvKickOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKickOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'onClickChat'");
    target.tv_chat = view;
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChat();
      }
    });
    // action_follow is bound with no handler, while the followed and follow views after it get
    // separate handlers for cancelling and following.
    target.action_follow = Utils.findRequiredView(source, R.id.action_follow, "field 'action_follow'");
    view = Utils.findRequiredView(source, R.id.tv_followed, "field 'tv_followed' and method 'onClickFollowCancel'");
    target.tv_followed = view;
    tvFollowedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollowCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClickFollow'");
    target.tv_follow = view;
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'onClickDown'");
    target.tv_down = view;
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDown();
      }
    });
    // The typed lookups cast to the given class and throw IllegalStateException if the view in the
    // layout has another type. For example, iv_head must be an ImageHeadView.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageHeadView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_uid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tv_uid'", TextView.class);
    target.tv_follow_num = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tv_follow_num'", TextView.class);
    target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
    target.iv_grow_level = Utils.findRequiredViewAsType(source, R.id.iv_grow_level, "field 'iv_grow_level'", ImageView.class);
    target.iv_charm_level = Utils.findRequiredViewAsType(source, R.id.iv_charm_level, "field 'iv_charm_level'", ImageView.class);
    target.iv_wealth_level = Utils.findRequiredViewAsType(source, R.id.iv_wealth_level, "field 'iv_wealth_level'", ImageView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
  }

  /**
   * Clears the dialog's view fields and removes every listener, so the views no longer reach the
   * dialog through the captured target.
   */
  @Override
  public void unbind() {
    UserDialog target = this.target;
    // A second call finds target already null and throws instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_play_together = null;
    target.v_more = null;
    target.iv_red_packet = null;
    target.iv_gift = null;
    target.iv_find = null;
    target.v_actions = null;
    target.tv_kick_out = null;
    target.tv_chat = null;
    target.action_follow = null;
    target.tv_followed = null;
    target.tv_follow = null;
    target.tv_down = null;
    target.iv_head = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.tv_uid = null;
    target.tv_follow_num = null;
    target.tv_fans_num = null;
    target.iv_grow_level = null;
    target.iv_charm_level = null;
    target.iv_wealth_level = null;
    target.tv_signature = null;

    // Listeners are removed through the saved views because the dialog's matching fields were
    // nulled just above.
    vPlayTogetherView.setOnClickListener(null);
    vPlayTogetherView = null;
    vMoreView.setOnClickListener(null);
    vMoreView = null;
    ivRedPacketView.setOnClickListener(null);
    ivRedPacketView = null;
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    tvKickOutView.setOnClickListener(null);
    tvKickOutView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvFollowedView.setOnClickListener(null);
    tvFollowedView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
  }
}
