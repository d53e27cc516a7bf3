/*
 * Shows a popup for choosing a gift, a count and one or more seated recipients, then hands the
 * send to a listener. Gift categories load from RoomRepository into tabs, with one extra tab
 * appended locally for the user's bag. Each tab switch reloads the grid from gifts, coupon props
 * or bag items, and rebuilds it through AbstractGridWindow. Recipient choice lives as checked
 * flags on the shared SeatModel list, which is read back on submit. A send closes the
 * sendGiftResponsed gate and disables the button until setSendGiftEnable reopens them. The window
 * then either dismisses or asks the listener for a repeat-send animation.
 */
package com.fendara.ziv.gossip.room.gift;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.commutils.CollectionUtil;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.room.dialog.RoomLuckyBagDialog;
import com.fendara.ziv.gossip.room.dialog.RoomLuckyBoxDialog;
import com.fendara.ziv.gossip.room.dialog.RoomLuckyStarDialog;
import com.fendara.ziv.gossip.room.dialog.SendAllGiftDialog;
import com.fendara.ziv.gossip.room.model.CouponProp;
import com.fendara.ziv.gossip.room.model.GiftCategoryModel;
import com.fendara.ziv.gossip.room.model.GiftModel;
import com.fendara.ziv.gossip.room.model.SeatModel;
import com.fendara.ziv.gossip.room.room.RoomMainPresenter;
import com.fendara.ziv.gossip.room.widget.AbstractGridWindow;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;
import com.fendara.ziv.gossip.user.recharge.RechargeActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid popup over GiftModel items that also handles its own clicks for the count label, the send
 * button and the send-all label.
 */
public class GiftWindow extends AbstractGridWindow<GiftModel> implements View.OnClickListener {


    /**
     * Type codes matched against GiftModel.getType() to pick the item layout, the count menu, the
     * validation rules and the listener method; the value 3 also serves as the category id of the
     * bag tab.
     */
    public static final int GIFT_TYPE_COMMON = 1;//普通礼物
    public static final int GIFT_TYPE_LUCKY_BOX = 2;//幸运礼物
    public static final int GIFT_TYPE_LUCKY_BAG = 3;//背包礼物
    public static final int GIFT_TYPE_LUCKY_STAR = 5;//幸运星道具
    public static final int GIFT_TYPE_COUPON = 1001;//优惠券道具
    public static final int GIFT_TYPE_STORE = 1002;//仓库交易
    public static final int GIFT_TYPE_LUCK = 1003;//幸运礼物
    /**
     * Shared with the seat adapter: checked flags are written onto these SeatModel objects and
     * read back by pickSelectedUsers, so no separate selection set is kept.
     */
    private List<SeatModel> seatedUserList;//座位上的人
    /**
     * Reused as one instance: pickSelectedUsers clears and refills it, and the send-all dialog
     * later reads its first element.
     */
    private List<SeatModel> selectedUserList = new ArrayList<>();
    private SeatModel defaultReceiver;//默认接收礼物的人
    private RecyclerView rvUserList;
    private GiftModel checkedGift;//选中礼物
    private SeatUserListAdapter userAdapter;
    /**
     * Starts at 0 and is reset to 0 on each tab switch, so createItem auto-checks the item at this
     * position whenever a grid is built.
     */
    private int checkedPosition;//已选中的礼物位置
    private View checkedView;//已选中的礼物视图

    /***整体布局***/
    private View vEntry;//整个礼物的入口
    private View iv_luck_draw;//幸运礼物
    private View iv_luck_bag;//中奖背包
    private View iv_luck_star;//幸运星
    private TabLayout tab_gift_type;
    private View tab_bag;//背包
    private TextView tvGiftNum;/*礼物数量*/
    private TextView tv_send_all;/*背包 赠送*/
    private View v_send_all;/*背包 整体布局*/
    private TextView tv_package_value;/*背包 总价值*/
    /**
     * Sum of diamonds times count over the bag list, shown in the send-all confirmation dialog.
     */
    private int allGiftCount;/*背包礼物 总价值*/
    private RoomMainPresenter presenter;
    private RoomRepository roomRepository;
    private CompositeDisposable compositeDisposable;
    private Button btnSubmit;
    private TextView tvCouponExpireTime;
    private LinearLayout layoutLinLoading;
    private LinearLayout layoutLinEmpty;
    /**********金币钻石********/
    private View vCurrency;/*金币类型的 所有布局都显示 仅仅表示 钻石 金币数量的布局*/
    private TextView tvGoldNum, tvSilverNum;/*钻石 金币数量*/
    private View vToRecharge;/*去充值*/
    private CurrencyModel currency;

    private SendGiftListener sendGiftListener;
    /**
     * Gate against overlapping sends: cleared when a send is handed to the listener, set again
     * only by setSendGiftEnable, and checked by onClickGridItem.
     */
    private boolean sendGiftResponsed = true;//是否响应了送礼
    private CheckBox cb_all_user;//全麦
    /**
     * Count to send; -1 means all remaining, and a bag send then substitutes the item's stock.
     */
    private int gift_num;

