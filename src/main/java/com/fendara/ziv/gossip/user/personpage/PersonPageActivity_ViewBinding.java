/*
 * Binds the person-page activity's view fields to views found by id under a root view, and routes
 * taps on seven of those views to the activity's handler methods. The constructor must finish
 * before the activity touches any bound field. unbind reverses the work: it nulls every field it
 * set and detaches every listener, and it can run only once. The seven clickable views are also
 * kept in private fields so that unbind can reach them, including back and chat, which have no
 * field on the activity.
 */
package com.fendara.ziv.gossip.user.personpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.widget.ImageHeadView;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonPageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. unbind sets it to null, and that null is also how a
   * second unbind call is detected.
   */
  private PersonPageActivity target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners later.
   */
  private View moreView;
  private View editorView;
  private View lookForView;
  private View followView;
  private View headView;
  private View backView;
  private View chatView;

  /**
   * Searches from the window's decor view, so every id below must already exist in the activity's
   * content hierarchy (after setContentView); otherwise the first missing id throws.
   */
  public PersonPageActivity_ViewBinding(PersonPageActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public PersonPageActivity_ViewBinding(final PersonPageActivity target, View source) {
    this.target = target;

    // If the id is absent or the view is of another type, findRequiredViewAsType throws, and its
    // message uses the quoted description to name the field.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.nav_indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    // container_action is bound as a plain View, so no type check is made.
    target.container_action = Utils.findRequiredView(source, R.id.container_action, "field 'container_action'");
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // covers both uses of this id.
    view = Utils.findRequiredView(source, R.id.v_person_action_more, "field 'v_person_action_more' and method 'onClickMore'");
    // castView checks the found view against ImageView separately from the lookup, so a wrong type
    // fails here rather than at the lookup above.
    target.v_person_action_more = Utils.castView(view, R.id.v_person_action_more, "field 'v_person_action_more'", ImageView.class);
    moreView = view;
    // The debouncing listener drops a repeat tap that arrives in quick succession, so a fast
    // double tap reaches onClickMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_person_editor, "field 'v_person_editor' and method 'onClickEdit'");
    // v_person_editor and iv_look_for_ta are stored as plain View, without a cast.
    target.v_person_editor = view;
    editorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look_for_ta, "field 'iv_look_for_ta' and method 'onClickLookFor'");
    target.iv_look_for_ta = view;
    lookForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLookFor();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'iv_follow' and method 'onClickFollow'");
    target.iv_follow = Utils.castView(view, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollow();
      }
    });
    target.iv_person_info_bg = Utils.findRequiredViewAsType(source, R.id.iv_person_info_bg, "field 'iv_person_info_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onShowHeaderImg'");
    // The head view must be an ImageHeadView, not just an ImageView, or the cast fails.
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageHeadView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowHeaderImg();
      }
    });
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_uid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tv_uid'", TextView.class);
    target.tv_follow_num = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tv_follow_num'", TextView.class);
    target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.iv_grow = Utils.findRequiredViewAsType(source, R.id.iv_grow, "field 'iv_grow'", ImageView.class);
    target.iv_wealth = Utils.findRequiredViewAsType(source, R.id.iv_wealth, "field 'iv_wealth'", ImageView.class);
    target.iv_charm = Utils.findRequiredViewAsType(source, R.id.iv_charm, "field 'iv_charm'", ImageView.class);
    target.tag_layout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tag_layout'", TagFlowLayout.class);
    // Back and chat are bound for their click methods only; the activity has no field for them, so
    // backView and chatView hold the only references.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onClickChat'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChat();
      }
    });
  }

  @Override
  public void unbind() {
    PersonPageActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call fails at the check above
    // even if this one stops partway.
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.tv_nickname = null;
    target.container_action = null;
    target.v_person_action_more = null;
    target.v_person_editor = null;
    target.iv_look_for_ta = null;
    target.iv_follow = null;
    target.iv_person_info_bg = null;
    target.iv_head = null;
    target.iv_sex = null;
    target.tv_uid = null;
    target.tv_follow_num = null;
    target.tv_fans_num = null;
    target.tv_signature = null;
    target.iv_grow = null;
    target.iv_wealth = null;
    target.iv_charm = null;
    target.tag_layout = null;

    // Removing each listener lets the views drop the anonymous listeners, which hold a reference
    // to the activity.
    moreView.setOnClickListener(null);
    moreView = null;
    editorView.setOnClickListener(null);
    editorView = null;
    lookForView.setOnClickListener(null);
    lookForView = null;
    followView.setOnClickListener(null);
    followView = null;
    headView.setOnClickListener(null);
    headView = null;
    backView.setOnClickListener(null);
    backView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
