/*
 * Finds each view field of the detail activity in a layout, wires eight click handlers that call
 * activity methods, and undoes all of it in unbind. Every lookup throws if its id is absent or the
 * view has the wrong type, and the message names the field. Views that get a click handler are
 * also kept in the view7f… fields so unbind can detach their listeners. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeat clicks. Binding happens once in the
 * constructor, and unbind may run only once after it.
 */
package com.fendara.ziv.gossip.dynamic.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.dynamic.widget.emoji.EmojiFrameLayout;
import com.fendara.ziv.gossip.widget.ImageHeadView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private DynamicDetailActivity target;

  /**
   * Holds the tv_zan view so unbind can clear its click listener. The other view7f… fields play
   * the same role for their own views.
   */
  private View view7f090620;

  private View view7f090213;

  private View view7f09007e;

  private View view7f090083;

  private View view7f09023d;

  private View view7f09033b;

  private View view7f09027a;

  private View view7f09008b;

  /**
   * The decor view is used as the search root, so this constructor must run after the activity has
   * set its content view, or every required lookup fails.
   */
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the cast
    // fails. A layout change that drops or retypes a view therefore fails here, when the screen
    // opens.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.v_main = Utils.findRequiredView(source, R.id.v_main, "field 'v_main'");
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageHeadView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", ExpandableTextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // tv_zan is both a field and a click target. It is fetched once as a plain View and then cast
    // for the field, so the field and the listener refer to the same object. The description
    // string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'onClickLike'");
    target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    view7f090620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'iv_follow' and method 'onClickFollow'");
    // Assigned without a cast, so the field is only known to be a View.
    target.iv_follow = view;
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFollow();
      }
    });
    target.tv_commentCount = Utils.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'tv_commentCount'", TextView.class);
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
    target.recycler_four = Utils.findRequiredViewAsType(source, R.id.recycler_four, "field 'recycler_four'", RecyclerView.class);
    // rf_video and fl_likes are stored as plain Views. Only visibility-level operations are typed
    // here.
    target.rf_video = Utils.findRequiredView(source, R.id.rf_video, "field 'rf_video'");
    target.fl_likes = Utils.findRequiredView(source, R.id.fl_likes, "field 'fl_likes'");
    target.recycler_likes = Utils.findRequiredViewAsType(source, R.id.recycler_likes, "field 'recycler_likes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_likes, "field 'more_likes' and method 'onClickMoreLike'");
    target.more_likes = view;
    view7f09033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMoreLike();
      }
    });
    target.recycler_comment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recycler_comment'", RecyclerView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.iv_video_play = Utils.findRequiredView(source, R.id.iv_video_play, "field 'iv_video_play'");
    // The field name and the id differ here. inputLayout is bound to include_chat_input, so a
    // rename has to change the id, not the field name.
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.include_chat_input, "field 'inputLayout'", ViewGroup.class);
    target.et_chat_input = Utils.findRequiredViewAsType(source, R.id.et_chat_input, "field 'et_chat_input'", EditText.class);
    target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoticon_picker_view, "field 'emoticonPickerView'", EmojiFrameLayout.class);

    // This and the next four views only receive click handlers. The activity keeps no field for
    // them, and they are remembered only so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_action, "method 'onClickMore'");
    view7f09023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emoji, "method 'showEmoji'");
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showEmoji();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_at, "method 'showAtView'");
    view7f09007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAtView();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'publishComment'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publishComment();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind call throw at
    // once, instead of clearing listeners on views that are already null.
    DynamicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views so that, after unbind, no field points at a
    // layout that may be gone.
    target.root = null;
    target.v_main = null;
    target.sw_refresh = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.tv_createTime = null;
    target.tv_city = null;
    target.iv_avatar = null;
    target.tv_content = null;
    target.tv_comment = null;
    target.tv_zan = null;
    target.iv_follow = null;
    target.tv_commentCount = null;
    target.recycler_pic = null;
    target.recycler_four = null;
    target.rf_video = null;
    target.fl_likes = null;
    target.recycler_likes = null;
    target.more_likes = null;
    target.recycler_comment = null;
    target.iv_cover = null;
    target.iv_video_play = null;
    target.inputLayout = null;
    target.et_chat_input = null;
    target.emoticonPickerView = null;

    // Each anonymous listener captured the final target parameter. Clearing the listener removes
    // the view's path back to the activity, and the field is nulled afterwards.
    view7f090620.setOnClickListener(null);
    view7f090620 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
