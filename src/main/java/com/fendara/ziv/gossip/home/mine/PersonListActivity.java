/*
 * Hosts one of four person lists in a single screen. start puts an int type into the launching
 * Intent, and initParams reads it back. initViewAndData then picks the matching fragment and
 * toolbar title and swaps the fragment into fl_fragment. The screen has no presenter of its own.
 */
package com.fendara.ziv.gossip.home.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.base.fragment.EmptyFragment;
import com.fendara.ziv.gossip.home.mine.fan.FanListFragment;
import com.fendara.ziv.gossip.home.mine.follow.FollowListFragment;
import com.fendara.ziv.gossip.home.mine.foot.FootListFragment;
import com.fendara.ziv.gossip.home.mine.visitor.VisitorListFragment;

public class PersonListActivity extends AppActivity {
  /**
   * Extra key used by both start and initParams; both must use the same key for the type to
   * arrive.
   */
  private static final String PERSON_TYPE = "PERSON_TYPE";
  private int type;
  @BindView(R.id.tv_toolbar_title)
  TextView tv_toolbar_title;

  public static void start(Context context, int type) {
    Intent intent = new Intent(context, PersonListActivity.class);
    intent.putExtra(PERSON_TYPE, type);
    context.startActivity(intent);
  }

  @Override
  protected int initLayoutRes() {
    return R.layout.activity_person_list;
  }

  @Override
  protected IPresenter.Presenter initPresenter() {
    return null;
  }

  @Override
  protected void initParams(Bundle bundle) {
    super.initParams(bundle);
    // Defaults to 0 when the extra is missing, which falls through to the EmptyFragment branch.
    type = bundle.getInt(PERSON_TYPE, 0);
  }

  @Override
  protected void initViewAndData() {
    AppFragment fragment;
    // Starts empty, so an unknown type such as 0 or 5 shows an EmptyFragment under a blank toolbar
    // title.
    String title = "";
    // 1 follows, 2 fans, 3 visitors, 4 footprints
    if (type == 1) {
      fragment = FollowListFragment.newInstance();
      title = "我的关注";
    } else if (type == 2) {
      fragment = FanListFragment.newInstance();
      title = "我的粉丝";
    } else if (type == 3) {
      fragment = VisitorListFragment.newInstance();
      title = "我的访客";
    } else if (type == 4) {
      fragment = FootListFragment.newInstance();
      title = "我的足迹";
    } else {
      fragment = new EmptyFragment();
    }

    // The container id is set on the fragment before replaceFragment, which receives only the
    // fragment.
    fragment.setRes(R.id.fl_fragment);
    replaceFragment(fragment);
    tv_toolbar_title.setText(title);
  }

  /**
   * The toolbar back arrow behaves the same as the system back action.
   */
  @OnClick(R.id.iv_toolbar_back)
  void onClickBack() {
    onBackPressed();
  }
}
