/*
 * Binds chat-room message attachments to rows of a multi-type list. The constructor maps each
 * numeric item type to a layout. convert then switches on the bound row's type, casts the
 * attachment to the matching entity and hands it to one private setter that fills that layout.
 * Chat, expression, gift and lucky-bag rows share the same steps for head frame, owner/admin badge
 * and Glide-loaded level icons. Prize rows build one colored SpannableStringBuilder from
 * concatenated pieces whose lengths fix the span bounds. The wealth color table is loaded once and
 * shared by entry and welcome rows, and room_id is read by the entry row's click handlers.
 */
package com.fendara.ziv.gossip.room.room.tab;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.CollectionUtil;
import com.fendara.commutils.ImageUrlUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.LevelHelper;
import com.fendara.ziv.gossip.im.msg.MsgTextEntity;
import com.fendara.ziv.gossip.room.msg.AdminChangeEntity;
import com.fendara.ziv.gossip.room.msg.CouponEntity;
import com.fendara.ziv.gossip.room.msg.ExpressionEntity;
import com.fendara.ziv.gossip.room.msg.GiftBean;
import com.fendara.ziv.gossip.room.msg.GiftEntity;
import com.fendara.ziv.gossip.room.msg.GiftMultiEntity;
import com.fendara.ziv.gossip.room.msg.LocalEnterNotice;
import com.fendara.ziv.gossip.room.msg.LuckyBagResultEntity;
import com.fendara.ziv.gossip.room.msg.LuckyBagTopEntity;
import com.fendara.ziv.gossip.room.msg.LuckyGiftEntity;
import com.fendara.ziv.gossip.room.msg.PersonEnterEntity;
import com.fendara.ziv.gossip.room.msg.TreasureEntity;
import com.fendara.ziv.gossip.room.msg.WelcomeMsgEntity;
import com.fendara.ziv.gossip.widget.ImageHeadView;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;

import java.util.List;

/**
 * Rows are recycled, so setters write each view state they touch in every branch (for example
 * clearing the badge image and hiding it). Otherwise a reused row would keep the previous
 * message's images and visibility.
 */
public class MsgListAdapter extends BaseMultiItemQuickAdapter<CustomAttachment, BaseViewHolder> {


    /**
     * Wealth-level color strings from R.array.wealth_level_color, stored as parsed by
     * Color.parseColor. They are read lazily on the first entry or welcome bind, because they come
     * from mContext. Level n uses entry n-1, and level 0 or below uses entry 0.
     */
    private String[] mLevelColors;

    /**
     * The entry row's welcome and invite handlers read this field when tapped, not when bound.
     * Calling this later therefore changes what already-bound rows send to the room repository.
     */
    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    private String room_id;


