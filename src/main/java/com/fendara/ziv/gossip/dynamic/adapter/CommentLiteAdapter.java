/*
 * Binds each comment in a compact comment list to one TextView, building "name: content" for
 * direct comments or "name 回复 target: content" for replies. Clickable NameClickSpan ranges are
 * laid over the commenter, the replied-to user and each mentioned user, with mention offsets
 * shifted past the prefix. A shared TextViewSpanClickableMovementMethod instance is then attached
 * to the view.
 */
package com.fendara.ziv.gossip.dynamic.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.commutils.CollectionUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.dynamic.mode.DynCommentModel;
import com.fendara.ziv.gossip.dynamic.mode.RemindModel;
import com.fendara.ziv.gossip.dynamic.widget.NameClickSpan;
import com.fendara.ziv.gossip.dynamic.widget.TextViewSpanClickableMovementMethod;
import com.fendara.ziv.gossip.helper.StringHelper;

import java.util.List;

public class CommentLiteAdapter extends BaseQuickAdapter<DynCommentModel, BaseViewHolder> {

    private UserModel loginModel;

    public CommentLiteAdapter(List<DynCommentModel> data) {
        super(R.layout.item_dynamic_comment_lite, data);
        loginModel = AppInject.getAppComponent().getAppViewModel().getSelfUserData();
    }

    @Override
    protected void convert(BaseViewHolder helper, DynCommentModel model) {
        TextView tv_content = helper.getView(R.id.tv_content);
        // Stored comment text is passed through unicode2String before display, and the mention
        // offsets are applied to the prefix plus this converted text.
        String comment_content = StringHelper.unicode2String(model.getComment_content());
        // With no commenter data the plain text is shown and the method returns early, so the
        // movement method at the end is not attached on this path.
        if (model.getComment_users() == null) {
            tv_content.setText(comment_content);
            return;
        } else {
            String commentUserName = model.getComment_users().getNickname();
            if (model.getC_type() == 1) {  //直接评论
                String cc = commentUserName + ": " + comment_content;
                Spannable wordtoSpan = new SpannableStringBuilder(cc);

                // The span covers the name plus the colon, e.g. for "Ann" the text "Ann: hi" gets
                // a span over 0..4, which is "Ann:".
                wordtoSpan.setSpan(new NameClickSpan(model.getComment_user_id()), 0, commentUserName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                List<RemindModel> informs = model.getInform();
                if (!CollectionUtil.isEmpty(informs)) {
                    cc = commentUserName + ": ";
                    // Mention offsets in RemindModel count from the start of the comment content,
                    // so they are shifted by the prefix length, e.g. "Ann: " gives 5 and a mention
                    // at 0..4 becomes 5..9.
                    int len = cc.length();
                    for (RemindModel remind : informs) {
                        wordtoSpan.setSpan(new NameClickSpan(remind.getUser_id(), true), remind.begin + len, remind.end + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                tv_content.setText(wordtoSpan);
            } else { //回复评论
                String bfirst = commentUserName + " 回复 ";
                String bcName = model.getB_comment_users().getNickname() + ": ";
                String cc = bfirst + bcName + "" + comment_content;
                Spannable wordtoSpan = new SpannableStringBuilder(cc);
                // Here length + 1 covers the commenter name plus the following space of the
                // prefix.
                wordtoSpan.setSpan(new NameClickSpan(model.getComment_user_id()), 0, commentUserName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // For "Ann" and "Bob", bfirst "Ann 回复 " is 7 chars and bcName "Bob: " is 5, so the
                // target span is 7..12.
                wordtoSpan.setSpan(new NameClickSpan(model.getB_comment_user_id()), bfirst.length(), bfirst.length() + bcName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                List<RemindModel> informs = model.getInform();
                if (!CollectionUtil.isEmpty(informs)) {
                    cc = bfirst + bcName;
                    // Mentions are shifted past both parts of the prefix, 12 in the example above.
                    int len = cc.length();
                    for (RemindModel remind : informs) {
                        wordtoSpan.setSpan(new NameClickSpan(remind.getUser_id(), true), remind.begin + len, remind.end + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                tv_content.setText(wordtoSpan);
            }
        }
        tv_content.setMovementMethod(TextViewSpanClickableMovementMethod.getInstance());
    }
}
