/*
 * Shows a fixed safety warning as a centered tip with no head image, choosing the text by message
 * direction. A received message gets a fraud warning that ends in a tappable report link; a sent
 * message gets a ban warning with no link. Both texts start with three spaces that an ImageSpan
 * replaces with the care icon. The link opens WordComplaintDialog through the host's fragment
 * manager, which requires the context to be an AppCompatActivity.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendara.commutils.FragmentHelper;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.extension.tip.WordTipAttachment;
import com.netease.nim.uikit.business.session.view.WordComplaintDialog;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * 文字tip消息类型
 */

public class MsgViewHolderWordTip extends MsgViewHolderBase {
    protected TextView bodyTextView;
    WordTipAttachment attachment;

    public MsgViewHolderWordTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_word_tip;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        // The cast throws if the message carries any other attachment type.
        attachment= (WordTipAttachment) message.getAttachment();
        bodyTextView.setBackgroundResource(R.color.transparent);
        bodyTextView.setTextColor(Color.parseColor("#AFB8CA"));
        bodyTextView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));

        SpannableStringBuilder spannableStringBuilder;
        if (isReceivedMessage()){

            Drawable d;//定义Drawable接收
            d = context.getResources().getDrawable(R.mipmap.nim_care_icon_lite);
            //一定要设置该项，否则显示时大小不受控制
            d.setBounds(0,0,d.getMinimumWidth(),d.getMinimumHeight());

            // The span offsets below are tied to this exact string. It is 48 characters long, and
            // index 43 is the space before the final four-character report phrase, so any edit to
            // the text must move both spans.
            spannableStringBuilder = new SpannableStringBuilder("   若对方要求转账汇款，兼职刷单，理财，网络赚钱等高危行为，请提高警惕，谨防受骗，并 立即举报");

            ClickableSpan clickableSpan = new ClickableSpan(){

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the link text blue and without an underline.
                    ds.setColor(Color.parseColor("#52A7FF"));
                    ds.setUnderlineText(false);

                }

                @Override
                public void onClick(View widget) {
                    // The cast requires the holder's context to be an AppCompatActivity; otherwise
                    // the tap throws a ClassCastException.
                    FragmentHelper.showDialog(WordComplaintDialog.newInstance(),((AppCompatActivity)context).getSupportFragmentManager());
                }
            };

            ImageSpan imageSpan = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            // Characters 0 to 2, the three leading spaces, are drawn as the icon.
            // INCLUSIVE_EXCLUSIVE would extend the span over text inserted at its start but not at
            // its end.
            spannableStringBuilder.setSpan(imageSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The range 43 to 48 covers the space and the report phrase through the end of the
            // string. Because 48 equals the length, any larger end offset would throw.
            spannableStringBuilder.setSpan(clickableSpan, 43, 48, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            bodyTextView.setText(spannableStringBuilder);

        }

        else {

            Drawable d;//定义Drawable接收
            d = context.getResources().getDrawable(R.mipmap.nim_care_icon_lite);
            //一定要设置该项，否则显示时大小不受控制
            d.setBounds(0,0,d.getMinimumWidth(),d.getMinimumHeight());

            spannableStringBuilder = new SpannableStringBuilder("   频繁恶意发送外部联系方式及链接，转账汇款，兼职刷单，理财，网络赚钱等高危内容，账号将被系统封禁");

            ImageSpan imageSpan = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            spannableStringBuilder.setSpan(imageSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            bodyTextView.setText(spannableStringBuilder);

        }

        // Without LinkMovementMethod the ClickableSpan receives no taps. It is set in both
        // branches, but sent messages have no link for it to act on.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());




    }

    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }
}