    public MsgListAdapter(List<CustomAttachment> data) {
        super(data);

        // Each call pairs a view type code with a layout. Several codes share one layout: the
        // notice text, common gift and chat text layouts each serve more than one code. The code
        // alone decides which setter convert runs on the shared layout.
        addItemType(49999, R.layout.item_room_msg_chat_txt);
        addItemType(59999, R.layout.item_room_msg_chat_expression);
        addItemType(30010, R.layout.item_room_msg_notice_txt);
        addItemType(40020, R.layout.item_room_msg_gift_common);
        addItemType(40023, R.layout.item_room_msg_gift_common);
        addItemType(-40107, R.layout.item_room_msg_lucky_bag);
        addItemType(40043, R.layout.item_room_msg_gift_common);
        addItemType(-40021, R.layout.item_room_msg_notice_txt);
        addItemType(-40100, R.layout.item_room_msg_notice_txt);
        addItemType(-40106, R.layout.item_room_msg_lucky_top);
        addItemType(40000, R.layout.item_room_msg_person_enter);
        addItemType(40050, R.layout.item_room_msg_chat_txt);

        addItemType(-10001,R.layout.item_room_msg_notice_txt);

        headOption = AppInject.getAppComponent().getHeadOptions();
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomAttachment item) {

        // The cast in each case holds only if the attachment carrying that type code really is
        // that class; otherwise a ClassCastException is thrown during binding. Types not listed
        // fall to default and the row stays as inflated.
        switch (helper.getItemViewType()) {
            case -40106:
                setLuckyBagTop(helper, (LuckyBagTopEntity.Bean) item);
                break;
            case -40107:
                setLuckyBag(helper, (LuckyBagResultEntity.Bean) item);
                break;
            case -40100:
                setLuckyGift(helper, (LuckyGiftEntity.Bean) item);
                break;
            case -40021://开宝箱
                setTreasureMsg(helper, (TreasureEntity.Bean) item);
                break;
            case 49999://文本消息
                setTextMsg(helper, (MsgTextEntity) item);
                break;
            case 59999:
                setExpressionMsg(helper, (ExpressionEntity) item);
                break;
            case 30010://管理员设置
                setNoticeTextMsg(helper, (AdminChangeEntity) item);
                break;
            // Codes 40023, 40020 and 40043 come from three entity classes, but each unwraps to the
            // same GiftBean body. One gift setter serves all three.
            case 40023: //普通礼物
                GiftMultiEntity multiEntity = (GiftMultiEntity) item;
                setCommonGiftMsg(helper, multiEntity.getBody());
                break;
            case 40020://普通送礼
                GiftEntity giftEntity = (GiftEntity) item;
                setCommonGiftMsg(helper, giftEntity.getBody());
                break;
            case 40043:
                CouponEntity couponEntity = (CouponEntity) item;
                setCommonGiftMsg(helper, couponEntity.getBody());
                break;
            case 40000:
                setPersonEnter(helper, (PersonEnterEntity) item);
                break;
            case 40050:
                setWelcomeMsg(helper, (WelcomeMsgEntity) item);
                break;
            case -10001:
                setLocalNotice(helper,(LocalEnterNotice) item);
                break;
            default:
                break;
        }
    }

    /**
     * Fills a plain chat row with name, content, head with frame, role badge and wealth icon. The
     * content bubble's background follows the sender's wealth level.
     */
    private void setTextMsg(BaseViewHolder helper, MsgTextEntity item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());

        ImageHeadView imageHeadView = helper.getView(R.id.iv_head);
        imageHeadView.setHeadAndBorder(item.getPic(), item.getHead_frame_uri());

        ImageView tip = helper.getView(R.id.iv_room_level);
        // user_level 1 shows the owner mark and 2 the admin mark. Any other value clears and hides
        // the badge, so a recycled row does not keep a mark from an earlier message.
        if (item.getUser_level() == 1) {
            tip.setImageResource(R.mipmap.ic_room_mark_owner);
            tip.setVisibility(View.VISIBLE);
        } else if (item.getUser_level() == 2) {
            tip.setImageResource(R.mipmap.ic_room_mark_admin);
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setImageResource(0);
            tip.setVisibility(View.GONE);
        }


        ImageView wealth_icon = helper.getView(R.id.iv_wealth_level);
        // The same wealth level drives both the icon here and the bubble background below, via two
        // separate LevelHelper lookups.
        GlideApp.with(wealth_icon).load(LevelHelper.getWealthIcon(item.getWealth_level())).into(wealth_icon);

        TextView v_content = helper.getView(R.id.tv_content);
        v_content.setBackgroundResource(LevelHelper.getMsgBgRes(item.getWealth_level()));

