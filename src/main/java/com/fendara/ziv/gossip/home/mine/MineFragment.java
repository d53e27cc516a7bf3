/*
 * Shows the user's own profile page: the presenter pushes profile data and wallet balances in
 * through the View methods, and the fragment renders them. Most click handlers open another
 * activity, a web page or a dialog, while copying the ID, applying and the union entry are handed
 * to the presenter. The eye icon's selected state means the amounts are visible, and its tag keeps
 * the latest CurrencyModel so the eye can reveal amounts without another request.
 */
package com.fendara.ziv.gossip.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.NumberHelper;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.home.setting.AboutActivity;
import com.fendara.ziv.gossip.home.setting.SettingActivity;
import com.fendara.ziv.gossip.mall.MallActivity;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.level.LevelActivity;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.gossip.user.profit.UserProfitActivity;
import com.fendara.ziv.gossip.user.recharge.RechargeActivity;
import com.fendara.ziv.gossip.user.sign.SignDialog;
import com.fendara.ziv.gossip.widget.ImageHeadView;
import com.luck.picture.lib.tools.DoubleUtils;

import javax.inject.Inject;

//我的页面Fragment
public class MineFragment extends AppFragment<MineContract.Presenter> implements MineContract.View {
    //控件
    @BindView(R.id.iv_head)
    ImageHeadView iv_head;
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.tv_mine_id)
    TextView tv_mine_id;
    //关注
    @BindView(R.id.tv_mine_follows)
    TextView tv_mine_follows;
    //粉丝
    @BindView(R.id.tv_mine_fans)
    TextView tv_mine_fans;
    //来访
    @BindView(R.id.tv_mine_visitor)
    TextView tv_mine_visitor;
    //足迹
    @BindView(R.id.tv_mine_mark)
    TextView tv_mine_mark;
    //小眼睛
    @BindView(R.id.iv_account_eye)
    ImageView iv_account_eye;
    //账户
    @BindView(R.id.tv_wallet_money)
    TextView tv_wallet_money;
    @BindView(R.id.tv_wallet_gold)
    TextView tv_wallet_gold;
    @BindView(R.id.tv_wallet_silver)
    TextView tv_wallet_silver;

    /**
     * initPresenter dereferences this field, so injection must have happened before that call.
     */
    @Inject
    MinePresenter presenter;

    public static MineFragment newInstance() {
        return new MineFragment();
    }
    @Override
    protected MineContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_home_mine;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // Fills presenter from the app component; it runs after the base class setup.
        AppInject.getAppComponent().inject(this);
    }
    /**
     * 点击自己的信息
     * */
    @OnClick(R.id.iv_head)
    void onClickSelfPage(){
        // Ignores a tap that comes too soon after the previous one, so one quick double tap opens
        // only one page.
        if (DoubleUtils.isFastDoubleClick()) return;
        // The own user id comes from the app view model, not from the data last shown on screen.
        String selfId = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getUser_id();
        PersonPageActivity.start(getContext(),selfId);
    }
    /**
     * 拷贝自己的ID
     * */
    @OnClick({R.id.tv_mine_id,R.id.rl_mine_id})
    void onClickCopyId(View view){
        if (DoubleUtils.isFastDoubleClick()) return;
        // The presenter decides what is copied and how the user is told.
        presenter.copyShowId();
    }
    /**
     * 点击关注
     * */
    @OnClick({R.id.ll_mine_follow,R.id.tv_mine_follows})
    void onClickFollow(View view){
        // Each list handler passes its own list code: follows 1, fans 2, visitors 3, footprints 4.
        PersonListActivity.start(getContext(),1);
    }
    /**
     * 点击粉丝
     * */
    @OnClick({R.id.ll_mine_fans,R.id.tv_mine_fans})
    void onClickFan(View view){
        PersonListActivity.start(getContext(),2);
    }
    /**
     * 点击来访
     * */
    @OnClick({R.id.ll_mine_visitor,R.id.tv_mine_visitor})
    void onClickVisitor(View view){
        PersonListActivity.start(getContext(),3);
    }
    /**
     * 点击足迹
     * */
    @OnClick({R.id.ll_mine_mark,R.id.tv_mine_mark})
    void onClickFoot(View view){
        PersonListActivity.start(getContext(),4);
    }
    /**
     * 点击任务
     * */
    @OnClick(R.id.tv_mine_task)
    void onClickTask(){
        if (DoubleUtils.isFastDoubleClick()) return;
        WebActivity.start(getContext(),"https://pro.app.example/h5/index.html#/task");
    }
    /**
     * 点击推广
     * */
    @OnClick(R.id.ll_my_ads)
    void onClickInvite(){
        if (DoubleUtils.isFastDoubleClick()) return;
        WebActivity.start(getContext(),"https://pro.app.example/h5/index.html#/index");
    }
    /**
     * 点击眼睛
     * */
    @OnClick(R.id.iv_account_eye)
    void onClickWalletEye(){
        // Selected means the amounts are currently shown, so this tap masks all three with
        // asterisks.
        if (iv_account_eye.isSelected()){//闭
            ViewUtils.setText(tv_wallet_money,"***");
            ViewUtils.setText(tv_wallet_gold,"***");
            ViewUtils.setText(tv_wallet_silver,"***");
            iv_account_eye.setSelected(false);
        }else {//开
            // The tag holds the last CurrencyModel from updateCurrency; if none has arrived yet
            // the tap does nothing and the eye stays closed.
            CurrencyModel model = (CurrencyModel) iv_account_eye.getTag();
            if (model == null)return;
            ViewUtils.setText(tv_wallet_money, NumberHelper.getMoneyFromString(model.getMoney()));
            // Numeric counts become strings by concatenation before formatting; diamonds go to
            // tv_wallet_gold and gold to tv_wallet_silver, matching updateCurrency.
            ViewUtils.setText(tv_wallet_gold,NumberHelper.getMoneyFromString(""+model.getDiamonds()));
            ViewUtils.setText(tv_wallet_silver,NumberHelper.getMoneyFromString(""+model.getGold()));
            iv_account_eye.setSelected(true);
        }
    }
    /**
     * 点击钱包
     * */
    @OnClick(R.id.rl_wallet_money)
    void onClickWallet(){
        if (DoubleUtils.isFastDoubleClick()) return;
        UserProfitActivity.start(getContext());
    }
    /**
     * 点击充值
     * */
    @OnClick(R.id.rl_recharge)
    void onClickRecharge(){
        if (DoubleUtils.isFastDoubleClick()) return;
        RechargeActivity.start(getContext());
    }
    /**
     * 签到
     * */
    @OnClick(R.id.ll_mine_sign)
    void onClickSign(){
        if (DoubleUtils.isFastDoubleClick()) return;
        SignDialog dialog = SignDialog.newInstance();
        showDialog(dialog);
    }
    /**
     * 个人商城
     * */
    @OnClick(R.id.ll_mine_mall)
    void onClickMall(){
        if (DoubleUtils.isFastDoubleClick()) return;
        MallActivity.start(getContext());
    }
    /**
     * 申请达人
     * */
    @OnClick(R.id.ll_mine_master)
    void onClickMaster(){
        if (DoubleUtils.isFastDoubleClick()) return;
        presenter.applyForMaster();
    }
    /**
     * 订单中心
     * */
    @OnClick(R.id.ll_mine_order)
    void onClickOrder(){
        if (DoubleUtils.isFastDoubleClick()) return;
        WebActivity.start(getContext(),"https://pro.app.example/h5/index.html#/orderCenter");
    }
    /**
     * 礼物记录
     * */
    @OnClick(R.id.ll_mine_gift_record)
    void onClickGiftRecord(){
        if (DoubleUtils.isFastDoubleClick()) return;
        WebActivity.start(getContext(),"https://pro.app.example/h5/index.html#/giftCash");
    }
    /**
     * 等级
     * */
    @OnClick(R.id.ll_mine_level)
    void onClickLevel(){
        if (DoubleUtils.isFastDoubleClick()) return;
        LevelActivity.start(getContext());
    }
    /**
     * 设置
     * */
    @OnClick(R.id.ll_mine_setting)
    void onClickSetting(){
        if (DoubleUtils.isFastDoubleClick()) return;
        SettingActivity.start(getContext());
    }
    /**
     * 关于我们
     * */
    @OnClick(R.id.ll_about)
    void onClickAbout(){
        if (DoubleUtils.isFastDoubleClick()) return;
        AboutActivity.start(getContext());
    }
    /**
     * 工会
     * */
    @OnClick(R.id.ll_union)
    void onClickUnion(){
        if (DoubleUtils.isFastDoubleClick()) return;
        presenter.myUnion();
    }
    //V层
    @Override
    public void updateUserInfo(UserModel data) {
        // Draws the avatar with its head frame, then fills the name, the ID with an "ID:" prefix,
        // and the four counters.
        iv_head.setHeadAndBorder(data.getPic(),data.getHead_frame_uri());
        ViewUtils.setText(tv_mine_name,data.getNickname());
        ViewUtils.setText(tv_mine_id,"ID:"+data.getShowId());
        ViewUtils.setText(tv_mine_follows,data.getFollow_num());
        ViewUtils.setText(tv_mine_fans,data.getFans_num());
        ViewUtils.setText(tv_mine_visitor,data.getVisitor());
        ViewUtils.setText(tv_mine_mark,data.getFoot_mark());
    }

    @Override
    public void updateCurrency(CurrencyModel data) {
        // The data is stored every time, but the text is only refreshed when the eye is open.
        iv_account_eye.setTag(data);
        // For example, with the eye closed a new balance arrives: the tag is updated, the text
        // stays masked, and the next tap on the eye shows the new amounts.
        if (iv_account_eye.isSelected()){
            ViewUtils.setText(tv_wallet_money,NumberHelper.getMoneyFromString(data.getMoney()));
            ViewUtils.setText(tv_wallet_gold,NumberHelper.getMoneyFromString(""+data.getDiamonds()));
            ViewUtils.setText(tv_wallet_silver,NumberHelper.getMoneyFromString(""+data.getGold()));
        }
    }

}
