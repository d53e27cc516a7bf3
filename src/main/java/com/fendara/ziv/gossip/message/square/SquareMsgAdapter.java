/*
 * Binds SquareMsgModel items to list rows, with each item's getItemType deciding the row layout.
 * Every message kind has a base view type plus a "self" type at base + 1 with its own layout.
 * convert folds both back into one binder per kind. setCommInfo fills the shared header: nickname
 * and its colour, avatar, sex icon and wealth icon. Each binder then fills its content and
 * registers the click ids that the adapter's listener will report.
 */
package com.fendara.ziv.gossip.message.square;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.helper.LevelHelper;

import java.util.List;

public class SquareMsgAdapter extends BaseMultiItemQuickAdapter<SquareMsgModel, BaseViewHolder> {

    /**
     * Offset from a base type to its self-layout type. Base values 2, 4, 8, 97, 666 and 888 become
     * 3, 5, 9, 98, 667 and 889, none of which equals another base value or 1001.
     */
    public static final int MSG_SELF = 1;

    /**
     * Avatars are centre-cropped, then given corners of 8 dp. The dp value is converted to pixels
     * once per adapter instance.
     */
    private RequestOptions avatarOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(
            new CenterCrop(),
            new RoundedCorners(DisplayUtil.dp2px(8f))));

    public SquareMsgAdapter(List<SquareMsgModel> data) {
        super(data);
        addItemType(SquareMsgModel.SquareMsgType.SQUARE_MSG_TEXT, R.layout.item_chat_square_msg_text);
        addItemType(SquareMsgModel.SquareMsgType.SQUARE_MSG_TEXT + 1, R.layout.item_chat_square_msg_text_self);
        addItemType(SquareMsgModel.SquareMsgType.SQUARE_MSG_ROOM, R.layout.item_chat_square_msg_room);
        addItemType(SquareMsgModel.SquareMsgType.SQUARE_MSG_ROOM + 1, R.layout.item_chat_square_msg_room_self);
        addItemType(SquareMsgModel.SquareMsgType.SQUARE_MSG_ROOM_PACKET, R.layout.item_chat_square_msg_room_packet);
        addItemType(SquareMsgModel.SquareMsgType.SQUARE_MSG_ROOM_PACKET + 1, R.layout.item_chat_square_msg_room_packet_self);
        addItemType(SquareMsgModel.SquareMsgType.SQUARE_MSG_EXPRESSION, R.layout.item_chat_square_msg_expression);
        addItemType(SquareMsgModel.SquareMsgType.SQUARE_MSG_EXPRESSION + 1, R.layout.item_chat_square_msg_expression_self);
        addItemType(SquareMsgModel.SquareMsgType.SQUARE_MSG_PIC, R.layout.item_chat_square_msg_image);
        addItemType(SquareMsgModel.SquareMsgType.SQUARE_MSG_PIC + 1, R.layout.item_chat_square_msg_image_self);
        addItemType(SquareMsgModel.SquareMsgType.SQUARE_MSG_VIDEO, R.layout.item_chat_square_msg_video);
        addItemType(SquareMsgModel.SquareMsgType.SQUARE_MSG_VIDEO + 1, R.layout.item_chat_square_msg_video_self);
    }

    @Override
    protected void convert(BaseViewHolder holder, SquareMsgModel item) {
        // Switches on the holder's view type, which the base adapter takes from the item's
        // getItemType, so an item and its row layout always agree.
        int type = holder.getItemViewType();
        switch (type) {
            case SquareMsgModel.SquareMsgType.SQUARE_MSG_TEXT:
            case SquareMsgModel.SquareMsgType.SQUARE_MSG_TEXT + MSG_SELF:
                setTextMsg(holder, item);
                break;
            case SquareMsgModel.SquareMsgType.SQUARE_MSG_ROOM:
            case SquareMsgModel.SquareMsgType.SQUARE_MSG_ROOM + MSG_SELF:
                setRoomShare(holder, item);
                break;
            case SquareMsgModel.SquareMsgType.SQUARE_MSG_ROOM_PACKET:
            case SquareMsgModel.SquareMsgType.SQUARE_MSG_ROOM_PACKET + MSG_SELF:
                setPacket(holder, item);
                break;
            case SquareMsgModel.SquareMsgType.SQUARE_MSG_EXPRESSION:
            case SquareMsgModel.SquareMsgType.SQUARE_MSG_EXPRESSION + MSG_SELF:
                setExpression(holder, item);
                break;
            case SquareMsgModel.SquareMsgType.SQUARE_MSG_PIC:
            case SquareMsgModel.SquareMsgType.SQUARE_MSG_PIC + MSG_SELF:
                setImageMsg(holder, item);
                break;
            case SquareMsgModel.SquareMsgType.SQUARE_MSG_VIDEO:
            case SquareMsgModel.SquareMsgType.SQUARE_MSG_VIDEO + MSG_SELF:
                setVideoMsg(holder, item);
                break;
            // Types without a case bind nothing.
            default:
                break;
        }
    }


    //set square message for text.
    private void setTextMsg(BaseViewHolder holder, SquareMsgModel model) {
        holder.setText(R.id.tv_content, model.getContent());
        setCommInfo(holder, model);
        holder.addOnClickListener(R.id.iv_head);
    }

    // square msg , image.
    private void setImageMsg(BaseViewHolder holder, SquareMsgModel model) {
        setCommInfo(holder, model);
        holder.addOnClickListener(R.id.iv_head);
        // The image layout reuses the id tv_content for an ImageView, so that id must be an
        // ImageView in both image layouts.
        ImageView iv_pic = holder.getView(R.id.tv_content);
        Glide.with(iv_pic).load(model.getImage()).into(iv_pic);
        // The picture itself is clickable in image rows. Video rows instead register only the play
        // button, iv_play.
        holder.addOnClickListener(R.id.tv_content);
    }

    // square msg , video.
    private void setVideoMsg(BaseViewHolder holder, SquareMsgModel model) {
        setCommInfo(holder, model);
        holder.addOnClickListener(R.id.iv_head);
        ImageView iv_pic = holder.getView(R.id.tv_content);
        Glide.with(iv_pic).load(model.getVideo()).into(iv_pic);
        holder.addOnClickListener(R.id.iv_play);
    }

    //square msg , show express
    private void setExpression(BaseViewHolder holder, SquareMsgModel model) {
        setCommInfo(holder, model);

        ImageView expressIv = holder.getView(R.id.tv_content);
        // parseInt inside buildLocalExpressionPath throws NumberFormatException on a null or
        // non-numeric id, and that happens during binding.
        String duplicateString = buildLocalExpressionPath(model.getExpressionId());
        Glide.with(expressIv).load(duplicateString).into(expressIv);
        holder.addOnClickListener(R.id.iv_head);
    }

    //square msg , share room.
    private void setRoomShare(BaseViewHolder holder, SquareMsgModel model) {

    }

    //square msg , disassembly packet.
    private void setPacket(BaseViewHolder holder, SquareMsgModel model) {
        setCommInfo(holder, model);

        // Packet rows need roomPacket to be non-null, because every field below is read from it
        // without a check.
        SquareMsgModel.RoomInfo roomPacket = model.getRoomPacket();

        ImageView iv_room = holder.getView(R.id.iv_room_pic);
        // The room image is circle-cropped, while the sender avatar in setCommInfo uses rounded
        // square corners.
        GlideApp.with(iv_room).load(roomPacket.getHead_portrait()).circleCrop().into(iv_room);
        holder.setText(R.id.tv_room_name, roomPacket.getRoom_name());
        holder.setText(R.id.tv_room_sign, roomPacket.getSignature());
        holder.setText(R.id.tv_content, roomPacket.getDes());

        // The whole content block, ll_content, is the click target for packet rows.
        holder.addOnClickListener(R.id.ll_content);
    }


    //set common information for item.
    private void setCommInfo(BaseViewHolder holder, SquareMsgModel model) {
        // Requires getUserModel() to be non-null for every bound row, since all header fields come
        // from it.
        holder.setText(R.id.tv_nickname, model.getUserModel().getNickname());

        ImageView portraitIv = holder.getView(R.id.iv_head);
        // If loading fails, the app logo is shown in place of the avatar.
        Glide.with(mContext)
                .load(model.getUserModel().getPic())
                .error(R.mipmap.app_logo)
                .apply(avatarOptions)
                .into(portraitIv);
        holder.addOnClickListener(R.id.iv_head);

        holder.setImageResource(R.id.iv_sex, getSexRes(model.getUserModel().getSex()));

        //wealth level :
        String[] wealthColor = mContext.getResources().getStringArray(R.array.wealth_level_color);
        // Used for levels that have no entry in the colour array.
        int defaultColor = Color.parseColor("#CCFFFFFF");

        int wealthLevel = model.getUserModel().getWealthLevel();
        Glide.with(mContext).load(LevelHelper.getWealthIcon(wealthLevel)).into((ImageView) holder.getView(R.id.iv_level));
        // Levels 1 to 119 map to array index level - 1, so level 5 reads wealthColor[4]. Levels 0
        // and below, or 120 and above, use defaultColor. The array therefore needs an entry for
        // every level up to 119.
        int nickColor = (wealthLevel <= 0 || wealthLevel >= 120) ? defaultColor : Color.parseColor(wealthColor[wealthLevel - 1]);
        holder.setTextColor(R.id.tv_nickname, nickColor);
    }


    /**
     * Builds the asset path of a local expression image:
     * file:///android_asset/chatsquare_expression/group1/ + expressionId + ".png"
     *
     * @param expressionId numeric expression id
     */
    private String buildLocalExpressionPath(String expressionId) {
        // the id must be numeric
        Integer.parseInt(expressionId);

        return "file:///android_asset/chatsquare_expression/group1/" + expressionId + ".png";
    }


    //set sex icon.
    private int getSexRes(int sex) {
        // Only 1 gives the male icon. Any other value, including 0, gives the female icon.
        return sex == 1 ? R.mipmap.ic_user_circle_sex_male : R.mipmap.ic_user_circle_sex_female;
    }
}
