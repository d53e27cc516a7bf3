/*
 * Binds RoomMainFragment's views with ButterKnife. The constructor looks up each view by id in the
 * source layout, assigns it to a fragment field, and attaches listeners that forward clicks and
 * check changes to fragment methods. Views that carry a listener are also kept here so that unbind
 * can detach those listeners. unbind nulls every field and listener and may be called only once
 * per binding.
 */
package com.fendara.ziv.gossip.room.room;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.widget.ContinuousGiftNoticeView;
import com.fendara.ziv.gossip.room.widget.FrameAnimView;
import com.fendara.ziv.gossip.room.widget.OwnerSeat;
import com.opensource.svgaplayer.SVGAImageView;

public class RoomMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  private RoomMainFragment target;

  /**
   * These view fields exist only so unbind can remove their listeners; six of them (speaker
   * switch, quit, description, ranking, input, menu) have no field on the fragment at all.
   */
  private View onlineUsersView;

  private View richInfoView;

  private View expressionView;

  private View microSwitchView;

  private View seatApplyView;

  private View giftView;

  private View redPacketView;

  private View speakerSwitchView;

  private View roomQuitView;

  private View roomDesView;

  private View roomRankingView;

  private View inputView;

  private View roomMenuView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException if the id is absent
   * from the layout, and the quoted description goes into that message, so a layout without any of
   * these ids cannot be bound.
   */
  public RoomMainFragment_ViewBinding(final RoomMainFragment target, View source) {
    this.target = target;

    View view;
    target.ownerSeat = Utils.findRequiredViewAsType(source, R.id.seat_owner, "field 'ownerSeat'", OwnerSeat.class);
    target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'tv_room_name'", TextView.class);
    target.iv_room_label = Utils.findRequiredViewAsType(source, R.id.iv_room_label, "field 'iv_room_label'", ImageView.class);
    target.tv_room_id = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tv_room_id'", TextView.class);
    // Looked up as a plain View first because the same view is both cast into a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_online_users, "field 'tv_online_users' and method 'onClickOnline'");
    target.tv_online_users = Utils.castView(view, R.id.tv_online_users, "field 'tv_online_users'", TextView.class);
    onlineUsersView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onClickOnline once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnline();
      }
    });
    // Kept as a plain View with no cast, since the fragment only needs it as a clickable area.
    view = Utils.findRequiredView(source, R.id.cl_rich_info, "field 'cl_rich_info' and method 'onClickRich'");
    target.cl_rich_info = view;
    richInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRich();
      }
    });
    target.iv_rich_head = Utils.findRequiredViewAsType(source, R.id.iv_rich_head, "field 'iv_rich_head'", ImageView.class);
    target.tv_rich_name = Utils.findRequiredViewAsType(source, R.id.tv_rich_name, "field 'tv_rich_name'", TextView.class);
    // Also bound as an untyped View.
    target.fl_seat_extra = Utils.findRequiredView(source, R.id.fl_seat_extra, "field 'fl_seat_extra'");
    target.giftContinueNoticeView = Utils.findRequiredViewAsType(source, R.id.gift_continue_notice, "field 'giftContinueNoticeView'", ContinuousGiftNoticeView.class);
    target.svgaGiftContinue = Utils.findRequiredViewAsType(source, R.id.room_svga_gift_continue, "field 'svgaGiftContinue'", SVGAImageView.class);
    target.frameGiftTop = Utils.findRequiredViewAsType(source, R.id.layout_fra_gift_container_top, "field 'frameGiftTop'", FrameLayout.class);
    target.frameGiftBottom = Utils.findRequiredViewAsType(source, R.id.layout_fra_gift_container_bottom, "field 'frameGiftBottom'", FrameLayout.class);
    target.ivLuckBoom = Utils.findRequiredViewAsType(source, R.id.iv_luck_boom, "field 'ivLuckBoom'", FrameAnimView.class);
    view = Utils.findRequiredView(source, R.id.iv_expression, "field 'ivExpression' and method 'onClickExpressionWin'");
    target.ivExpression = Utils.castView(view, R.id.iv_expression, "field 'ivExpression'", ImageView.class);
    expressionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpressionWin();
      }
    });
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    // The check-change listener also fires when code calls setChecked and the state changes, so
    // setting cbxMicroSwitch from code runs onCheckedChangeMicSwitcher as well; unlike clicks,
    // check changes are not debounced.
    view = Utils.findRequiredView(source, R.id.cbox_micro_switch, "field 'cbxMicroSwitch' and method 'onCheckedChangeMicSwitcher'");
    target.cbxMicroSwitch = Utils.castView(view, R.id.cbox_micro_switch, "field 'cbxMicroSwitch'", CheckBox.class);
    microSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is forwarded; the button argument is dropped.
        target.onCheckedChangeMicSwitcher(p1);
      }
    });
    // The element with id iv_seat_apply is cast to TextView; castView throws IllegalStateException
    // if the layout element is of another type.
    view = Utils.findRequiredView(source, R.id.iv_seat_apply, "field 'tvSeatApply' and method 'onClickApply'");
    target.tvSeatApply = Utils.castView(view, R.id.iv_seat_apply, "field 'tvSeatApply'", TextView.class);
    seatApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'showGiftDialogWin'");
    target.ivGift = Utils.castView(view, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGiftDialogWin();
      }
    });
    // The clickable red-packet area; the image and the countdown text inside it are bound below
    // without listeners.
    view = Utils.findRequiredView(source, R.id.v_red_packet, "field 'v_red_packet' and method 'onClickPacket'");
    target.v_red_packet = view;
    redPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPacket();
      }
    });
    target.iv_red_packet = Utils.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'iv_red_packet'", ImageView.class);
    target.tv_redpacket_countdown = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_countdown, "field 'tv_redpacket_countdown'", TextView.class);
    // Bound only for its listener, with no fragment field, so the fragment cannot read this
    // switch's state directly.
    view = Utils.findRequiredView(source, R.id.cbox_speaker_switch, "method 'onCheckedChangeSpeakerSwitcher'");
    speakerSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangeSpeakerSwitcher(p1);
      }
    });
    // The remaining views, through the menu, are bound the same way: listener only, with no field.
    view = Utils.findRequiredView(source, R.id.iv_room_quit, "method 'onClickQuit'");
    roomQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuit();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_room_des, "method 'onClickSignature'");
    roomDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignature();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_ranking, "method 'onClickRank'");
    roomRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_input, "method 'onClickInput'");
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_menu, "method 'onClickMenu'");
    roomMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
  }

  @Override
  public void unbind() {
    RoomMainFragment target = this.target;
    // target is cleared before anything else, so a second unbind call throws here instead of
    // unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is released.
    target.ownerSeat = null;
    target.tv_room_name = null;
    target.iv_room_label = null;
    target.tv_room_id = null;
    target.tv_online_users = null;
    target.cl_rich_info = null;
    target.iv_rich_head = null;
    target.tv_rich_name = null;
    target.fl_seat_extra = null;
    target.giftContinueNoticeView = null;
    target.svgaGiftContinue = null;
    target.frameGiftTop = null;
    target.frameGiftBottom = null;
    target.ivLuckBoom = null;
    target.ivExpression = null;
    target.tv_msg_count = null;
    target.cbxMicroSwitch = null;
    target.tvSeatApply = null;
    target.ivGift = null;
    target.v_red_packet = null;
    target.iv_red_packet = null;
    target.tv_redpacket_countdown = null;

    // The anonymous listeners capture the final target, so they are removed to keep these views
    // from holding the fragment.
    onlineUsersView.setOnClickListener(null);
    onlineUsersView = null;
    richInfoView.setOnClickListener(null);
    richInfoView = null;
    expressionView.setOnClickListener(null);
    expressionView = null;
    ((CompoundButton) microSwitchView).setOnCheckedChangeListener(null);
    microSwitchView = null;
    seatApplyView.setOnClickListener(null);
    seatApplyView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    redPacketView.setOnClickListener(null);
    redPacketView = null;
    ((CompoundButton) speakerSwitchView).setOnCheckedChangeListener(null);
    speakerSwitchView = null;
    roomQuitView.setOnClickListener(null);
    roomQuitView = null;
    roomDesView.setOnClickListener(null);
    roomDesView = null;
    roomRankingView.setOnClickListener(null);
    roomRankingView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    roomMenuView.setOnClickListener(null);
    roomMenuView = null;
  }
}
