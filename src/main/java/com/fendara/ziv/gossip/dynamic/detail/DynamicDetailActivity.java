/*
 * Shows one dynamic post with its author, text, media, likes and comments, and lets the user like,
 * follow, comment, reply, mention users, delete or report. The presenter loads data and drives the
 * screen through the View callbacks (bindData, refreshDynLike, showDynLikeList,
 * publishCommentSuccess, deleteCommentSuccess), while click handlers forward user actions to it.
 * Reply state is set by tapping another user's comment, cleared by any touch on the main content,
 * and read by publishComment. A global layout listener lifts the input bar by the keyboard height.
 * Like changes and post deletion are posted on RxBus as DynUpdate events carrying the caller's
 * list position.
 */
package com.fendara.ziv.gossip.dynamic.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.commutils.CollectionUtil;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.activity.LookPicActivity;
import com.fendara.ziv.gossip.app.activity.SimplePlayer;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.dynamic.adapter.DynCommentAdapter;
import com.fendara.ziv.gossip.dynamic.adapter.DynamicPicAdapter;
import com.fendara.ziv.gossip.dynamic.adapter.PersonHeadAdapter;
import com.fendara.ziv.gossip.dynamic.dialog.DynActionDialog;
import com.fendara.ziv.gossip.dynamic.dialog.DynLikeDialog;
import com.fendara.ziv.gossip.dynamic.dialog.DynamicReportDialog;
import com.fendara.ziv.gossip.dynamic.dialog.RemindDialog;
import com.fendara.ziv.gossip.dynamic.mode.DynCommentModel;
import com.fendara.ziv.gossip.dynamic.mode.DynUpdate;
import com.fendara.ziv.gossip.dynamic.mode.DynamicModel;
import com.fendara.ziv.gossip.dynamic.mode.RemindModel;
import com.fendara.ziv.gossip.dynamic.send.RemindManager;
import com.fendara.ziv.gossip.dynamic.widget.emoji.EmojiFrameLayout;
import com.fendara.ziv.gossip.helper.StringHelper;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.gossip.widget.GridSpacingItemDecoration;
import com.fendara.ziv.gossip.widget.ImageHeadView;
import com.luck.picture.lib.tools.DoubleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements the contract's View, so every screen update after loading arrives through the
 * overridden callbacks below. The injected presenter field is also the presenter returned from
 * initPresenter.
 */
public class DynamicDetailActivity extends AppActivity<DynamicDetailContract.Presenter> implements DynamicDetailContract.View {