        // Registers name and head as child views so taps on them reach the adapter's item-child
        // click listener rather than the row click.
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.iv_head);
    }

    /**
     * Same header as a text row (name, head, badge, wealth icon), but the body is an image loaded
     * by URL instead of text.
     */
    private void setExpressionMsg(BaseViewHolder helper, ExpressionEntity item) {
        helper.setText(R.id.tv_name, item.getNickname());

        ImageHeadView imageHeadView = helper.getView(R.id.iv_head);
        imageHeadView.setHeadAndBorder(item.getPic(), item.getHead_frame_uri());

        ImageView tip = helper.getView(R.id.iv_room_level);
        if (item.getUser_level() == 1) {
            tip.setImageResource(R.mipmap.ic_room_mark_owner);
            tip.setVisibility(View.VISIBLE);
        } else if (item.getUser_level() == 2) {
            tip.setImageResource(R.mipmap.ic_room_mark_admin);
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setImageResource(0);
            tip.setVisibility(View.GONE);
        }

        ImageView wealth_icon = helper.getView(R.id.iv_wealth_level);
        GlideApp.with(wealth_icon).load(LevelHelper.getWealthIcon(item.getWealth_level())).into(wealth_icon);

        ImageView iv_expression = helper.getView(R.id.iv_expression);
        String url = "";
        // Expression id 20 alone builds its URL from both the id and the item's count through
        // getExpressionNumSmallPic. Every other id uses getExpressionPic with the id only.
        if (item.getExpressionId() == 20) {
            url = ImageUrlUtils.getExpressionNumSmallPic(item.getExpressionId(), item.getNum());
        } else {
            url = ImageUrlUtils.getExpressionPic(item.getExpressionId());
        }
        GlideApp.with(iv_expression).load(url).into(iv_expression);


        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.iv_head);
    }

    private void setNoticeTextMsg(BaseViewHolder helper, AdminChangeEntity item) {
        helper.setText(R.id.tv_content, item.getBody().getContent());
    }

    /**
     * Shared by three gift-like entity types. It shows sender name, receivers, gift image, count
     * and the sender's grow, wealth and charm icons, with the bubble background chosen by sender
     * wealth level.
     */
    private void setCommonGiftMsg(BaseViewHolder helper, GiftBean item) {
        helper.setText(R.id.tv_name, item.getSend_nickname());
        View v_content = helper.getView(R.id.v_content);
        TextView tv_receiver_name = helper.getView(R.id.tv_receiver_name);
        ImageView iv_gift = helper.getView(R.id.iv_gift);
        TextView tv_num = helper.getView(R.id.tv_num);
        List<UserModel> arr = item.getReceive_user_info_arr();//如果该字段为空，那么就判断receive_nickname字段
        StringBuilder sb = new StringBuilder();
        // An empty or missing receiver list falls back to the single receive_nickname field.
        // Otherwise the nicknames are joined with commas and no trailing comma, e.g. [A, B, C]
        // gives "A,B,C".
        if (CollectionUtil.isEmpty(arr)) {
            sb.append(item.getReceive_nickname());
        } else {
            for (int i = 0; i < arr.size(); i++) {
                sb.append(arr.get(i).getNickname());
                if (i != arr.size() - 1) {
                    sb.append(",");
                }
            }
        }
        tv_receiver_name.setText(sb.toString());
        ImageHeadView head = helper.getView(R.id.iv_head);
        head.setHeadAndBorder(item.getSend_head_portrait(), item.getHead_frame_uri());

        ImageView tip = helper.getView(R.id.iv_room_level);
        if (item.getSend_user_level() == 1) {
            tip.setImageResource(R.mipmap.ic_room_mark_owner);
            tip.setVisibility(View.VISIBLE);
        } else if (item.getSend_user_level() == 2) {
            tip.setImageResource(R.mipmap.ic_room_mark_admin);
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setImageResource(0);
            tip.setVisibility(View.GONE);
        }

        ImageView grow_level = helper.getView(R.id.iv_grow_level);
        GlideApp.with(grow_level).load(LevelHelper.getGrowIcon(item.getSend_grow_level())).into(grow_level);

        ImageView wealth_icon = helper.getView(R.id.iv_wealth_level);
        GlideApp.with(wealth_icon).load(LevelHelper.getWealthIcon(item.getSend_wealth_level())).into(wealth_icon);

        ImageView charm_icon = helper.getView(R.id.iv_charm_level);
        GlideApp.with(charm_icon).load(LevelHelper.getCharmIcon(item.getSend_charm_level())).into(charm_icon);

        GlideApp.with(iv_gift).load(item.getGift_url()).into(iv_gift);

        // Count is shown with an "x" prefix, e.g. send_num 3 gives "x3".
        tv_num.setText("x" + item.getSend_num());
        v_content.setBackgroundResource(LevelHelper.getMsgBgRes(item.getSend_wealth_level()));

        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.iv_head);
    }

    /**
     * Builds one colored sentence from nickname, the item from getEggs_name, gift name and coin
     * value. For "Ann", "Box", "Ring", 5000: s1 has length 5, so the nickname span covers 0..4;
     * the m span is 5..8; s2 has length 12, so the gift span is 12..16; the yellow span is 18..24,
     * covering "5000金币".
     */
    private void setTreasureMsg(BaseViewHolder helper, TreasureEntity.Bean item) {
        String nickname = item.getNickname();
        String gift_name = item.getGift_name();
        String m = item.getEggs_name();
        int diamonds = item.getDiamonds();
        TextView v_content = helper.getView(R.id.tv_content);
        // Three background tiers: 9999 and up, 4999 to 9998, and below 4999 the normal 10dp shape.
        // For example, 5000 picks gift_value_good.
        if (diamonds >= 9999) {
            v_content.setBackgroundResource(R.mipmap.gift_value_better);
        } else if (diamonds >= 4999) {
            v_content.setBackgroundResource(R.mipmap.gift_value_good);
        } else {
            v_content.setBackgroundResource(R.drawable.shape_msg_normal_10dp);
        }

        // Each piece is built on the previous one, so every prefix's length is exactly where the
        // next colored segment starts. Reordering the text means recomputing these bounds.
        String s1 = nickname + " 在";
        String s2 = s1 + m + "中获得 ";
        String s3 = s2 + gift_name + "价值";
        String s4 = s3 + diamonds + "金币";
        SpannableStringBuilder ss = new SpannableStringBuilder(s4);
        if (!TextUtils.isEmpty(nickname)) {
            // The end index nickname.length() + 1 makes the nickname color also cover the space
            // that follows it.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#9EE4FF")), 0, nickname.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(m)) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#86FCFF")), s1.length(), s1.length() + m.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(gift_name)) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#C6FFAC")), s2.length(), s2.length() + gift_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Applied unconditionally, so the coin amount and unit are always colored even when the
        // other segments are empty.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF79")), s3.length(), s4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v_content.setText(ss);
    }

    /**
     * Sentence of nickname, the name from getGold_name and coin value. The prize name is read but
     * not placed in the text.
     */
    private void setLuckyGift(BaseViewHolder helper, LuckyGiftEntity.Bean item) {
        String nickname = item.getNickname();
        String gift_name = item.getGold_name();
        String m = item.getPrize_name();
        int diamonds = item.getDiamonds();
        String s1 = "恭喜" + nickname + " 在";
        String s2 = s1 + gift_name + "中获得 ";
        String s3 = s2 + diamonds + "金币";
        TextView v_content = helper.getView(R.id.tv_content);
        // Two tiers only: 4999 and above picks the "good" background, anything lower the "common"
        // one.
        if (diamonds >= 4999) {
            v_content.setBackgroundResource(R.mipmap.gift_lucky_value_good);
        } else {
            v_content.setBackgroundResource(R.mipmap.gift_lucky_value_common);
        }
        SpannableStringBuilder ss = new SpannableStringBuilder(s3);
        if (!TextUtils.isEmpty(nickname)) {
            // Offset 2 skips the two-character "恭喜" prefix, so the span covers exactly the
            // nickname.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#9EE4FF")), 2, nickname.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(gift_name)) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#86FCFF")), s1.length(), s1.length() + gift_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF79")), s2.length(), s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v_content.setText(ss);
    }

    /**
     * Renders a lucky-bag result row. The header and icons are set up like a gift row, followed by
     * a colored sentence naming the receiver, gift, prize and total value.
     */
    private void setLuckyBag(BaseViewHolder helper, LuckyBagResultEntity.Bean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        ImageHeadView head = helper.getView(R.id.iv_head);
        head.setHeadAndBorder(item.getSend_head_portrait(), item.getHead_frame_uri());

        ImageView tip = helper.getView(R.id.iv_room_level);
        if (item.getSend_user_level() == 1) {
            tip.setImageResource(R.mipmap.ic_room_mark_owner);
            tip.setVisibility(View.VISIBLE);
        } else if (item.getSend_user_level() == 2) {
            tip.setImageResource(R.mipmap.ic_room_mark_admin);
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setImageResource(0);
            tip.setVisibility(View.GONE);
        }

        ImageView grow_level = helper.getView(R.id.iv_grow_level);
        GlideApp.with(grow_level).load(LevelHelper.getGrowIcon(item.getSend_grow_level())).into(grow_level);

        ImageView wealth_icon = helper.getView(R.id.iv_wealth_level);
        GlideApp.with(wealth_icon).load(LevelHelper.getWealthIcon(item.getSend_wealth_level())).into(wealth_icon);

        ImageView charm_icon = helper.getView(R.id.iv_charm_level);
        GlideApp.with(charm_icon).load(LevelHelper.getCharmIcon(item.getSend_charm_level())).into(charm_icon);

        TextView contentView = helper.getView(R.id.tv_content);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.iv_head);

        String nickname = item.getNickname();
        String gift_name = item.getGold_name();
        String m = item.getPrize_name();
        int diamonds = item.getDiamonds();
        // "赠送" is two characters, so the receiver's nickname starts at index 2 and s1 ends just
        // after the space that follows it.
        String s1 = "赠送" + item.getReceive_nickname() + " ";
        String s2 = s1 + gift_name + "获得";
        String s3 = s2 + m;
        String s4 = s3 + "总价值 " + diamonds + "金币";

        SpannableStringBuilder ss = new SpannableStringBuilder(s4);
        // Span 2..s1.length() covers the receiver nickname plus its trailing space. Unlike the
        // later spans it has no empty check, so it is applied even for an empty nickname.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#9EE4FF")), 2, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(gift_name)) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#86FCFF")), s1.length(), s1.length() + gift_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(m)) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#C6FFAC")), s2.length(), s2.length() + m.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The + 3 skips "总价值" so yellow starts at the following space. If s3 has length 10 and
        // diamonds is 200, s4 ends at 19 and the span 13..19 covers " 200金币".
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF79")), s3.length() + 3, s4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(ss);

        // 2000 coins and above uses the dedicated lucky-bag background. Below that the bubble
        // falls back to the sender's wealth-level background.
        if (diamonds >= 2000) {
            contentView.setBackgroundResource(R.drawable.app_room_luck_bag_bg);
        } else {
            contentView.setBackgroundResource(LevelHelper.getMsgBgRes(item.getSend_wealth_level()));
        }
    }

    /**
     * Same sentence pattern as the lucky-gift row, with the prize name inserted before "价值".
     * Colors are applied nickname, gift, prize, then value, and the background is picked from the
     * gift name and coin amount.
     */
    private void setLuckyBagTop(BaseViewHolder helper, LuckyBagTopEntity.Bean item) {
        TextView contentView = helper.getView(R.id.tv_content);

        String nickname = item.getNickname();
        String gift_name = item.getGold_name();
        String m = item.getPrize_name();
        int diamonds = item.getDiamonds();

        // Offsets follow the same rule as the other prize rows: "恭喜" puts the nickname at index 2,
        // and each later span starts at the previous prefix's length.
        String s1 = "恭喜" + nickname + " 在";
        String s2 = s1 + gift_name + "中获得 ";
        String s3 = s2 + m + "价值";
        String s4 = s3 + diamonds + "金币";

        SpannableStringBuilder ss = new SpannableStringBuilder(s4);
        if (!TextUtils.isEmpty(nickname)) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#9EE4FF")), 2, nickname.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(gift_name)) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#86FCFF")), s1.length(), s1.length() + gift_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(m)) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#C6FFAC")), s2.length(), s2.length() + m.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Covers from the end of "价值" to the end, i.e. the digits and "金币", and is always applied.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF79")), s3.length(), s4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(ss);
        // Backgrounds are chosen by exact gift name. These five names set their own, and any other
        // name gets none, as the layout inflates it.
        if ("泡泡相机".equals(gift_name)) {
            if (diamonds >= 4999) {
                contentView.setBackgroundResource(R.mipmap.gift_lucky_bag_1_good);
            } else {
                contentView.setBackgroundResource(R.mipmap.gift_lucky_bag_1_common);
            }
        } else if ("毛绒兔兔".equals(gift_name)) {
            if (diamonds >= 4999) {
                contentView.setBackgroundResource(R.mipmap.gift_lucky_bag_2_good);
            } else {
                contentView.setBackgroundResource(R.mipmap.gift_lucky_bag_2_common);
            }
        } else if ("积木城堡".equals(gift_name)) {
            if (diamonds >= 4999) {
                contentView.setBackgroundResource(R.mipmap.gift_lucky_bag_3_good);
            } else {
                contentView.setBackgroundResource(R.mipmap.gift_lucky_bag_3_common);
            }
        } else if ("土星计划".equals(gift_name)) {
            if (diamonds >= 9999) {
                contentView.setBackgroundResource(R.mipmap.gift_lucky_star_1_better);
            } else if (diamonds >= 4999) {
                contentView.setBackgroundResource(R.mipmap.gift_lucky_star_1_good);
            } else {
                contentView.setBackgroundResource(R.mipmap.gift_lucky_star_1_common);
            }
        } else if ("火星计划".equals(gift_name)) {
            if (diamonds >= 9999) {
                contentView.setBackgroundResource(R.mipmap.gift_lucky_star_2_better);
            } else if (diamonds >= 4999) {
                contentView.setBackgroundResource(R.mipmap.gift_lucky_star_2_good);
            } else {
                contentView.setBackgroundResource(R.mipmap.gift_lucky_star_2_common);
            }
        } else {
            contentView.setBackgroundResource(0);
        }
    }

    /**
     * Local notice text is always drawn in one fixed color, set on each bind so a recycled notice
     * row gets the same color.
     */
    private void setLocalNotice(BaseViewHolder helper, LocalEnterNotice notice) {
        helper.setText(R.id.tv_content, notice.getContent()).setTextColor(R.id.tv_content, Color.parseColor("#90FFFA"));
    }

    /**
     * Entry row: wealth icon, name colored by wealth level, arrival text with optional vehicle,
     * and welcome/invite buttons whose visibility comes from the item's flags.
     */
    private void setPersonEnter(BaseViewHolder helper, PersonEnterEntity item) {
        final PersonEnterEntity.Bean bean = item.getBody();

        // Loaded only once and shared with setWelcomeMsg, whichever row type binds first.
        if (mLevelColors == null) {
            mLevelColors = mContext.getResources().getStringArray(R.array.wealth_level_color);
        }

        ImageView wealth = helper.getView(R.id.iv_wealth);
        Glide.with(mContext).load(LevelHelper.getWealthIcon(bean.getWealth_level())).into(wealth);

        helper.setText(R.id.tv_name, bean.getNickname());
        // Maps level to a 0-based color index, e.g. level 5 uses entry 4. Level 0 or below uses
        // entry 0.
        int index = 0;
        if (bean.getWealth_level() > 0) {
            index = bean.getWealth_level() - 1;
        }
        helper.setTextColor(R.id.tv_name, Color.parseColor(mLevelColors[index]));

        // With no vehicle name, the text depends only on enter_from. A value of 2 picks the "从 附近
        // 来了" wording and anything else "来到房间".
        if (TextUtils.isEmpty(bean.getVehicle_name())) {
            if (bean.getEnter_from() == 2) {
                helper.setText(R.id.tv_content, "从 附近  来了");
            } else {
                helper.setText(R.id.tv_content, "来到房间");
            }
        } else {
            Spannable ss;
            String vehicle_name = bean.getVehicle_name();
            if (bean.getEnter_from() == 2) {
                ss = new SpannableStringBuilder("乘坐着" + vehicle_name + "从 附近  来了");
            } else {
                ss = new SpannableStringBuilder("乘坐着" + vehicle_name + "闪亮登场");
            }
            // Start 3 skips the three-character "乘坐着" prefix, so only the vehicle name is colored.
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span.
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_yellow)), 3, vehicle_name.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_content, ss);
        }
        View welcome = helper.getView(R.id.iv_welcome);
        View invite_mike = helper.getView(R.id.iv_invite);
        // The library's setGone shows the view when the condition is true and hides it otherwise.
        // A flag of 1 shows the button and any other value hides it.
        helper.setGone(R.id.iv_welcome, item.getShow_welcome() == 1);
        helper.setGone(R.id.iv_invite, item.getShow_invite_micro() == 1);


        // The flag is cleared before notifyItemChanged so the rebind hides the button; reversing
        // these two steps would leave it shown. The position is read at tap time, so the current
        // row is refreshed after any list shifts. The request result is not observed.
        welcome.setOnClickListener(view -> {
            item.setShow_welcome(0);
            AppInject.getAppComponent().getRoomRepository().sendWelcomeMsg(room_id, bean.getEnter_user_id()).subscribe();
            notifyItemChanged(helper.getBindingAdapterPosition());
        });

        // Same order as the welcome button: clear show_invite_micro, send the invite with the
        // current room_id, then rebind the row to hide the button.
        invite_mike.setOnClickListener(view -> {
            item.setShow_invite_micro(0);
            AppInject.getAppComponent().getRoomRepository().inviteWheat(room_id, bean.getEnter_user_id()).subscribe();
            notifyItemChanged(helper.getBindingAdapterPosition());
        });

        helper.addOnClickListener(R.id.tv_name);
    }

    /**
     * Welcome row: sender header with icons and badge like a chat row. The welcome text colors the
     * receiver's nickname in a fixed cyan.
     */
    private void setWelcomeMsg(BaseViewHolder helper, WelcomeMsgEntity item) {
        WelcomeMsgEntity.Bean body = item.getBody();

        helper.setText(R.id.tv_name, body.getSend_nickname());
        if (mLevelColors == null) {
            mLevelColors = mContext.getResources().getStringArray(R.array.wealth_level_color);
        }
        // Same wealth-to-color index rule as the entry row: level minus one, floored at 0.
        int index = 0;
        if (body.getSend_wealth_level() > 0) {
            index = body.getSend_wealth_level() - 1;
        }
        helper.setTextColor(R.id.tv_name, Color.parseColor(mLevelColors[index]));

        ImageView grow_level = helper.getView(R.id.iv_grow_level);
        GlideApp.with(grow_level).load(LevelHelper.getGrowIcon(body.getSend_grow_level())).into(grow_level);

        ImageView wealth_icon = helper.getView(R.id.iv_wealth_level);
        GlideApp.with(wealth_icon).load(LevelHelper.getWealthIcon(body.getSend_wealth_level())).into(wealth_icon);

        ImageView charm_icon = helper.getView(R.id.iv_charm_level);
        GlideApp.with(charm_icon).load(LevelHelper.getCharmIcon(body.getSend_charm_level())).into(charm_icon);

        ImageHeadView imageHeadView = helper.getView(R.id.iv_head);
        imageHeadView.setHeadAndBorder(body.getSend_head_portrait(), body.getHead_frame_uri());

        TextView v_content = helper.getView(R.id.tv_content);
        v_content.setBackgroundResource(LevelHelper.getMsgBgRes(body.getSend_wealth_level()));

        ImageView tip = helper.getView(R.id.iv_room_level);
        if (body.getSend_user_level() == 1) {
            tip.setImageResource(R.mipmap.ic_room_mark_owner);
            tip.setVisibility(View.VISIBLE);
        } else if (body.getSend_user_level() == 2) {
            tip.setImageResource(R.mipmap.ic_room_mark_admin);
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setImageResource(0);
            tip.setVisibility(View.GONE);
        }

        String msg = body.getWelcome_msg();
        String nickname = body.getReceive_nickname();
        // The span starts one character before the nickname. With "Hi @Bob" and "Bob", start is 4
        // and the span 3..7 covers "@Bob". If the nickname is absent or at index 0, the start goes
        // negative and setSpan throws. A null msg or nickname throws as well, and the catch then
        // shows the text uncolored.
        try {
            final int start = msg.indexOf(nickname);
            SpannableStringBuilder ss = new SpannableStringBuilder(body.getWelcome_msg());
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#60FCFF")),
                    start - 1, start + nickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            v_content.setText(ss);
        } catch (Exception e) {
            v_content.setText(msg);
        }

        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.iv_head);
    }

    private RequestOptions headOption;
}
