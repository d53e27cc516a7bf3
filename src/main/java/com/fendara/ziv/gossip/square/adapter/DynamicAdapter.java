/*
 * Binds a feed of posts to one of five row layouts chosen by item type: text only, video, one
 * picture, a four-picture grid or a larger grid. Every row first gets the shared header, counters,
 * text and comment list, and a type-specific step then fills the media area. Taps on follow, more,
 * comment count and like become child clicks for the caller's listener. @-mention taps and comment
 * taps go out through the ReplayAction given to setReplayAction. Picture taps open a viewer with
 * all of the post's image URLs and the tapped index.
 */
package com.fendara.ziv.gossip.square.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.CollectionUtil;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.activity.LookPicActivity;
import com.fendara.ziv.gossip.app.activity.SimplePlayer;
import com.fendara.ziv.gossip.dynamic.adapter.CommentLiteAdapter;
import com.fendara.ziv.gossip.dynamic.adapter.DynamicPicAdapter;
import com.fendara.ziv.gossip.dynamic.mode.DynCommentModel;
import com.fendara.ziv.gossip.dynamic.mode.DynamicModel;
import com.fendara.ziv.gossip.dynamic.mode.RemindModel;
import com.fendara.ziv.gossip.helper.StringHelper;
import com.fendara.ziv.gossip.widget.GridSpacingItemDecoration;
import com.fendara.ziv.gossip.widget.ImageHeadView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseMultiItemQuickAdapter<DynamicModel, BaseViewHolder> {

    private RequestOptions   headOption;
    private RequestOptions   videoOption;//视屏封面
    /**
     * Null until setReplayAction is called, and every use checks for null, so mention and comment
     * taps do nothing until then.
     */
    private ReplayAction     replayAction;//回复操作

    public DynamicAdapter() {
        // super(null) starts the adapter with no data list; each item's type later selects one of
        // the layouts registered below.
        super(null);

        //文字
        addItemType(0, R.layout.item_dynamic_text);
        //视屏
        addItemType(1, R.layout.item_dynamic_video);
        //一张照片
        addItemType(2, R.layout.item_dynamic_pic_one);
        //四张照片
        addItemType(3, R.layout.item_dynamic_pic_four);
        //多张照片
        addItemType(4, R.layout.item_dynamic_pic_more);

        headOption = AppInject.getAppComponent().getHeadOptions();

        // Skips the memory cache but keeps results on disk. It asks Glide for the frame at
        // 1000*1000 microseconds, one second into the video, cropped to fill the cover.
        videoOption = new RequestOptions();
        videoOption.skipMemoryCache(true)
                   .diskCacheStrategy(DiskCacheStrategy.ALL)
                   .frame(1000 * 1000)
                   .centerCrop();
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicModel item) {
        // Common parts are bound first for every type; the switch only adds the media section, and
        // type 0 needs nothing more.
        initCommonView(helper, item);
        initCommentView(helper, item);

        // The holder's view type is the same type that picked the inflated layout, so each init
        // method finds the views its layout contains.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0://只有文字
                break;
            case 2://一张图片
                initOnePic(helper, item);
                break;
            case 3://四张图片
                initFourPic(helper, item);
                break;
            case 4://多张图片
                initMorePic(helper, item);
                break;
            case 1://视频
                initVideo(helper, item);
                break;
        }
    }

    private void initCommonView(BaseViewHolder helper, DynamicModel item) {
        //名字和其他信息
        helper.setText(R.id.tv_name, item.getUsers().getNickname())
              .setImageResource(R.id.iv_sex, getSexRes(item.getUsers().getSex()))
              .setText(R.id.tv_createTime, item.getCreated_at())
              .setVisible(R.id.iv_is_top, item.getIs_top() == 1);

        //头像
        ImageHeadView headView = helper.getView(R.id.iv_avatar);
        headView.setHeadAndBorder(item.getUsers().getHead_portrait(), item.getHead_frame_uri());

        //点赞
        TextView tv_zan = helper.getView(R.id.tv_zan);
        tv_zan.setText(String.valueOf(item.getLike_num()));
        tv_zan.setSelected(item.isSelfLike());

        //评论
        TextView tv_comment = helper.getView(R.id.tv_comment);
        // Zero comments shows the word for comment instead of the digit, while any other count
        // shows the number, for example 5 shows "5".
        tv_comment.setText(item.getComments_num() == 0 ? "评论" : String.valueOf(item.getComments_num()));
        TextView tv_city = helper.getView(R.id.tv_city);
        // An empty or null city hides the label, so a city from a recycled row never stays
        // visible.
        if (TextUtils.isEmpty(item.getCity())) {
            tv_city.setVisibility(View.GONE);
        }
        else {
            tv_city.setText(item.getCity());
            tv_city.setVisibility(View.VISIBLE);
        }
        //关注
        View iv_follow = helper.getView(R.id.iv_follow);//是否显示关注标志
        // Own posts never show the follow mark, and other posts show it only while is_follow is
        // not 1.
        if (item.getIs_self() == 1) {//是自己
            iv_follow.setVisibility(View.GONE);
        }
        else {
            iv_follow.setVisibility(item.getIs_follow() == 1 ? View.GONE : View.VISIBLE);
        }

        //动态内容
        ExpandableTextView tv_content = helper.getView(R.id.tv_content);
        if (TextUtils.isEmpty(item.getContent())) {
            tv_content.setVisibility(View.GONE);
        }
        else {
            // The displayed text is passed through unicode2String, while the mention lookup below
            // slices the content as stored on the model.
            tv_content.setContent(StringHelper.unicode2String(item.getContent()));
            tv_content.setVisibility(View.VISIBLE);

            try {
                // The mention list and text are captured into the listener, so a tap resolves
                // against the item bound here.
                List<RemindModel> inform = item.getInform();
                String allText = item.getContent();
                tv_content.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                    @Override
                    public void onLinkClickListener(LinkType linkType, String content, String extra) {
                        // Without mention records no tapped link can be matched, so the tap is
                        // ignored.
                        if (CollectionUtil.isEmpty(inform)) {
                            return;
                        }
                        if (LinkType.MENTION_TYPE.equals(linkType)) {//点击了@的人
                            // The lookup runs on an io thread, and the result is delivered on the
                            // main thread, where the ReplayAction callback runs.
                            Observable.just(content)
                                      .subscribeOn(Schedulers.io())
                                      .map(new Function<String, String>() {
                                          @Override
                                          public String apply(String s) throws Exception {
                                              String findUserId = "";
                                              for (RemindModel model : inform) {
                                                  //找出点击用户
                                                  String tag = allText.substring(model.begin, model.end);
                                                  if (content.equals(tag)) {
                                                      findUserId = model.getUser_id();
                                                      break;
                                                  }
                                              }
                                              // An empty string means no record matched, and the
                                              // subscriber treats it as nothing to show.
                                              return findUserId;
                                          }
                                      })
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(new Consumer<String>() {
                                          @Override
                                          public void accept(String s) throws Exception {
                                              if (!TextUtils.isEmpty(s) && DynamicAdapter.this.replayAction != null) {
                                                  DynamicAdapter.this.replayAction.showRemindUser(s);
                                              }
                                          }
                                      });


                        }
                    }
                });
            }
            catch (Exception e) {

            }

        }

        // These ids are reported as child clicks to whatever item child click listener the
        // adapter's owner registers.
        helper.addOnClickListener(R.id.iv_follow);//关注
        helper.addOnClickListener(R.id.iv_more_action);//更多
        helper.addOnClickListener(R.id.tv_comment);//评论数量
        helper.addOnClickListener(R.id.tv_zan);//点赞
    }

    /**
     * 评论列表的添加
     */
    private void initCommentView(BaseViewHolder helper, final DynamicModel item) {
        // A new LinearLayoutManager and CommentLiteAdapter are created on every bind, so a
        // recycled row never keeps another post's comments; an empty or null list just hides the
        // view.
        RecyclerView recyclerView = helper.getView(R.id.recycler_comment);
        List<DynCommentModel> comment = item.getMoments_comment();
        if (CollectionUtil.isEmpty(comment)) {
            recyclerView.setVisibility(View.GONE);
        }
        else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            CommentLiteAdapter adapter = new CommentLiteAdapter(comment);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);

            // The outer row position is read at tap time with getAdapterPosition, so it reflects
            // inserts or removals since binding, and it is -1 if the row is no longer in the
            // adapter.
            adapter.setOnItemClickListener((BaseQuickAdapter adapter1, View view, int position) -> {
                DynCommentModel model = (DynCommentModel) adapter.getData().get(position);
                if (DynamicAdapter.this.replayAction != null) {
                    DynamicAdapter.this.replayAction.replay(
                            model,
                            helper.getAdapterPosition());
                }
            });
        }
    }

    /**
     * 视屏处理
     */
    private void initVideo(BaseViewHolder helper, final DynamicModel item) {
        //封面
        DynamicModel.MediaBean bean = item.getMoments_url().get(0);
        // Video rows read only the first media entry, so moments_url must be non-empty for type 1.
        // Its img_url is used both as the source for the cover frame and as the videoUrl extra for
        // the player.
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        View iv_video_play = helper.getView(R.id.iv_video_play);
        GlideApp.with(iv_cover)
                .load(bean.getImg_url())
                .apply(videoOption)
                .into(iv_cover);

        // The cover takes no clicks; only the play icon starts the player.
        iv_cover.setOnClickListener(null);
        iv_video_play.setVisibility(View.VISIBLE);
        iv_video_play.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, SimplePlayer.class).putExtra("videoUrl", bean.getImg_url()));
        });
    }


    /**
     * 一张图片处理
     */
    private void initOnePic(BaseViewHolder helper, final DynamicModel item) {
        // Requires at least one media entry, since only index 0 is read.
        DynamicModel.MediaBean bean = item.getMoments_url().get(0);
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        GlideApp.with(iv_cover)
                .load(bean.getImg_url())
                .into(iv_cover);

        // The viewer gets a one-element URL list and start position 0.
        iv_cover.setOnClickListener(view -> {
            ArrayList<String> list = new ArrayList<>();
            list.add(bean.getImg_url());
            Intent intent = new Intent(mContext, LookPicActivity.class);
            intent.putExtra("startPos", 0);
            intent.putStringArrayListExtra("imgUrls", list);
            mContext.startActivity(intent);
        });
    }

    /**
     * 四张图片
     */
    private void initFourPic(BaseViewHolder helper, final DynamicModel item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_four);
        // Two columns, so four pictures lay out as a 2x2 grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Holders are reused, so the decoration added on an earlier bind is removed first;
        // otherwise each bind would stack another 4dp of spacing. This relies on the grid having
        // only the decoration added here.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                                                                     DisplayUtil.dp2px(4f),
                                                                     false,
                                                                     false, 0));
        // The same media list backs both the grid and bigList, so a grid position is also the
        // index of that image in the viewer list.
        DynamicPicAdapter picAdapter = new DynamicPicAdapter(item.getMoments_url());
        recyclerView.setAdapter(picAdapter);
        picAdapter.bindToRecyclerView(recyclerView);

        final ArrayList<String> bigList = new ArrayList<>();
        for (DynamicModel.MediaBean s : item.getMoments_url()) {
            bigList.add(s.getImg_url());
        }

        picAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            Intent intent = new Intent(mContext, LookPicActivity.class);
            // For example, tapping the third image passes startPos 2 along with all of the post's
            // URLs.
            intent.putExtra("startPos", position);
            intent.putStringArrayListExtra("imgUrls", bigList);
            mContext.startActivity(intent);
        });
    }


    /**
     * 多张照片
     */
    private void initMorePic(BaseViewHolder helper, final DynamicModel item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_pic);
        // Same flow as the four-picture grid but with three columns, with the same removal of the
        // previous decoration on rebind.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                                                                     DisplayUtil.dp2px(4f),
                                                                     false,
                                                                     false, 0));
        DynamicPicAdapter picAdapter = new DynamicPicAdapter(item.getMoments_url());
        recyclerView.setAdapter(picAdapter);
        picAdapter.bindToRecyclerView(recyclerView);

        final ArrayList<String> bigList = new ArrayList<>();
        for (DynamicModel.MediaBean s : item.getMoments_url()) {
            bigList.add(s.getImg_url());
        }

        picAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            Intent intent = new Intent(mContext, LookPicActivity.class);
            intent.putExtra("startPos", position);
            intent.putStringArrayListExtra("imgUrls", bigList);
            mContext.startActivity(intent);
        });
    }

    /**
     * Shared by all rows; setting it again replaces the earlier action for later taps.
     */
    public void setReplayAction(ReplayAction replayAction) {
        this.replayAction = replayAction;
    }


    private int getSexRes(int sex) {
        // Only 1 maps to the male icon; every other value, 0 included, gets the female icon.
        return sex == 1 ? R.mipmap.ic_user_circle_sex_male : R.mipmap.ic_user_circle_sex_female;
    }

    /**
     * Callbacks to the screen: replay receives a tapped comment with its row's adapter position,
     * and showRemindUser receives the user id matched from an @-mention tap.
     */
    public interface ReplayAction {
        void replay(DynCommentModel commentModel, int position);

        void showRemindUser(String userId);
    }
}
