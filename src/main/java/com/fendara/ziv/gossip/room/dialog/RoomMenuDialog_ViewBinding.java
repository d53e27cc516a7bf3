/*
 * Butter Knife binder for RoomMenuDialog. The constructor finds each annotated view in the
 * inflated layout, stores it on the dialog's fields, and attaches listeners that forward clicks to
 * the dialog's handler methods. The listeners are DebouncingOnClickListener, which drops clicks
 * that arrive in quick succession, so a double tap does not run a handler twice. Every clickable
 * view is also kept in a private field so unbind can detach its listener. unbind nulls the
 * dialog's fields and these references, and it may run only once.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomMenuDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects that it
   * already ran.
   */
  private RoomMenuDialog target;

  /**
   * Each view that got a click listener, held only so unbind can remove that listener.
   * menu_blacklist and menu_music are held both here and on the dialog.
   */
  private View blacklistClickView;
  private View musicClickView;
  private View infoClickView;
  private View pwdClickView;
  private View modelClickView;
  private View adminClickView;
  private View themeClickView;
  private View charmClickView;
  private View otherClickView;
  private View redPacketClickView;
  private View shareClickView;
  private View reportClickView;
  private View msgClickView;

  public RoomMenuDialog_ViewBinding(RoomMenuDialog target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout. The quoted text names the
    // field or method in the error message.
    target.v_setting_txt = Utils.findRequiredView(source, R.id.v_setting_txt, "field 'v_setting_txt'");
    target.view_only_owner = Utils.findRequiredView(source, R.id.v_only_owner, "field 'view_only_owner'");
    target.view_admin_need = Utils.findRequiredView(source, R.id.v_admin_need, "field 'view_admin_need'");
    View view;
    // Views that are both a dialog field and a click target are looked up once and used for both
    // roles.
    view = Utils.findRequiredView(source, R.id.menu_blacklist, "field 'menu_blacklist' and method 'onClickBlacklist'");
    target.menu_blacklist = view;
    blacklistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlacklist();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_music, "field 'menu_music' and method 'onClickMusic'");
    target.menu_music = view;
    musicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMusic();
      }
    });
    // The lookup also checks the type, so a view that is not a TextView under this id makes
    // binding throw.
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    // From here on, views are only click targets, so they are not written to any dialog field.
    view = Utils.findRequiredView(source, R.id.menu_info, "method 'onClickInfo'");
    infoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_pwd, "method 'onClickPwd'");
    pwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_model, "method 'onClickModel'");
    modelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_admin, "method 'onClickAdmin'");
    adminClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdmin();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_theme, "method 'onClickTheme'");
    themeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTheme();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_charm, "method 'onClickCharm'");
    charmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCharm();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_other, "method 'onClickOther'");
    otherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOther();
      }
    });
    // Red packet and share forward to handlers that return immediately while the dialog's page
    // model is still null.
    view = Utils.findRequiredView(source, R.id.menu_redpacket, "method 'onClickRedPacket'");
    redPacketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedPacket();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_share, "method 'onClickShare'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_report, "method 'onClickReport'");
    reportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_msg, "method 'onClickMsg'");
    msgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMsg();
      }
    });
  }

  @Override
  public void unbind() {
    RoomMenuDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's view fields become null, so the dialog holds no views after unbinding. Any code
    // that touches them afterwards sees null.
    target.v_setting_txt = null;
    target.view_only_owner = null;
    target.view_admin_need = null;
    target.menu_blacklist = null;
    target.menu_music = null;
    target.tv_msg_count = null;

    // Removing each listener breaks the reference from the view back to the anonymous listener,
    // and through it to the dialog.
    blacklistClickView.setOnClickListener(null);
    blacklistClickView = null;
    musicClickView.setOnClickListener(null);
    musicClickView = null;
    infoClickView.setOnClickListener(null);
    infoClickView = null;
    pwdClickView.setOnClickListener(null);
    pwdClickView = null;
    modelClickView.setOnClickListener(null);
    modelClickView = null;
    adminClickView.setOnClickListener(null);
    adminClickView = null;
    themeClickView.setOnClickListener(null);
    themeClickView = null;
    charmClickView.setOnClickListener(null);
    charmClickView = null;
    otherClickView.setOnClickListener(null);
    otherClickView = null;
    redPacketClickView.setOnClickListener(null);
    redPacketClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    reportClickView.setOnClickListener(null);
    reportClickView = null;
    msgClickView.setOnClickListener(null);
    msgClickView = null;
  }
}