    /**
     * Any null seat list becomes empty in initData, and a non-null default receiver is appended to
     * it already checked.
     */
    public GiftWindow(Context context, List<SeatModel> seatedUserList, SeatModel defaultReceiver) {
        super(context, null);
        this.seatedUserList = seatedUserList;
        this.defaultReceiver = defaultReceiver;
        compositeDisposable = new CompositeDisposable();
        initData();

    }


    /**
     * Category loading starts only here, so the tabs and the first grid appear after a presenter
     * is set; grid clicks and send-all also call into this presenter.
     */
    public void setPresenter(RoomMainPresenter presenter) {
        this.presenter = presenter;
        requestGiftCategory();
    }

    @Override
    protected void init() {
        super.init();
        initView();
    }

    /**
     * Disposing the CompositeDisposable cancels pending balance and list requests, and RxJava also
     * disposes at once anything added to it later.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        compositeDisposable.dispose();
    }

    /**
     * Binds views, wires listeners and sets the starting count; the three lucky entry icons stay
     * hidden until setGiftChecked shows the one that matches the checked gift's type.
     */
    private void initView() {
        vEntry = mView.findViewById(R.id.v_entry);
        iv_luck_draw = mView.findViewById(R.id.iv_luck_draw);
        iv_luck_bag = mView.findViewById(R.id.iv_luck_bag);
        iv_luck_star = mView.findViewById(R.id.iv_luck_star);
        rvUserList = mView.findViewById(R.id.rv_user_list);
        cb_all_user = mView.findViewById(R.id.cb_all_user);
        tab_gift_type = mView.findViewById(R.id.tab_gift_type);
        tab_bag = mView.findViewById(R.id.tab_bag);
        vCurrency = mView.findViewById(R.id.ll_gift_value);
        tvGoldNum = mView.findViewById(R.id.tv_gold_num);
        tvSilverNum = mView.findViewById(R.id.tv_silver_num);
        vToRecharge = mView.findViewById(R.id.v_to_recharge);
        tvCouponExpireTime = mView.findViewById(R.id.tv_coupon_expire_time);
        v_send_all = mView.findViewById(R.id.v_send_all);
        tv_send_all = mView.findViewById(R.id.tv_send_all);
        tv_package_value = mView.findViewById(R.id.tv_package_value);
        tv_send_all.setOnClickListener(this);
        tvGiftNum = mView.findViewById(R.id.tv_gift_num);
        tvGiftNum.setOnClickListener(this);
        btnSubmit = mView.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        layoutLinLoading = mView.findViewById(R.id.layout_lin_loading);
        layoutLinEmpty = mView.findViewById(R.id.layout_lin_empty);

        /*用户列表*/
        rvUserList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        userAdapter = new SeatUserListAdapter();
        rvUserList.setAdapter(userAdapter);

        // Hidden up front; setGiftChecked makes one of these visible for a lucky box, lucky bag or
        // lucky star gift.
        iv_luck_draw.setVisibility(View.GONE);//先隐藏
        iv_luck_bag.setVisibility(View.GONE);
        iv_luck_star.setVisibility(View.GONE);
        // Tapping the backdrop area closes the window.
        vEntry.setOnClickListener(v -> {
            dismiss();
        });
        iv_luck_draw.setOnClickListener(v -> {
            FragmentHelper.showDialog(
                    RoomLuckyBoxDialog.newInstance(),
                    ((AppActivity) mContext).getSupportFragmentManager());
        });

        iv_luck_bag.setOnClickListener(view -> {
            FragmentHelper.showDialog(
                    RoomLuckyBagDialog.newInstance(),
                    ((AppActivity) mContext).getSupportFragmentManager());
        });
        iv_luck_star.setOnClickListener(view -> {
            FragmentHelper.showDialog(
                    RoomLuckyStarDialog.newInstance(),
                    ((AppActivity) mContext).getSupportFragmentManager());
        });
        // Position indexes seatedUserList, the same list given to the adapter, so the flag lands
        // on the SeatModel that pickSelectedUsers later scans.
        userAdapter.setOnUserCheckedChangeListener(new SeatUserListAdapter.OnUserCheckedChangeListener() {
            @Override
            public void onChange(int position, boolean checked) {
                seatedUserList.get(position).setChecked(checked);
            }
        });
        // Ignored until a gift is checked; otherwise it pushes the state into the adapter's
        // all-check mode and onto every seat, then redraws the list.
        cb_all_user.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                if (checkedGift == null) {
                    return;
                }
                userAdapter.setAllCheckMode(checked);
                for (SeatModel viewModel : seatedUserList) {
                    viewModel.setChecked(checked);
                }
                userAdapter.notifyDataSetChanged();
            }
        });

        ViewUtils.addDoubleClick(vToRecharge, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RechargeActivity.start(mContext);

            }
        });

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });

        // Count starts at 1 and is reset to 1 on every tab switch and grid click.
        setGiftNum("1", 1);

    }


    /**
     * Clears stale checks, then appends the default receiver as the only checked seat and hides
     * the select-all box, because a fixed receiver leaves nothing to select across seats.
     */
    private void initData() {
        roomRepository = AppInject.getAppComponent().getRoomRepository();
        if (seatedUserList == null) {
            seatedUserList = new ArrayList<>();
        }
        for (SeatModel viewModel : seatedUserList) {
            viewModel.setChecked(false);
        }
        if (defaultReceiver != null) {
            defaultReceiver.setChecked(true);
            seatedUserList.add(defaultReceiver);
            cb_all_user.setVisibility(View.GONE);
        }
        userAdapter.addData(seatedUserList);
        // The balance fetched here is needed before submit, which compares the chosen gift's cost
        // against it.
        requestGoldAndDiamond();

    }


    /**
     * Stores the currency model for the submit balance check; the diamonds count goes into
     * tvGoldNum and the gold count into tvSilverNum. On error it shows the message and leaves
     * currency unchanged.
     */
    private void requestGoldAndDiamond() {
        new GetCurrencyTask(AppInject.getAppComponent().getUserRepository())
                .execute(null, new DefObserver<CurrencyModel>(compositeDisposable) {
                    @Override
                    public void onNext(CurrencyModel currencyModel) {
                        currency = currencyModel;
                        tvGoldNum.setText(String.valueOf(currencyModel.getDiamonds()));
                        tvSilverNum.setText(String.valueOf(currencyModel.getGold()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showMsg(e.getMessage());
                    }
                });
    }

    /**
     * Loads the categories, appends the bag tab, builds one tab per category, then registers the
     * switch listener and loads the first category's gifts.
     */
    private void requestGiftCategory() {
        Disposable d = roomRepository.getGiftCategory().subscribe(
                new Consumer<List<GiftCategoryModel>>() {
                    @Override
                    public void accept(List<GiftCategoryModel> giftCategoryModels) throws Exception {
                        GiftCategoryModel categoryModel = new GiftCategoryModel();
                        categoryModel.setGift_category_id(3);
                        categoryModel.setCategory_name("背包");
                        // The appended tab has id 3, equal to GIFT_TYPE_LUCKY_BAG, which routes it
                        // to the bag branch in onTabSelected. Because it is always added, the list
                        // is never empty when get(0) runs below.
                        giftCategoryModels.add(categoryModel);//另外手动加的背包

                        // Tabs are added in list order, so a tab's position is also its index in
                        // giftCategoryModels, which onTabSelected relies on.
                        for (int i = 0; i < giftCategoryModels.size(); i++) {
                            TabLayout.Tab tabAt = tab_gift_type.newTab().setText(giftCategoryModels.get(i).getCategory_name());
                            tab_gift_type.addTab(tabAt);
                        }
                        // TabLayout selects the first tab while tabs are being added, before this
                        // listener exists, so the first grid must be loaded by the explicit call
                        // after this block.
                        tab_gift_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // Drops the previous selection and page so the new list starts
                                // with its first item checked and a count of 1.
                                checkedGift = null;
                                checkedPosition = 0;
                                checkedView = null;
                                resetPagerPosition();
                                setGiftNum("1", 1);
                                int category = giftCategoryModels.get(tab.getPosition()).getGift_category_id();
                                // Coupon tab: hides the balance and recharge entry, shows the
                                // expiry line and loads props.
                                if (category == 4) {//优惠券分类
                                    vCurrency.setVisibility(View.GONE);
                                    vToRecharge.setVisibility(View.GONE);
                                    tvCouponExpireTime.setVisibility(View.VISIBLE);
                                    v_send_all.setVisibility(View.GONE);
                                    requestCouponList();
                                } else if (category == GIFT_TYPE_LUCKY_BAG) {
                                    vCurrency.setVisibility(View.GONE);
                                    vToRecharge.setVisibility(View.GONE);
                                    tvCouponExpireTime.setVisibility(View.GONE);
                                    v_send_all.setVisibility(View.VISIBLE);
                                    requestBagList();
                                } else {
                                    vCurrency.setVisibility(View.VISIBLE);
                                    vToRecharge.setVisibility(View.VISIBLE);
                                    tvCouponExpireTime.setVisibility(View.GONE);
                                    v_send_all.setVisibility(View.GONE);
                                    requestGiftList(category);
                                }
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                        // With the server returning no categories, this loads the bag id 3 through
                        // requestGiftList rather than requestBagList.
                        requestGiftList(giftCategoryModels.get(0).getGift_category_id());//当加载成功后，默认加载第一个列表

                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastHelper.showMsg(e.getMessage());
                    }
                });
        compositeDisposable.add(d);
    }

    /**
     * Shows loading and hides the empty state; initViewPager hides loading on success, and the
     * error path hides it itself.
     */
    private void requestGiftList(int category) {
        layoutLinLoading.setVisibility(View.VISIBLE);
        layoutLinEmpty.setVisibility(View.GONE);
        Disposable d = roomRepository.getGiftList(category).subscribe(
                new Consumer<List<GiftModel>>() {
                    @Override
                    public void accept(List<GiftModel> giftModels) throws Exception {
                        initViewPager(giftModels);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        layoutLinLoading.setVisibility(View.GONE);
                        ToastHelper.showMsg(e.getMessage());
                    }
                });
        compositeDisposable.add(d);
    }

    /**
     * Fetches the user's props and converts each to a GiftModel so they can share the same grid.
     */
    private void requestCouponList() {
        layoutLinLoading.setVisibility(View.VISIBLE);
        layoutLinEmpty.setVisibility(View.GONE);
        Disposable d = roomRepository.getMyProp().subscribe(
                new Consumer<List<CouponProp>>() {
                    @Override
                    public void accept(List<CouponProp> couponProps) throws Exception {
                        List<GiftModel> gifts = new ArrayList<>();
                        for (int i = 0; i < couponProps.size(); i++) {
                            gifts.add(couponProps.get(i).convertGiftModel());
                        }
                        initViewPager(gifts);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        layoutLinLoading.setVisibility(View.GONE);
                        ToastHelper.showMsg(e.getMessage());
                    }
                });
        compositeDisposable.add(d);
    }

    /**
     * Tags each bag item with category id 3 before the grid is built.
     */
    private void requestBagList() {
        layoutLinLoading.setVisibility(View.VISIBLE);
        layoutLinEmpty.setVisibility(View.GONE);
        Disposable d = roomRepository.getMyBag().subscribe(
                new Consumer<List<GiftModel>>() {
                    @Override
                    public void accept(List<GiftModel> list) throws Exception {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCategory_id(3);
                        }
                        initViewPager(list);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        layoutLinLoading.setVisibility(View.GONE);
                        ToastHelper.showMsg(e.getMessage());
                    }
                });
        compositeDisposable.add(d);
    }

    /**
     * Sets the loading and empty states, totals the bag value when the bag tab is showing, then
     * lets the base class build the pages; a null list is replaced with an empty one first.
     */
    @Override
    protected void initViewPager(List<GiftModel> list) {
        if (layoutLinLoading != null && layoutLinEmpty != null) {
            if (CollectionUtil.isEmpty(list)) {
                layoutLinLoading.setVisibility(View.GONE);
                layoutLinEmpty.setVisibility(View.VISIBLE);
            } else {
                layoutLinLoading.setVisibility(View.GONE);
                layoutLinEmpty.setVisibility(View.GONE);
            }
        }

        if (list == null) {
            list = new ArrayList<>();
        }
        // Example: bag items of 5 diamonds × 3 and 2 diamonds × 10 give 15 + 20 = 35, shown and
        // kept in allGiftCount.
        if (v_send_all.getVisibility() == View.VISIBLE) {
            int purse_value = 0;
            for (int i = 0; i < list.size(); i++) {
                purse_value += list.get(i).getDiamonds() * list.get(i).getPropNum();
            }
            tv_package_value.setText(purse_value + "");
            allGiftCount = purse_value;
        }
        super.initViewPager(list);
    }

    /**
     * Inflates one grid cell and stores the item and its position as tags; the click handler reads
     * the position back from the tag.
     */
    @Override
    public View createItem(GiftModel item, GridView parent, int position) {
        int type = item.getType();
        int giftLayoutId = R.layout.item_gift;
        // Coupon items use a separate prop layout; every other type uses the standard gift cell.
        if (type == GIFT_TYPE_COUPON) {
            giftLayoutId = R.layout.item_gift_prop;
        }
        View giftView = LayoutInflater.from(mContext).inflate(giftLayoutId, parent, false);
        giftView.setTag(item);
        giftView.setTag(R.id.gift_window_checked_position, position);
        ImageView ivThumbnail = giftView.findViewById(R.id.iv_thumbnail);
        setImage(ivThumbnail, item.getGift_url());
        ImageView activityIcon = giftView.findViewById(R.id.iv_activity);
        // The activity badge is loaded only when an icon URL is present, so an inflated cell keeps
        // its layout default otherwise.
        if (!TextUtils.isEmpty(item.getGift_icon()))
            setImage(activityIcon, item.getGift_icon());
        TextView tvDes = giftView.findViewById(R.id.tv_desc);
        tvDes.setText(item.getGift_name());
        TextView tvGiftNum = giftView.findViewById(R.id.tv_gift_num);
        TextView tvPrice = giftView.findViewById(R.id.tv_price);
        // Stock-based types show their count and no price; other types show a price taken from the
        // diamonds figure when coin_type is 1, otherwise from the gold figure.
        if (type == GIFT_TYPE_STORE || type == GIFT_TYPE_COUPON) {
            tvGiftNum.setText(String.valueOf(item.getPropNum()));
            tvGiftNum.setVisibility(View.VISIBLE);
            tvPrice.setText("");
        } else {
            tvGiftNum.setVisibility(View.GONE);
            if (item.getCoin_type() == 1) {
                tvPrice.setText(item.getDiamonds() + "金币");
            } else {
                tvPrice.setText(item.getGold() + "银币");
            }
        }
        // Re-checks the remembered item whenever cells are rebuilt, which also checks the first
        // item after each reload.
        if (position == checkedPosition) {
            setGiftChecked(giftView, item);
        }
        return giftView;
    }

    /**
     * The presenter's repeat-send data is cleared on every tap, even when a pending send blocks
     * the tap; otherwise it checks the gift, resets the count to 1, remembers the position and
     * plays the tap animation.
     */
    @Override
    public void onClickGridItem(View view, GiftModel item, int position) {
        presenter.clearContinueGiftData();
        if (!sendGiftResponsed) {
            return;
        }
        setGiftChecked(view, item);
        setGiftNum("1", 1);
        // Stored so a later rebuild of the grid re-highlights this cell through createItem.
        checkedPosition = (int) view.getTag(R.id.gift_window_checked_position);

        Animator animator = AnimatorInflater.loadAnimator(mContext, R.animator.expression_click);
        animator.setTarget(view);
        animator.start();
    }

    @Override
    public void onShow() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.widget_gift;
    }

    /**
     * Names and counts are parallel arrays: entry i pairs name i with count i, and that count is
     * what the menu hands back to setGiftNum.
     */
    private List<GiftQuantity> buildGiftQuantityCommon() {
        String giftQuantityNames[] = new String[]{"一心一意", "十全十美",
                "只因有你", "一切顺利",
                "要抱抱", "我爱你",
                "一生一世"};
        Integer giftQuantityPosition[] = new Integer[]{1, 10, 38, 66, 188, 520, 1314};
        List<GiftQuantity> list = new ArrayList<>();
        for (int i = 0; i < giftQuantityNames.length; i++) {
            list.add(new GiftQuantity(giftQuantityNames[i], giftQuantityPosition[i]));
        }
        return list;
    }

    private List<GiftQuantity> buildGiftStore() {
        String giftQuantityNames[] = new String[]{"一心一意", "十全十美",
                "只因有你", "一切顺利",
                "要抱抱", "我爱你",
                "一生一世", "剩余全部"};
        // The trailing -1 entry is the all-remaining choice; setGiftNum shows the all label for it
        // and the bag send substitutes the stock.
        Integer giftQuantityPosition[] = new Integer[]{1, 10, 38, 66, 188, 520, 1314, -1};
        List<GiftQuantity> list = new ArrayList<>();
        for (int i = 0; i < giftQuantityNames.length; i++) {
            list.add(new GiftQuantity(giftQuantityNames[i], giftQuantityPosition[i]));
        }
        return list;
    }

    private List<GiftQuantity> buildTreasure() {
        String[] giftQuantityNames = new String[]{"探索1次", "探索10次", "探索100次"};
        Integer giftQuantityPosition[] = new Integer[]{1, 10, 100};
        List<GiftQuantity> list = new ArrayList<>();
        for (int i = 0; i < giftQuantityNames.length; i++) {
            list.add(new GiftQuantity(giftQuantityNames[i], giftQuantityPosition[i]));
        }
        return list;
    }

    private List<GiftQuantity> buildLuckyGift() {
        String[] giftQuantityNames = new String[]{"赠送1次", "赠送10次", "赠送100次"};
        Integer giftQuantityPosition[] = new Integer[]{1, 10, 100};
        List<GiftQuantity> list = new ArrayList<>();
        for (int i = 0; i < giftQuantityNames.length; i++) {
            list.add(new GiftQuantity(giftQuantityNames[i], giftQuantityPosition[i]));
        }
        return list;
    }

    private List<GiftQuantity> buildLucky() {
        String[] giftQuantityNames = new String[]{"打开1次", "打开10次"};
        Integer giftQuantityPosition[] = new Integer[]{1, 10};
        List<GiftQuantity> list = new ArrayList<>();
        for (int i = 0; i < giftQuantityNames.length; i++) {
            list.add(new GiftQuantity(giftQuantityNames[i], giftQuantityPosition[i]));
        }
        return list;
    }

    private List<GiftQuantity> buildLuckyStar() {
        String[] giftQuantityNames = new String[]{"赠送1次", "赠送10次"};
        Integer giftQuantityPosition[] = new Integer[]{1, 10};
        List<GiftQuantity> list = new ArrayList<>();
        for (int i = 0; i < giftQuantityNames.length; i++) {
            list.add(new GiftQuantity(giftQuantityNames[i], giftQuantityPosition[i]));
        }
        return list;
    }


    /**
     * Handles the count label, the send button and the send-all label.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_gift_num:
                if (checkedGift == null) {
                    return;
                }
                List<GiftQuantity> quantityList = null;
                // The count menu depends on the checked gift's type; coupons reuse the common
                // list, and unknown types get an empty menu.
                if (checkedGift.getType() == GIFT_TYPE_COMMON) {
                    quantityList = buildGiftQuantityCommon();
                } else if (checkedGift.getType() == GIFT_TYPE_LUCKY_BOX) {
                    quantityList = buildTreasure();
                } else if (checkedGift.getType() == GIFT_TYPE_COUPON) {
                    quantityList = buildGiftQuantityCommon();
                } else if (checkedGift.getType() == GIFT_TYPE_LUCK) {
                    quantityList = buildLuckyGift();
                } else if (checkedGift.getType() == GIFT_TYPE_LUCKY_BAG) {
                    quantityList = buildLucky();
                } else if (checkedGift.getType() == GIFT_TYPE_LUCKY_STAR) {
                    quantityList = buildLuckyStar();
                } else if (checkedGift.getType() == GIFT_TYPE_STORE) {
                    // All-remaining is offered only with one checked recipient; with two or more
                    // the common list is used, so -1 cannot be chosen.
                    selectedUserList = pickSelectedUsers();
                    if (selectedUserList.size() == 1) {//赠送的人就一个
                        quantityList = buildGiftStore();
                    } else {//送不同的人就不能选择送剩余的全部
                        quantityList = buildGiftQuantityCommon();
                    }
                } else {
                    quantityList = new ArrayList<>();
                }
                QuantityListPopWindow quantityListPopWindow = new QuantityListPopWindow(mContext, quantityList, new QuantityListPopWindow.OnItemClickListener() {
                    @Override
                    public void onClick(String quantityName, int position, PopupWindow popupWindow) {
                        // The position argument carries the chosen count value, not the row index,
                        // and is used both as the label text and as gift_num.
                        setGiftNum(String.valueOf(position), position);
                    }
                });
                showWindowAtView(quantityListPopWindow, view);
                break;
            case R.id.btn_submit:
                //处理发送礼物的点击事件
                selectedUserList = pickSelectedUsers();
                if (CollectionUtil.isEmpty(selectedUserList)) {
                    ToastHelper.showMessage("请先选择送礼物用户~");
                    return;
                }
                if (checkedGift == null) {
                    ToastHelper.showMsg("您还没有选中要送的礼物");
                    return;
                }
                // A coupon whose propSendType is 1 is refused outright.
                if (checkedGift.getType() == GIFT_TYPE_COUPON && checkedGift.getPropSendType() == 1) {
                    ToastHelper.showMsg("当前道具不可赠送");
                    return;
                }
                if (checkedGift.getType() == GIFT_TYPE_COUPON && selectedUserList.size() > 1) {
                    ToastHelper.showMsg("当前道具只能赠送一人");
                    return;
                }
                if (checkedGift.getType() == GIFT_TYPE_LUCKY_BOX && selectedUserList.size() > 1) {
                    ToastHelper.showMsg("当前礼物只能赠送一人");
                    return;
                }
                if (checkedGift.getType() == GIFT_TYPE_LUCK && selectedUserList.size() > 1) {
                    ToastHelper.showMsg("当前礼物只能赠送一人");
                    return;
                }
                // An empty user id on any selected seat stops the whole send.
                for (SeatModel seatModel : selectedUserList) {
                    if (TextUtils.isEmpty(seatModel.getUser_id())) {
                        ToastHelper.showMsg("接收礼物的人已不在该座位");
                        return;
                    }
                }
                // For bag items with gift_num -1, propNum < -1 is always false, so the
                // all-remaining choice passes the stock check.
                if (checkedGift.getType() == GIFT_TYPE_COUPON && checkedGift.getPropNum() < gift_num) {
                    ToastHelper.showMessage("当前库存不足~");
                    return;
                }
                if (checkedGift.getType() == GIFT_TYPE_STORE && checkedGift.getPropNum() < gift_num) {
                    ToastHelper.showMessage("当前库存不足~");
                    return;
                }
                // Stock-based types skip the balance check. Example: 10 of a 20-diamond gift costs
                // 200, so a balance of 150 is refused.
                if (checkedGift.getType() != GIFT_TYPE_STORE && checkedGift.getType() != GIFT_TYPE_COUPON
                        && currency.getDiamonds() < gift_num * checkedGift.getDiamonds()) {
                    ToastHelper.showMessage("金币不足~");
                    return;
                }
                // The button is disabled and the gate closed only when a listener took the send;
                // setSendGiftEnable must be called to allow the next send.
                if (sendGiftListener != null) {
                    if (checkedGift.getType() == GIFT_TYPE_COMMON) {
                        sendGiftListener.sendCommonGift(checkedGift, gift_num, selectedUserList);
                    } else if (checkedGift.getType() == GIFT_TYPE_LUCKY_BOX) {
                        sendGiftListener.openTreasure(checkedGift, gift_num, selectedUserList);
                    } else if (checkedGift.getType() == GIFT_TYPE_COUPON) {
                        sendGiftListener.sendCouponProp(checkedGift, gift_num, selectedUserList.get(0));
                    } else if (checkedGift.getType() == GIFT_TYPE_LUCK) {
                        sendGiftListener.sendLuckyGift(checkedGift, gift_num, selectedUserList.get(0));
                    } else if (checkedGift.getType() == GIFT_TYPE_LUCKY_BAG) {
                        sendGiftListener.sendLuckyBag(checkedGift, gift_num, selectedUserList);
                    } else if (checkedGift.getType() == GIFT_TYPE_LUCKY_STAR) {
                        sendGiftListener.sendLuckyStar(checkedGift, gift_num, selectedUserList);
                    } else if (checkedGift.getType() == GIFT_TYPE_STORE) {
                        // A count below 1 becomes the whole stock; for example gift_num -1 with
                        // propNum 7 sends 7.
                        sendGiftListener.sendStoreGift(checkedGift, gift_num < 1 ? checkedGift.getPropNum() : gift_num, selectedUserList);
                    }
                    btnSubmit.setEnabled(false);//点击发送礼物后，设置给false，

                    sendGiftResponsed = false;//確定已經執行了發送禮物後，在彈窗消失前就給false，當真正淸理數據時，在給true
                }

                // Lucky boxes, coupons, multi-recipient sends and all-remaining sends close the
                // window. Only a single-recipient send with a positive count stays open for the
                // repeat animation.
                if (checkedGift.getType() == GIFT_TYPE_LUCKY_BOX || checkedGift.getType() == GIFT_TYPE_COUPON) {
                    dismiss();
                    return;
                }
                if (selectedUserList.size() > 1) {
                    dismiss();
                    return;
                }
                if (gift_num < 1) {//赠送数量为全部时
                    dismiss();
                    return;
                }

                // Lucky boxes and coupons have already returned above, so this check picks out the
                // types that can repeat.
                if (checkedGift.getType() == GIFT_TYPE_COMMON
                        || checkedGift.getType() == GIFT_TYPE_LUCKY_BAG
                        || checkedGift.getType() == GIFT_TYPE_LUCKY_STAR
                        || checkedGift.getType() == GIFT_TYPE_LUCK
                        || checkedGift.getType() == GIFT_TYPE_STORE) {
                    if (sendGiftListener != null)
                        sendGiftListener.showContinueAnim(checkedGift);
                }
                break;
            // Send-all needs exactly one recipient and a checked gift, which exists only when the
            // bag grid holds items. It then asks the presenter for that user's info.
            case R.id.tv_send_all:
                selectedUserList = pickSelectedUsers();
                if (CollectionUtil.isEmpty(selectedUserList)) {
                    ToastHelper.showMessage("请先选择送礼物用户~");
                    return;
                }
                if (selectedUserList.size() > 1) {
                    ToastHelper.showMessage("只能送一个人哦~");
                    return;
                }
                if(checkedGift == null){
                    ToastHelper.showMessage("暂无库存~");
                    return;
                }
                for (SeatModel seatModel : selectedUserList) {
                    if (TextUtils.isEmpty(seatModel.getUser_id())) {
                        ToastHelper.showMsg("接收礼物的人已不在该座位");
                        return;
                    }
                }
                presenter.getUserInfo(selectedUserList.get(0).getUser_id());
            default:
        }
    }

    /**
     * Places the popup right above the anchor. Example: anchor top at y 800 and popup height 300
     * give y 500.
     */
    private void showWindowAtView(PopupWindow pw, View view) {
        int viewPosition[] = new int[2];
        view.getLocationOnScreen(viewPosition);
        // Measuring with 0, 0 means unspecified specs, which gives the content's natural height
        // before the popup is shown.
        pw.getContentView().measure(0, 0);
        int windowHeight = pw.getContentView().getMeasuredHeight();
        pw.showAtLocation(((Activity) mContext).getWindow().getDecorView(),
                Gravity.NO_GRAVITY, viewPosition[0], viewPosition[1] - windowHeight);
    }

    /**
     * Moves the activated highlight to the new cell and adjusts the lucky icons and the select-all
     * box for the gift's type.
     */
    private void setGiftChecked(View view, GiftModel item) {
        // Assigned before the select-all box is unchecked below, so the box's listener passes its
        // null guard and also clears every seat check.
        checkedGift = item;
        if (checkedView != null) {
            checkedView.setActivated(false);
        }
        checkedView = view;
        checkedView.setActivated(true);
        // Coupons and lucky boxes hide select-all and uncheck it, which clears all seat checks.
        // The other types show it unchecked. With a default receiver the box is left as it is.
        if (item.getType() == GIFT_TYPE_COUPON) {
            iv_luck_draw.setVisibility(View.GONE);
            iv_luck_bag.setVisibility(View.GONE);
            iv_luck_star.setVisibility(View.GONE);
            tvCouponExpireTime.setText(item.getProp_expire_time());
            if (defaultReceiver == null) {
                cb_all_user.setChecked(false);
                cb_all_user.setVisibility(View.GONE);
            }
        } else if (item.getType() == GIFT_TYPE_LUCKY_BOX) {
            iv_luck_draw.setVisibility(View.VISIBLE);
            iv_luck_bag.setVisibility(View.GONE);
            iv_luck_star.setVisibility(View.GONE);
            if (defaultReceiver == null) {
                cb_all_user.setChecked(false);
                cb_all_user.setVisibility(View.GONE);
            }
        } else if (item.getType() == GIFT_TYPE_LUCKY_BAG) {
            iv_luck_draw.setVisibility(View.GONE);
            iv_luck_star.setVisibility(View.GONE);
            iv_luck_bag.setVisibility(View.VISIBLE);
            if (defaultReceiver == null) {
                cb_all_user.setChecked(false);
                cb_all_user.setVisibility(View.VISIBLE);
            }
        } else if (item.getType() == GIFT_TYPE_LUCKY_STAR) {
            iv_luck_draw.setVisibility(View.GONE);
            iv_luck_star.setVisibility(View.VISIBLE);
            iv_luck_bag.setVisibility(View.GONE);
            if (defaultReceiver == null) {
                cb_all_user.setChecked(false);
                cb_all_user.setVisibility(View.VISIBLE);
            }
        } else {
            iv_luck_draw.setVisibility(View.GONE);
            iv_luck_bag.setVisibility(View.GONE);
            iv_luck_star.setVisibility(View.GONE);
            if (defaultReceiver == null) {
                cb_all_user.setChecked(false);
                cb_all_user.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the count and shows the all label for -1 instead of the text passed in.
     */
    public void setGiftNum(String giftNum, int gift_num) {
        this.gift_num = gift_num;
        if (gift_num == -1) {
            tvGiftNum.setText("全部");
            return;
        }
        tvGiftNum.setText(giftNum);
    }

    /**
     * Loads the URL with Glide into the view, scaled with center-inside.
     */
    private void setImage(ImageView view, String url) {
        RequestOptions options = RequestOptions.centerInsideTransform();
        Glide.with(view)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * Reopens sending after a send finishes; until this runs the button stays disabled and grid
     * taps are ignored.
     */
    public void setSendGiftEnable() {
        btnSubmit.setEnabled(true);
        sendGiftResponsed = true;
    }

    /**
     * Does nothing until a gift has been checked; otherwise it passes a null argument to the
     * presenter's repeat send.
     */
    public void continueGift() {
        if (checkedGift == null) {
            return;
        }
        presenter.continueGift(null);
    }

    /**
     * Opens the send-all confirmation with the bag total and the user's nickname and show id. On
     * confirm it sends to the first entry of selectedUserList.
     */
    public void getUserInfoAndSendAllGift(UserModel userModel) {
        SendAllGiftDialog dialog = new SendAllGiftDialog(mContext, allGiftCount, userModel.getNickname(), userModel.getShowId());
        dialog.setSendAction(() -> {
            if (sendGiftListener != null) {
                sendGiftListener.sendStoreAll(selectedUserList.get(0));
            }
        });
        dialog.show();
    }

    /**
     * Rebuilds the shared selectedUserList from the seats' checked flags in seat order; an empty
     * result means nobody is checked.
     */
    private List<SeatModel> pickSelectedUsers() {
        selectedUserList.clear();
        for (SeatModel seatModel : seatedUserList) {
            if (seatModel.isChecked()) {
                selectedUserList.add(seatModel);
            }
        }
        return selectedUserList;
    }

    public void setSendGiftListener(SendGiftListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }

    /**
     * Receives validated sends; each method gets the checked gift, the count as chosen and the
     * selected recipients.
     */
    public interface SendGiftListener {
        /**
         * 赠送普通礼物
         */
        void sendCommonGift(GiftModel gift, int num, List<SeatModel> users);

        /**
         * 试手气
         */
        void openTreasure(GiftModel gift, int num, List<SeatModel> users);

        /**
         * 赠送优惠券道具
         */
        void sendCouponProp(GiftModel gift, int propNum, SeatModel user);

        /**
         * Lucky gifts go to a single recipient, which the submit check enforces.
         */
        void sendLuckyGift(GiftModel luckyGift, int num, SeatModel user);

        /**
         * Receives every checked recipient, with no limit on their number.
         */
        void sendLuckyBag(GiftModel gift, int num, List<SeatModel> users);

        /**
         * Like sendLuckyBag, receives every checked recipient.
         */
        void sendLuckyStar(GiftModel gift, int num, List<SeatModel> users);

        /**
         * 背包送礼
         */
        void sendStoreGift(GiftModel gift, int num, List<SeatModel> users);

        /**
         * 背包全部送
         */
        void sendStoreAll(SeatModel user);

        /**
         * Called after a single-recipient send with a positive count, while the window stays open.
         */
        void showContinueAnim(GiftModel gift);
    }
}
