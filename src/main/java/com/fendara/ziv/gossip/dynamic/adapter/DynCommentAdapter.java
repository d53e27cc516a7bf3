/*
 * Binds full comment rows: commenter name, time, an avatar that opens the commenter's profile,
 * expandable content, a like toggle and, for replies, an overlay carrying the reply prefix that
 * links to the replied-to user. Taps on mention links in the content are resolved to a user id by
 * matching the link text against the comment's inform ranges on an IO thread. The result comes
 * back on the main thread to the AitAction set through setAitAction. Like taps go through
 * LikeCommentTask with observers tied to the caller's CompositeDisposable, update the model and
 * then redraw the row.
 */
package com.fendara.ziv.gossip.dynamic.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.commutils.CollectionUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.domain.LikeCommentTask;
import com.fendara.ziv.gossip.dynamic.mode.DynCommentModel;
import com.fendara.ziv.gossip.dynamic.mode.RemindModel;
import com.fendara.ziv.gossip.helper.StringHelper;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DynCommentAdapter extends BaseQuickAdapter<DynCommentModel, BaseViewHolder> {

    private RequestOptions headOptions;

    private UserModel loginModel;

    private LikeCommentTask likeCommentTask;

    private AitAction aitAction;

    /**
     * Supplied by the owner of the adapter and passed to each like request observer.
     */
    private CompositeDisposable mDisposable;

    public DynCommentAdapter(CompositeDisposable disposable) {
        super(R.layout.item_dynamic_comment);
        headOptions = AppInject.getAppComponent().getHeadOptions();
        loginModel = AppInject.getAppComponent().getAppViewModel().getSelfUserData();
        likeCommentTask = new LikeCommentTask(AppInject.getAppComponent().getDynamicRepository());
        mDisposable = disposable;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, DynCommentModel model) {
        helper.setText(R.id.tv_name, model.getComment_users().getNickname())
                .setText(R.id.tv_createTime, model.getCreated_at());
        ImageView headIv = helper.getView(R.id.iv_head);
        GlideApp.with(headIv)
                .load(model.getComment_users().getHead_portrait())
                .apply(headOptions)
                .into(headIv);

        // The numeric commenter id is turned into a String by concatenation before opening the
        // profile page.
        headIv.setOnClickListener(v -> PersonPageActivity.start(mContext, model.getComment_user_id() + ""));

        ExpandableTextView tv_content = helper.getView(R.id.tv_content);

        String comment_content = StringHelper.unicode2String(model.getComment_content());

        TextView tvOverLay = helper.getView(R.id.tv_overlay);

        // Type 1 shows the content alone; any other value is treated as a reply and needs
        // getB_comment_users to be non-null.
        if (model.getC_type() == 1) {
            tv_content.setContent(comment_content);
            tvOverLay.setVisibility(View.GONE);
        } else {
            String cName = model.getB_comment_users().getNickname() + ": ";
            String cc = "回复 " + cName;
            // The overlay text is the reply prefix plus a trailing space.
            Spannable wordtoSpan = new SpannableStringBuilder(cc + " ");
            // "回复 " is 3 chars, so colouring starts at 3; with cName "Bob: " (5 chars) the
            // coloured range is 3..8.
            wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#F3C245")), 3, cName.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The content view starts with the same prefix as the overlay, followed by the decoded
            // comment text.
            tv_content.setContent(cc + comment_content);
            tvOverLay.setText(wordtoSpan);
            tvOverLay.setOnClickListener(v -> {
                PersonPageActivity.start(mContext, model.getB_comment_user_id() + "");
            });
            tvOverLay.setVisibility(View.VISIBLE);
        }
        //赞
        initZan((TextView) helper.getView(R.id.tv_zan), model, helper);

        try {
            // The raw, undecoded content is kept here because the inform begin/end offsets are
            // applied to it in the link lookup.
            String allText = model.getComment_content();
            List<RemindModel> inform = model.getInform();
            tv_content.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String linkContent, String selfContent) {
                    // Without mention ranges there is nothing to match a tapped link against, so
                    // the tap is ignored.
                    if (CollectionUtil.isEmpty(inform)) {
                        return;
                    }
                    if (LinkType.MENTION_TYPE.equals(type)) {
                        Observable.just(linkContent)
                                .subscribeOn(Schedulers.io())
                                .map(new Function<String, String>() {
                                    @Override
                                    public String apply(String s) throws Exception {
                                        // The first range whose substring of allText equals the
                                        // tapped link text decides the result, e.g. if range 0..4
                                        // of allText equals linkContent, that entry's user id is
                                        // returned.
                                        for (RemindModel remindModel : inform) {
                                            String text = allText.substring(remindModel.begin, remindModel.end);
                                            if (linkContent.equals(text)) {
                                                return remindModel.getUser_id();
                                            }
                                        }
                                        // An empty id means no match; the subscriber below skips
                                        // it.
                                        return "";
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String userId) throws Exception {
                                        // The callback fires only with a matched id and a
                                        // registered listener.
                                        if (!TextUtils.isEmpty(userId)
                                                && aitAction != null) {
                                            aitAction.showRemindUser(userId);
                                        }
                                    }
                                });
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Shows the like count and the selected state from isSelfLike, and sends a like request for
     * this comment id and its moment id on each tap.
     */
    private void initZan(TextView tvZan, DynCommentModel model, BaseViewHolder helper) {
        tvZan.setText(String.valueOf(model.getC_like_num()));
        tvZan.setSelected(model.getMoments_comment_like().isSelfLike());
        tvZan.setOnClickListener(v -> {
            LikeCommentTask.RequestValues requestValues = new LikeCommentTask.RequestValues(model.getMoments_id(), model.getId());
            likeCommentTask.execute(requestValues, new DefObserver<EmptyModel>(mDisposable) {
                @Override
                public void onNext(EmptyModel o) {
                    int like_state = o.getLike_state();
                    int num = model.getC_like_num();
                    // A like_state of 1 marks the comment liked and adds one; any other value
                    // marks it unliked.
                    if (like_state == 1) {
                        model.getMoments_comment_like().setId(1);
                        num = num + 1;
                        model.setC_like_num(num);
                    } else {
                        model.getMoments_comment_like().setId(0);
                        num = num - 1;
                        // The count is clamped at zero, e.g. unliking at 0 gives -1, which is
                        // stored as 0.
                        num = num > 0 ? num : 0;
                        model.setC_like_num(num);
                    }
                    // Redrawing the row runs convert again, which rereads the count and like state
                    // from the updated model.
                    DynCommentAdapter.this.notifyItemChanged(helper.getAdapterPosition());
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        });
    }

    public void setAitAction(AitAction aitAction) {
        this.aitAction = aitAction;
    }

    /**
     * Receives the user id of a tapped mention in a comment's content.
     */
    public interface AitAction {
        void showRemindUser(String userId);
    }
}