    /**
     * Intent extra keys: EXTRA_DATA holds the dynamic id as an int, EXTRA_EXTRA_DATA holds a
     * comment id as a String, and EXTRA_POSITION holds the post's position in the launching list.
     */
    private static final String EXTRA_DATA = "EXTRA_DATA";
    private static final String EXTRA_EXTRA_DATA = "EXTRA_EXTRA_DATA";
    private static final String EXTRA_POSITION = "EXTRA_POSITION";
    @BindView(R.id.recycler_comment) RecyclerView recycler_comment;
    @BindView(R.id.sw_refresh) SwipeRefreshLayout sw_refresh;
    @BindView(R.id.root) ConstraintLayout root;
    @BindView(R.id.include_chat_input) ViewGroup inputLayout;
    @BindView(R.id.emoticon_picker_view) EmojiFrameLayout emoticonPickerView;
    @BindView(R.id.et_chat_input) EditText et_chat_input;
    @BindView(R.id.tv_createTime) TextView tv_createTime;
    @BindView(R.id.tv_city) TextView tv_city;
    @BindView(R.id.tv_content) ExpandableTextView tv_content;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.iv_sex) ImageView iv_sex;
    @BindView(R.id.tv_zan) TextView tv_zan;
    @BindView(R.id.tv_comment) TextView tv_comment;
    @BindView(R.id.tv_commentCount) TextView tv_commentCount;
    @BindView(R.id.iv_avatar) ImageHeadView iv_avatar;
    @BindView(R.id.iv_follow) View iv_follow;
    @BindView(R.id.fl_likes) View fl_likes;
    @BindView(R.id.more_likes) View more_likes;
    @BindView(R.id.rf_video) View rf_video;
    @BindView(R.id.iv_video_play) View iv_video_play;
    @BindView(R.id.iv_cover) ImageView iv_cover;
    @BindView(R.id.v_main) View v_main;

    @BindView(R.id.recycler_four) RecyclerView recycler_four;
    @BindView(R.id.recycler_pic) RecyclerView recycler_pic;
    @BindView(R.id.recycler_likes) RecyclerView recycler_likes;
    private DynCommentAdapter commentAdapter;
    private PersonHeadAdapter headAdapter;
    /**
     * Id of a comment to scroll to after loading. It stays 0 when none was given and becomes -1
     * once the scroll has run, so later refreshes do not scroll again.
     */
    private int current_comment;
    /**
     * Position of this post in the launching list, or -1 when none was passed. Like changes are
     * broadcast only when it is 0 or more.
     */
    private int current_dyn;
    private RemindManager remindManager;
    /**
     * Reply state: isReplay, b_comment_id and b_user_id are set together when another user's
     * comment is tapped. A touch on v_main resets them to false, 0 and null.
     */
    private boolean isReplay = false;
    private String b_user_id = null;
    private int b_comment_id = 0;
    /**
     * Starts true, so the first showInputMethod does not move the cursor. Each hideInputMethod
     * clears it.
     */
    private boolean isKeyboardShowed = true;
    /**
     * The comment confirmed for deletion. deleteCommentSuccess finds it with indexOf, because
     * comments inserted at index 0 by publishCommentSuccess can shift the position captured at tap
     * time.
     */
    private DynCommentModel deletingComment;
    @Inject DynamicDetailPresenter presenter;

    private DynamicModel dynamicModel;

    /**
     * Opens the post with no comment to scroll to and no list position, so like changes are not
     * broadcast back.
     */
    public static void start(Context context, int dyn_id) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra(EXTRA_DATA, dyn_id);
        context.startActivity(intent);
    }

    /**
     * Also passes the caller's list position, which becomes current_dyn and is sent in DynUpdate
     * events.
     */
    public static void start(Context context, int dyn_id, int position) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra(EXTRA_DATA, dyn_id);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }


    /**
     * The comment id travels as a String and is parsed to an int in initPresenter.
     */
    public static void start(Context context, int dyn_id, String comment_id) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra(EXTRA_DATA, dyn_id);
        intent.putExtra(EXTRA_EXTRA_DATA, comment_id);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected DynamicDetailContract.Presenter initPresenter() {
        // An empty or missing comment id leaves current_comment at 0. A non-numeric one makes
        // Integer.parseInt throw NumberFormatException. attachView hands the dynamic id to the
        // presenter for its later requests.
        int dyn_id = getIntent().getIntExtra(EXTRA_DATA, 0);
        String comment_id = getIntent().getStringExtra(EXTRA_EXTRA_DATA);
        if (!TextUtils.isEmpty(comment_id)) {
            current_comment = Integer.parseInt(comment_id);
        }
        current_dyn = getIntent().getIntExtra(EXTRA_POSITION, -1);
        presenter.attachView(this, dyn_id);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
        initEditText();

        // Runs on every layout pass of the window, so the input bar follows the keyboard as it
        // opens and closes.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // The keyboard height is the part of the root view below the visible frame. For
                // example, a root ending at 2340 px on screen with rect.bottom at 1500 gives 840 px;
                // with no keyboard the difference is 0 or less.
                int[] location = new int[2];
                root.getLocationOnScreen(location);
                int keyboardHeight = location[1] + root.getHeight() - rect.bottom;
                onKeyBoardHeightChanged(keyboardHeight);
            }
        });

        // Two columns for item type 3 and three columns for type 4, each with 4 dp spacing.
        recycler_four.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_four.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil.dp2px(4), false, false, 0));

        recycler_pic.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_pic.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtil.dp2px(4), false, false, 0));

        // Horizontal row of liker avatars, filled by showDynLikeList.
        recycler_likes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headAdapter = new PersonHeadAdapter();
        recycler_likes.setAdapter(headAdapter);

    }

    @Override
    protected void initViewEvent() {
        recycler_comment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new DynCommentAdapter(presenter.getDisposable());
        recycler_comment.setAdapter(commentAdapter);

        // Pulling reloads the whole detail. bindData or bindFailed then stops the spinner.
        sw_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getDetail();
            }
        });

        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A comment whose commenter id, compared as a string, equals the signed-in user's
                // id gets the action dialog offering delete. Anyone else's comment switches the
                // input into reply mode.
                DynCommentModel model = commentAdapter.getData().get(position);
                if (AppInject.getAppComponent().getAppViewModel().getSelfUserData().getUser_id().equals(model.getComment_user_id() + "")) {
                    DynActionDialog dialog = DynActionDialog.newInstance(true);
                    dialog.setActionListener(new DynActionDialog.Action() {
                        @Override public void delete() {
                            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("确定删除此评论吗？");
                            confirmDialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                                @Override public void onPositive() {
                                    // The tapped comment is kept so deleteCommentSuccess
                                    // removes it at its current index.
                                    deletingComment = model;
                                    presenter.deleteComment(model.getId(), position);
                                }

                                @Override public void onNegative() {

                                }
                            });
                            showDialog(confirmDialog);
                        }

                        @Override public void report() {

                        }
                    });
                    showDialog(dialog);
                } else {
                    // Reply mode shows the nickname in the hint and opens the keyboard after 100
                    // ms. It also stores the ids that publishComment sends with the reply.
                    showMsgInputPanel(model.getComment_users().getNickname());
                    isReplay = true;
                    b_comment_id = model.getId();
                    b_user_id = model.getComment_user_id() + "";
                    et_chat_input.requestFocus();
                }

            }
        });

        commentAdapter.setAitAction(new DynCommentAdapter.AitAction() {
            @Override public void showRemindUser(String user_id) {
                PersonPageActivity.start(DynamicDetailActivity.this, user_id);
            }
        });

        emoticonPickerView.setOnEmojiClickListener(new EmojiFrameLayout.OnEmojiClickListener() {
            @Override public void onClick(String name) {
                onEmojiSelected(name);
            }
        });
    }

    @OnClick(R.id.btn_back) void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_zan) void onClickLike() {
        // Taps that DoubleUtils counts as a fast double click are dropped, so a double tap sends
        // one like request.
        if (DoubleUtils.isFastDoubleClick()) return;
        presenter.likeDynamic();
    }

    @OnClick(R.id.iv_follow) void onClickFollow() {
        // Same double-tap guard as likes. refreshFollow hides the button once the follow succeeds.
        if (DoubleUtils.isFastDoubleClick()) return;
        presenter.followUser();
    }

    @OnClick(R.id.iv_more) void onClickMore() {
        // Does nothing until bindData has stored a model. The is_self flag picks the dialog
        // variant. Confirmed deletion calls deleteDyn, which ends in deleteDynSuccess.
        if (dynamicModel == null) return;
        final DynActionDialog dialog = DynActionDialog.newInstance(dynamicModel.getIs_self() == 1);
        dialog.setActionListener(new DynActionDialog.Action() {
            @Override public void delete() {
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance("确定删除此动态吗？");
                confirmDialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                    @Override public void onPositive() {
                        presenter.deleteDyn();
                    }

                    @Override public void onNegative() {

                    }
                });
                showDialog(confirmDialog);
            }

            @Override public void report() {
                DynamicReportDialog report = DynamicReportDialog.newInstance(dynamicModel.getId());
                showDialog(report);
            }
        });
        showDialog(dialog);
    }

    @OnClick(R.id.more_likes) void onClickMoreLike() {
        // Opens the full liker list for this post. It needs a loaded model for the id.
        if (dynamicModel == null) return;
        DynLikeDialog dialog = DynLikeDialog.newInstance(dynamicModel.getId());
        showDialog(dialog);
    }

    @OnClick(R.id.show_emoji) void showEmoji() {
        // Toggles the emoji picker based on its current visibility.
        if (emoticonPickerView.getVisibility() == View.GONE) {
            showEmojiLayout();
        } else {
            hideEmojiLayout();
        }
    }

    @OnClick(R.id.show_at) void showAtView() {
        // Closes the emoji picker and keyboard first. insertEditText returns a negative value when
        // the picked user is already mentioned, which shows a toast instead.
        hideEmojiLayout();
        hideInputMethod();

        RemindDialog dialog = RemindDialog.newInstance();
        dialog.setCallBack(new RemindDialog.CallBack() {
            @Override public void remindUser(UserModel model) {
                if (remindManager.insertEditText(et_chat_input, model) < 0)
                    showToast("不能重复@");
            }
        });
        showDialog(dialog);
    }

    @OnClick(R.id.btn_comment) void publishComment() {
        // The trimmed text must be non-empty. In reply mode both target ids must be set, otherwise
        // nothing is sent. The mentions collected by remindManager go with either request, and the
        // result returns through publishCommentSuccess.
        if (DoubleUtils.isFastDoubleClick()) return;

        String comment = et_chat_input.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) return;
        if (isReplay) {

            if (b_comment_id == 0 || TextUtils.isEmpty(b_user_id)) return;
            // 回复评论
            presenter.replayComment(comment, b_comment_id, b_user_id, remindManager.getRemind());
        } else {
            presenter.publishComment(comment, remindManager.getRemind());
        }

    }

    /**
     * Called on every successful load or refresh. It stops the spinner, fills the header, text,
     * media and comment list, and on the first load can scroll to a requested comment.
     */
    @Override public void bindData(DynamicModel model) {
        this.dynamicModel = model;

        sw_refresh.setRefreshing(false);
        tv_name.setText(model.getUsers().getNickname());
        iv_sex.setImageResource(getSexRes(model.getUsers().getSex()));
        tv_createTime.setText(model.getCreated_at());
        tv_city.setText(model.getCity());
        // A post without text hides the content view entirely.
        if (TextUtils.isEmpty(model.getContent())) {
            tv_content.setVisibility(View.GONE);
        } else {
            // The shown text is passed through unicode2String. Mention lookup below uses the raw
            // content with the RemindModel begin and end offsets.
            tv_content.setContent(StringHelper.unicode2String(model.getContent()));
            tv_content.setVisibility(View.VISIBLE);
            try {
                final List<RemindModel> inform = model.getInform();
                final String allText = model.getContent();
                tv_content.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                    @Override public void onLinkClickListener(LinkType type, String content, String selfContent) {
                        if (CollectionUtil.isEmpty(inform)) return;
                        if (LinkType.MENTION_TYPE.equals(type)) {
                            // Resolve the mentioned user id from the clicked @text
                            final Disposable disposable = Observable.just(content).subscribeOn(Schedulers.io())
                                    .map(new Function<String, String>() {
                                        @Override public String apply(String s) throws Exception {
                                            // The first mention whose [begin, end) slice of the
                                            // raw content equals the clicked text wins. For
                                            // content "hi @Ann" with begin 3 and end 7 the slice
                                            // is "@Ann". With no match the result is "", which the
                                            // subscriber ignores.
                                            for (RemindModel m : inform) {
                                                String text = allText.substring(m.begin, m.end);
                                                if (content.equals(text)) {
                                                    return m.getUser_id();
                                                }
                                            }
                                            return "";
                                        }
                                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                                        @Override public void accept(String s) throws Exception {
                                            if (!TextUtils.isEmpty(s)) PersonPageActivity.start(DynamicDetailActivity.this, s);
                                        }
                                    }, new Consumer<Throwable>() {
                                        // Any error in the lookup, such as offsets beyond the
                                        // content, ends here and no page opens.
                                        @Override public void accept(Throwable throwable) {
                                        }
                                    });
                            // Added to the presenter's disposable container so it is disposed
                            // together with the presenter's other subscriptions.
                            presenter.getDisposable().add(disposable);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        // The same comment count feeds the action bar and the list header.
        tv_comment.setText(model.getComments_num() + "");
        tv_commentCount.setText("(" + model.getComments_num() + ")");
        iv_avatar.setHeadAndBorder(model.getUsers().getHead_portrait(), model.getHead_frame_uri());
        iv_avatar.setOnClickListener(v -> PersonPageActivity.start(this, model.getUser_id()));

        // The follow button is hidden on the user's own post.
        if (model.getIs_self() == 1) {
            iv_follow.setVisibility(View.GONE);
        } else {
            iv_follow.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(model.getCity())) {
            tv_city.setVisibility(View.GONE);
        } else {
            tv_city.setVisibility(View.VISIBLE);
        }

        List<DynamicModel.MediaBean> imag = model.getMoments_url();
        // Type 1 shows a video cover with a play button. Type 2 shows one image in the same frame
        // without it. Type 3 uses the two-column grid and type 4 the three-column grid. Any other
        // type shows no media. Types 1 and 2 read only the first media item.
        switch (model.getItemType()) {
            case 1:
                initVideo(imag.get(0));
                rf_video.setVisibility(View.VISIBLE);
                break;
            case 2:
                initOnePic(imag.get(0));
                rf_video.setVisibility(View.VISIBLE);
                break;
            case 3:
                initFourPic(imag);
                recycler_four.setVisibility(View.VISIBLE);
                break;
            case 4:
                initPicList(imag);
                recycler_pic.setVisibility(View.VISIBLE);
                break;
        }

        List<DynCommentModel> model_data = model.getAll_moments_comment();
        // Replaces the whole comment list on each load, so a refresh also drops locally added or
        // removed rows.
        commentAdapter.setNewData(model_data);

        // Scrolling is attempted only when a comment id was given and there are at least 3
        // comments.
        if (current_comment < 1 || model_data == null || model_data.size() < 3) return;
        int target = 0;

        for (int i = 0; i < model_data.size(); i++) {
            DynCommentModel m = model_data.get(i);
            int id = m.getId();
            if (current_comment == id) {
                target = i;
                break;
            }
        }

        // Targets at index 3 or lower need no scroll. This includes an id that was not found,
        // which leaves target at 0. For example, comment 57 at index 6 scrolls after 500 ms.
        if (target <= 3) return;
        final int finalTarget = target;
        // The delay gives the list time to lay out its rows. The row's top is then mapped into the
        // NestedScrollView's coordinates and scrolled to smoothly.
        v_main.postDelayed(new Runnable() {
            @Override public void run() {
                View temp = recycler_comment.getLayoutManager().getChildAt(finalTarget);
                Rect rect = new Rect();
                ((NestedScrollView) v_main).offsetDescendantRectToMyCoords(temp, rect);
                int top = rect.top;
                ((NestedScrollView) v_main).smoothScrollTo(0, top);
                // Marks the scroll as done so later bindData calls return at the first check.
                current_comment = -1;
            }
        }, 500);
    }

    @Override public void bindFailed() {
        // Only stops the spinner. Content from an earlier load stays on screen.
        sw_refresh.setRefreshing(false);
    }

    @Override public void deleteDynSuccess() {
        // Posts the deletion with current_dyn, even when it is -1, then closes the screen.
        RxBus.getInstance().post(new DynUpdate(current_dyn));
        this.finish();
    }

    @Override public void deleteCommentSuccess(int position) {
        // The position argument is not used. The stored deletingComment is looked up instead, and
        // a comment no longer in the list is ignored.
        int index = commentAdapter.getData().indexOf(deletingComment);
        if (index < 0) return;
        commentAdapter.getData().remove(index);
        // An emptied list gets a full refresh. Otherwise only the removed row is notified, so it
        // animates out.
        if (commentAdapter.getData().size() == 0)
            commentAdapter.notifyDataSetChanged();
        else commentAdapter.notifyItemRemoved(index);
    }

    /**
     * Updates the like button. When there are likes it fetches the liker list. The more button
     * appears only above 5 likes: at 6 it is visible, at 5 it is INVISIBLE and keeps its space. At
     * 0 the whole likes row is hidden.
     */
    @Override public void refreshDynLike(boolean isLiked, int count) {
        tv_zan.setSelected(isLiked);
        tv_zan.setText(String.valueOf(count));
        if (count > 0) {
            presenter.getGetDynLikeList();
            more_likes.setVisibility(count > 5 ? View.VISIBLE : View.INVISIBLE);
        } else {
            fl_likes.setVisibility(View.GONE);
        }
        // Only a screen started with a list position broadcasts the new state to that list.
        if (current_dyn >= 0) {
            RxBus.getInstance().post(new DynUpdate(isLiked, count, current_dyn));
        }
    }

    /**
     * The likes row is shown only when the returned list is non-empty.
     */
    @Override public void showDynLikeList(List<UserModel> list) {
        headAdapter.setNewData(list);
        if (list.size() > 0) {
            fl_likes.setVisibility(View.VISIBLE);
        } else fl_likes.setVisibility(View.GONE);
    }

    /**
     * Only hides the button. A false value leaves it as it is.
     */
    @Override public void refreshFollow(boolean isFollow) {
        if (isFollow) {
            iv_follow.setVisibility(View.GONE);
        }
    }

    @Override public void publishCommentSuccess(DynCommentModel model) {
        // Clearing the text and the mention history keeps old mentions out of the next comment.
        // The new comment is shown first in the list.
        et_chat_input.setText("");
        remindManager.clearHis();
        commentAdapter.addData(0, model);
        hideInputMethod();
    }


    /**
     * Single image: the play button is hidden and unbound. Tapping the cover opens the viewer at
     * position 0 with a one-item URL list.
     */
    private void initOnePic(DynamicModel.MediaBean imag) {
        GlideApp.with(iv_cover).load(imag.getImg_url()).into(iv_cover);
        iv_video_play.setVisibility(View.GONE);
        iv_video_play.setOnClickListener(null);
        iv_cover.setOnClickListener(v -> {
            ArrayList<String> imgUrls = new ArrayList<>();
            imgUrls.add(imag.getImg_url());
            Intent intent = new Intent(DynamicDetailActivity.this, LookPicActivity.class);
            intent.putExtra("startPos", 0);
            intent.putStringArrayListExtra("imgUrls", imgUrls);
            startActivity(intent);
        });
    }

    /**
     * The URL list is built once from the media items. A tap opens the viewer at the tapped
     * position, so indexes line up with the adapter's items.
     */
    private void initFourPic(final List<DynamicModel.MediaBean> imgs) {
        DynamicPicAdapter picAdapter = new DynamicPicAdapter(imgs);
        recycler_four.setAdapter(picAdapter);

        final ArrayList<String> imgUrls = new ArrayList<>();
        for (DynamicModel.MediaBean bean : imgs) {
            imgUrls.add(bean.getImg_url());
        }

        picAdapter.setOnItemClickListener((baseQuickAdapter, v, position) -> {
            Intent intent = new Intent(DynamicDetailActivity.this, LookPicActivity.class);
            intent.putExtra("startPos", position);
            intent.putStringArrayListExtra("imgUrls", imgUrls);
            startActivity(intent);
        });
    }

    /**
     * Same viewer wiring as initFourPic, for the three-column grid.
     */
    private void initPicList(List<DynamicModel.MediaBean> imgs) {
        DynamicPicAdapter picAdapter = new DynamicPicAdapter(imgs);
        recycler_pic.setAdapter(picAdapter);

        final ArrayList<String> imgUrls = new ArrayList<>();
        for (DynamicModel.MediaBean bean : imgs) {
            imgUrls.add(bean.getImg_url());
        }

        picAdapter.setOnItemClickListener((baseQuickAdapter, v, position) -> {
            Intent intent = new Intent(DynamicDetailActivity.this, LookPicActivity.class);
            intent.putExtra("startPos", position);
            intent.putStringArrayListExtra("imgUrls", imgUrls);
            startActivity(intent);
        });
    }

    /**
     * The same img_url is used as the cover image and passed to SimplePlayer as videoUrl.
     */
    private void initVideo(DynamicModel.MediaBean imag) {
        GlideApp.with(iv_cover).load(imag.getImg_url()).into(iv_cover);
        iv_video_play.setVisibility(View.VISIBLE);
        iv_video_play.setOnClickListener(v -> {
            startActivity(new Intent(DynamicDetailActivity.this, SimplePlayer.class)
                    .putExtra("videoUrl", imag.getImg_url()));
        });
    }

    private void initEditText() {
        // remindManager is created before the listeners, so every edit reaches it and getRemind
        // reflects the current text. Losing focus hides the keyboard.
        remindManager = new RemindManager();
        et_chat_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et_chat_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideInputMethod();
                }
            }
        });

        // Forwards each edit callback to remindManager. This is the state that publishComment
        // reads through getRemind.
        et_chat_input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (remindManager != null) {
                    remindManager.beforeTextChanged(s, start, count, after);
                }
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (remindManager != null) {
                    remindManager.onTextChanged(s, start, before, count);
                }
            }

            @Override public void afterTextChanged(Editable s) {
                if (remindManager != null) {
                    remindManager.afterTextChanged(et_chat_input);
                }
            }
        });

        // Touching the main content closes the keyboard and the emoji picker and leaves reply
        // mode, restoring the default hint. Returning false lets the touch continue to scrolling.
        v_main.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                hideInputMethod();
                hideEmojiLayout();
                isReplay = false;
                b_comment_id = 0;
                b_user_id = null;
                et_chat_input.setHint("说点什么吧");
                return false;
            }
        });
    }

    /**
     * Negative heights (no keyboard) become 0. An unchanged margin returns early, because
     * setLayoutParams requests a new layout, which would trigger the global layout listener again.
     */
    private void onKeyBoardHeightChanged(int height) {
        if (height <= 0) {
            height = 0;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) inputLayout.getLayoutParams();
        if (params.bottomMargin == height) {
            return;
        }
        params.bottomMargin = height;
        inputLayout.setLayoutParams(params);
    }

    private void showMsgInputPanel(String nick) {
        // The keyboard opens after a 100 ms timer on the main thread. The hint changes immediately
        // to "回复 nick:".
        Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override public void accept(Long aLong) {
                showInputMethod();
            }
        });
        et_chat_input.setHint("回复 " + nick + ":");
    }

    private void showEmojiLayout() {
        // The keyboard closes but focus returns to the input, so emojis are inserted at its
        // cursor.
        hideInputMethod();
        et_chat_input.requestFocus();
        emoticonPickerView.setVisibility(View.VISIBLE);
    }

    private void hideEmojiLayout() {
        if (emoticonPickerView != null) {
            emoticonPickerView.setVisibility(View.GONE);
        }
    }

    private void showInputMethod() {
        et_chat_input.requestFocus();
        // The cursor jumps to the end of the text only on the first show after a hide.
        if (!isKeyboardShowed) {
            et_chat_input.setSelection(et_chat_input.getText().length());
            isKeyboardShowed = true;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_chat_input, 0);
    }

    private void hideInputMethod() {
        // clearFocus fires the focus listener, which calls this method once more. That second
        // clearFocus finds no focus and stops there.
        isKeyboardShowed = false;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_chat_input.getWindowToken(), 0);
        et_chat_input.clearFocus();
    }

    public void onEmojiSelected(String key) {
        Editable mEditable = et_chat_input.getText();
        // The "/DEL" key sends a delete key press. Any other key replaces the current selection.
        if (key.equals("/DEL")) {
            et_chat_input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = et_chat_input.getSelectionStart();
            int end = et_chat_input.getSelectionEnd();
            // Negative selection bounds, meaning no selection, are clamped to 0, so the emoji is
            // inserted at the start of the text.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }

    private int getSexRes(int sex) {
        // Sex 1 maps to the male icon and every other value to the female icon.
        return sex == 1 ? R.mipmap.ic_user_circle_sex_male : R.mipmap.ic_user_circle_sex_female;
    }

}
