/*
 * Fills one row per matching user, with the nickname, a display id, an avatar and a wealth-level
 * icon. The first occurrence of the keyword in the nickname is shown in a fixed highlight color.
 * BaseQuickAdapter calls convert once for each item it binds. The avatar uses head options shared
 * by all rows.
 */
package com.fendara.ziv.gossip.home.search.result;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.LevelHelper;

import java.util.List;

public class SearchResultListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    private RequestOptions headOptions;
    private String keyword;

    public SearchResultListAdapter(List<UserModel> data, String keyword) {
        super(R.layout.item_search_user, data);
        // The head image options are fetched once and reused for every row.
        headOptions = AppInject.getAppComponent().getHeadOptions();
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {

        String nickName = item.getNickname();

        TextView textView = (TextView) helper.getView(R.id.tv_title);
        // Highlighting needs both the keyword and the nickname to be non-empty; otherwise the
        // nickname is set as it is, even if it is null.
        if (!TextUtils.isEmpty(this.keyword) && !TextUtils.isEmpty(nickName)) {

            // The match is case-sensitive and only the first occurrence is found. For example,
            // nickname abcab with keyword ab gives pos 0.
            int pos = nickName.indexOf(keyword);
            if (pos < 0) {
                textView.setText(nickName);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder(nickName);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00DC32"));
                // The end index is exclusive. For nickname xabc and keyword ab, pos 1 gives the
                // span 1 to 3, which covers ab. Inclusive-exclusive means text inserted at the
                // start of the span takes the color, but text inserted at its end does not.
                builder.setSpan(colorSpan, pos, keyword.length() + pos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(builder);
            }

        } else {
            textView.setText(nickName);
        }

        // Shows the display id with an ID: prefix; navigation uses getUser_id instead.
        helper.setText(R.id.tv_desc, "ID:" + item.getShowId());

        Glide.with(mContext).load(item.getPic()).apply(headOptions).into((ImageView) helper.getView(R.id.iv_head));

        ImageView imageView = helper.getView(R.id.iv_level);
        String url = LevelHelper.getWealthIcon(item.getWealthLevel());
        // This request is tied to the row's ImageView, so it follows that view's lifecycle. The
        // icon URL comes from the user's wealth level.
        Glide.with(imageView).load(url).into(imageView);
    }


}
