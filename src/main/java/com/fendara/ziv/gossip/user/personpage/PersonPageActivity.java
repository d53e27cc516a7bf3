/*
 * Shows one user's profile page. The user id arrives as an intent extra and is given to the
 * injected PersonPagePresenter, which calls back into updatePersonView, setFollowState and
 * isSelfPage to fill the header, follow icon and action buttons. Below a collapsing header, a
 * ViewPager holds three fragments tied to a tab indicator. Clicks either open other screens or
 * delegate to the presenter. initPresenter reads the presenter field that injection in
 * initViewAndData fills, so it relies on the base activity calling initViewAndData first.
 */
package com.fendara.ziv.gossip.user.personpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.ImagePagerViewFragment;
import com.fendara.appcomm.config.Sex;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.MoreFragment;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.base.adapter.AdapterFragment;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.LevelHelper;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.user.personpage.about.AboutTaFragment;
import com.fendara.ziv.gossip.user.personpage.dynamic.PersonDynamicFragment;
import com.fendara.ziv.gossip.user.personpage.edit.PersonEditActivity;
import com.fendara.ziv.gossip.user.personpage.gift.GiftWallFragment;
import com.fendara.ziv.gossip.widget.ImageHeadView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class PersonPageActivity extends AppActivity<PersonPageContract.Presenter> implements PersonPageContract.View {

    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.nav_indicator)
    MagicIndicator indicator;
    @Inject
    PersonPagePresenter presenter;
    @BindView(R.id.v_person_editor)
    View v_person_editor;
    @BindView(R.id.container_action)
    View container_action;
    @BindView(R.id.iv_look_for_ta)
    View iv_look_for_ta;
    @BindView(R.id.v_person_action_more)
    ImageView v_person_action_more;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.iv_person_info_bg)
    ImageView iv_person_info_bg;
    @BindView(R.id.iv_head)
    ImageHeadView iv_head;
    @BindView(R.id.iv_grow)
    ImageView iv_grow;
    @BindView(R.id.iv_wealth)
    ImageView iv_wealth;
    @BindView(R.id.iv_charm)
    ImageView iv_charm;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_uid)
    TextView tv_uid;
    @BindView(R.id.tv_follow_num)
    TextView tv_follow_num;
    @BindView(R.id.tv_fans_num)
    TextView tv_fans_num;
    @BindView(R.id.tag_layout)
    TagFlowLayout tag_layout;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.iv_follow)
    ImageView iv_follow;

    /**
     * Read from the intent in initParams and passed on to the presenter, the page fragments, the
     * more dialog and chat; null if the extra was not set.
     */
    private String user_id;

    public static void start(Context context, String user_id) {
        start(context, user_id, null);
    }

    public static void start(Context context, String user_id, Bundle options) {
        Intent intent = new Intent(context, PersonPageActivity.class);
        // This key must match the one initParams reads back.
        intent.putExtra("INTENT_EXTRA_USER_ID", user_id);
        context.startActivity(intent, options);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_person_page;
    }

    @Override
    protected void initParams(Bundle bundle) {
        user_id = bundle.getString("INTENT_EXTRA_USER_ID");
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
        // verticalOffset is 0 when the header is fully open and grows negative as it collapses.
        // The toolbar gets person_toolbar_color and shows its title only once the header has moved
        // at least 266 dp. For example, at -300 dp it is coloured, while at 0 or -100 dp it stays
        // clear with the title hidden.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    toolbar.setBackgroundResource(0);
                    toolbar_title.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= DisplayUtil.dp2px(266.0F)) {
                    toolbar.setBackgroundResource(R.color.person_toolbar_color);
                    toolbar_title.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setBackgroundResource(0);
                    toolbar_title.setVisibility(View.GONE);
                }
            }
        });

        // The fragment order must match the tab order of PersonPageBarAdapter, because selectItem
        // passes the tab index straight to the ViewPager.
        viewPager.setAdapter(new AdapterFragment(getSupportFragmentManager(), getFragments()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(getCommonNavigatorAdapter());
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
        // A limit of 3 is at least the number of pages, so all three stay alive and switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected PersonPageContract.Presenter initPresenter() {
        // attachView receives user_id, so initParams has to have run before this.
        presenter.attachView(this, user_id);
        return presenter;
    }

    @Override
    protected void initViewEvent() {

    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.v_person_action_more)
    void onClickMore() {
        FragmentHelper.showDialog(MoreFragment.newInstance(user_id), getSupportFragmentManager());
    }

    @OnClick(R.id.v_person_editor)
    void onClickEdit() {
        PersonEditActivity.start(this);
    }

    @OnClick(R.id.iv_head)
    void onShowHeaderImg() {
        // headUrl is null until updatePersonView runs, so taps before the profile arrives, or with
        // an empty picture address, do nothing.
        if (!TextUtils.isEmpty(headUrl)) {
            ImagePagerViewFragment imagePagerViewFragment = new ImagePagerViewFragment();
            imagePagerViewFragment.setImageUrl(headUrl);
            showDialog(imagePagerViewFragment);
        }
    }

    @OnClick(R.id.iv_follow)
    void onClickFollow() {
        // A repeat tap that comes too soon after the previous one is dropped, so the presenter is
        // not asked to follow twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        presenter.follow();
    }

    @OnClick(R.id.iv_look_for_ta)
    void onClickLookFor() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        presenter.lookForTA();
    }

    @OnClick(R.id.container_chat)
    void onClickChat() {
        P2PActivity.start(this, user_id);
    }

    /**
     * Kept so updatePersonView can pass the loaded user to the first page; it is replaced each
     * time getFragments runs.
     */
    private AboutTaFragment aboutTaFragment;
    /**
     * Picture address shown full-size when the avatar is tapped; set in updatePersonView.
     */
    private String headUrl;

    private List<Fragment> getFragments() {
        aboutTaFragment = AboutTaFragment.newInstance();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(aboutTaFragment);
        fragments.add(PersonDynamicFragment.newInstance(user_id));
        fragments.add(GiftWallFragment.newInstance(user_id));
        return fragments;
    }

    /**
     * selectItem turns a tab tap into a page change, while ViewPagerHelper.bind makes the
     * indicator follow swipes.
     */
    protected CommonNavigatorAdapter getCommonNavigatorAdapter() {
        return new PersonPageBarAdapter() {
            @Override
            public void selectItem(int index) {
                viewPager.setCurrentItem(index);
            }
        };
    }

    /**
     * Shows the edit entry and hides the more button and the action container.
     */
    @Override
    public void isSelfPage() {
        ViewUtils.setVisible(v_person_editor, true);
        ViewUtils.setVisible(v_person_action_more, false);
        ViewUtils.setVisible(container_action, false);
    }

    @Override
    public void setFollowState(boolean isFollow) {
        // Uses the same two icons as the is_follow check in updatePersonView, so the presenter can
        // change the follow icon without a full profile update.
        if (isFollow){
            iv_follow.setImageResource(R.mipmap.ic_se_person_follow_true);
        }else {
            iv_follow.setImageResource(R.mipmap.ic_se_person_follow_false);
        }
    }

    @Override
    public void updatePersonView(UserModel userModel) {
        ViewUtils.setText(toolbar_title, userModel.getNickname());
        ViewUtils.setText(tv_nickname, userModel.getNickname());
        // The look-for button shows only when the user has a non-empty room id.
        ViewUtils.setVisible(iv_look_for_ta, !TextUtils.isEmpty(userModel.getRoom_id()));
        // Sex.getSex turns the raw value into a Sex whose getImg supplies the icon.
        Sex sex = Sex.getSex(userModel.getSex());
        iv_sex.setImageResource(sex.getImg());
        ViewUtils.setText(tv_uid, userModel.getShowId());
        // The counts are shown after a fixed label and a space, for example a follow count of 12
        // gives the label followed by " 12".
        ViewUtils.setText(tv_follow_num, "关注 " + userModel.getFollow_num());
        ViewUtils.setText(tv_fans_num, "粉丝 " + userModel.getFans_num());
        ViewUtils.setText(tv_signature, userModel.getSignature());
        // Only is_follow equal to 1 counts as followed; any other value shows the not-followed
        // icon.
        if (userModel.getIs_follow() == 1) {
            iv_follow.setImageResource(R.mipmap.ic_se_person_follow_true);
        }else {
            iv_follow.setImageResource(R.mipmap.ic_se_person_follow_false);
        }
        //背景
        GlideApp.with(PersonPageActivity.this).load(userModel.getCover())
                .placeholder(R.mipmap.ic_person_info_bg)
                .error(R.mipmap.ic_person_info_bg)
                .into(iv_person_info_bg);
        // Saved before drawing the avatar so onShowHeaderImg opens the same picture that is shown.
        headUrl = userModel.getPic();
        //头像
        iv_head.setHeadAndBorder(userModel.getPic(), userModel.getHead_frame_uri());
        // LevelHelper turns each level number into an icon source that Glide loads into its view.
        GlideApp.with(PersonPageActivity.this).load(LevelHelper.getGrowIcon(userModel.getGrowLevel())).into(iv_grow);
        GlideApp.with(PersonPageActivity.this).load(LevelHelper.getWealthIcon(userModel.getWealthLevel())).into(iv_wealth);
        GlideApp.with(PersonPageActivity.this).load(LevelHelper.getCharmIcon(userModel.getCharmLevel())).into(iv_charm);

        // Each label gets a new TextView inflated from tag_personal_label. tag_layout supplies its
        // layout params but it is not attached, since the flow layout adds the returned view
        // itself.
        TagAdapter tagAdapter = new TagAdapter<String>(userModel.getPersonal_label()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(PersonPageActivity.this).inflate(R.layout.tag_personal_label, tag_layout, false);
                tv.setText(s);
                return tv;
            }
        };
        tag_layout.setAdapter(tagAdapter);
        // Skips the about page when getFragments has not yet created it.
        if (aboutTaFragment != null){
            aboutTaFragment.bindData(userModel);
        }
    }
}
