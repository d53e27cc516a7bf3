/*
 * Wires a MineFragment to the views of its inflated layout. The constructor looks up each required
 * view under source and assigns eleven of them to the fragment's fields. It attaches debounced
 * click listeners that forward to the fragment's click handlers, and keeps each clicked view in
 * one of this class's own view fields so that unbind can detach it later. unbind reverses all of
 * this: it nulls the fragment's fields, removes every listener and drops the kept views. A second
 * unbind call throws IllegalStateException.
 */
package com.fendara.ziv.gossip.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.widget.ImageHeadView;

/**
 * Several views share one handler: each count label and its caption call the same method, and
 * tv_mine_id and tv_mine_copy both call onClickCopyId.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Each view field below holds one view that received a click listener, so unbind can clear the
   * listener. All of them are filled in the constructor and all are nulled in unbind.
   */
  private View view7f090583;

  private View view7f090581;

  private View view7f09057f;

  private View view7f090587;

  private View view7f090584;

  private View view7f0901e8;

  private View view7f09026c;

  private View view7f09057e;

  private View view7f090582;

  private View view7f090580;

  private View view7f090588;

  private View view7f090585;

  private View view7f090276;

  private View view7f09022c;

  private View view7f0900b5;

  private View view7f09063a;

  private View view7f090331;

  private View view7f09032d;

  private View view7f09032e;

  private View view7f09032f;

  private View view7f09032b;

  private View view7f09032c;

  private View view7f090330;

  private View view7f090329;

  private View view7f09032a;

  /**
   * source must be the root of the fragment's layout. A missing id makes Utils.findRequiredView
   * throw, and the description string names the field or method involved. A layout change that
   * drops one of these ids therefore fails at bind time, not later as a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageHeadView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    // tv_mine_id needs both a field and a click handler. The view is found once, cast with
    // castView (which throws if it is not a TextView), kept for unbind and then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_mine_id, "field 'tv_mine_id' and method 'onClickCopyId'");
    target.tv_mine_id = Utils.castView(view, R.id.tv_mine_id, "field 'tv_mine_id'", TextView.class);
    view7f090583 = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable has run on the
    // main thread. A quick double tap therefore reaches onClickCopyId only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyId(p0);
      }
    });
    // The follows, fans, visitor and mark count labels follow the same find, cast, keep and listen
    // steps. Each passes the clicked view to its handler.
    view = Utils.findRequiredView(source, R.id.tv_mine_follows, "field 'tv_mine_follows' and method 'onClickFollow'");
    target.tv_mine_follows = Utils.castView(view, R.id.tv_mine_follows, "field 'tv_mine_follows'", TextView.class);
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_fans, "field 'tv_mine_fans' and method 'onClickFan'");
    target.tv_mine_fans = Utils.castView(view, R.id.tv_mine_fans, "field 'tv_mine_fans'", TextView.class);
    view7f09057f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_visitor, "field 'tv_mine_visitor' and method 'onClickVisitor'");
    target.tv_mine_visitor = Utils.castView(view, R.id.tv_mine_visitor, "field 'tv_mine_visitor'", TextView.class);
    view7f090587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVisitor(p0);
      }
    });
    // tv_mine_mark is routed to onClickFoot.
    view = Utils.findRequiredView(source, R.id.tv_mine_mark, "field 'tv_mine_mark' and method 'onClickFoot'");
    target.tv_mine_mark = Utils.castView(view, R.id.tv_mine_mark, "field 'tv_mine_mark'", TextView.class);
    view7f090584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFoot(p0);
      }
    });
    // onClickWalletEye takes no argument, so unlike the counters above, doClick drops p0 here.
    view = Utils.findRequiredView(source, R.id.iv_account_eye, "field 'iv_account_eye' and method 'onClickWalletEye'");
    target.iv_account_eye = Utils.castView(view, R.id.iv_account_eye, "field 'iv_account_eye'", ImageView.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWalletEye();
      }
    });
    // The three wallet labels are display-only: they are bound to fields but get no listener, so
    // unbind does not need to keep them.
    target.tv_wallet_money = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tv_wallet_money'", TextView.class);
    target.tv_wallet_gold = Utils.findRequiredViewAsType(source, R.id.tv_wallet_gold, "field 'tv_wallet_gold'", TextView.class);
    target.tv_wallet_silver = Utils.findRequiredViewAsType(source, R.id.tv_wallet_silver, "field 'tv_wallet_silver'", TextView.class);
    // From here on, views are bound only for clicks. The fragment has no field for them, so the
    // view fields of this class are their only reference.
    view = Utils.findRequiredView(source, R.id.iv_selfPage, "method 'onClickSelfPage'");
    view7f09026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelfPage();
      }
    });
    // tv_mine_copy calls the same onClickCopyId as tv_mine_id, so tapping either one copies the
    // ID. The four caption views below likewise call the same handlers as their count labels.
    view = Utils.findRequiredView(source, R.id.tv_mine_copy, "method 'onClickCopyId'");
    view7f09057e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyId(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_follows_txt, "method 'onClickFollow'");
    view7f090582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_fans_txt, "method 'onClickFan'");
    view7f090580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_visitor_txt, "method 'onClickVisitor'");
    view7f090588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVisitor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mark_txt, "method 'onClickFoot'");
    view7f090585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFoot(p0);
      }
    });
    // The task, invite, wallet, recharge and menu entries below all call handlers that take no
    // argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.iv_task, "method 'onClickTask'");
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite, "method 'onClickInvite'");
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvite();
      }
    });
    // cl_account and v_balance go to different handlers, onClickWallet and onClickRecharge.
    view = Utils.findRequiredView(source, R.id.cl_account, "method 'onClickWallet'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_balance, "method 'onClickRecharge'");
    view7f09063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sign, "method 'onClickSign'");
    view7f090331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mall, "method 'onClickMall'");
    view7f09032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMall();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_master, "method 'onClickMaster'");
    view7f09032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMaster();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order, "method 'onClickOrder'");
    view7f09032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_gift_list, "method 'onClickGiftRecord'");
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGiftRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_level, "method 'onClickLevel'");
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onClickSetting'");
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "method 'onClickAbout'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAbout();
      }
    });
    // The mine_game_record view triggers onClickUnion.
    view = Utils.findRequiredView(source, R.id.mine_game_record, "method 'onClickUnion'");
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnion();
      }
    });
  }

  /**
   * Reads target into a local and nulls the field before any other work. A second call then fails
   * the check at the top instead of reaching the already nulled view fields.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views it was given, so the fragment no longer reaches
    // its old layout through these fields.
    target.iv_head = null;
    target.tv_mine_name = null;
    target.tv_mine_id = null;
    target.tv_mine_follows = null;
    target.tv_mine_fans = null;
    target.tv_mine_visitor = null;
    target.tv_mine_mark = null;
    target.iv_account_eye = null;
    target.tv_wallet_money = null;
    target.tv_wallet_gold = null;
    target.tv_wallet_silver = null;

    // Each anonymous listener captures target, so removing it breaks the chain from view to
    // listener to fragment. Each view field is nulled only after its listener is cleared, because
    // the clear needs the reference.
    view7f090583.setOnClickListener(null);
    view7f090583 = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f09057f.setOnClickListener(null);
    view7f09057f = null;
    view7f090587.setOnClickListener(null);
    view7f090587 = null;
    view7f090584.setOnClickListener(null);
    view7f090584 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f09026c.setOnClickListener(null);
    view7f09026c = null;
    view7f09057e.setOnClickListener(null);
    view7f09057e = null;
    view7f090582.setOnClickListener(null);
    view7f090582 = null;
    view7f090580.setOnClickListener(null);
    view7f090580 = null;
    view7f090588.setOnClickListener(null);
    view7f090588 = null;
    view7f090585.setOnClickListener(null);
    view7f090585 = null;
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f09063a.setOnClickListener(null);
    view7f09063a = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
    view7f09032f.setOnClickListener(null);
    view7f09032f = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f090330.setOnClickListener(null);
    view7f090330 = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
  }
}
