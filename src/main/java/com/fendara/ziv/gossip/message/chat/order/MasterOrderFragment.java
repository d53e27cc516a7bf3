/*
 * Shows, inside a one-to-one chat, either the latest order between the two users or the other
 * user's game skill list, plus a safety tip when the two are not friends. initViewAndData reads
 * the user id and binds the views and buttons, initViewEvent sets up the skill list and starts the
 * friend check and the order load, and onResume reloads the order. initMasterData picks the path:
 * a non-empty order list shows its first entry through updateOrder, which also records order_id,
 * while an empty list or an error hides the order card and loads skills instead. The action
 * buttons send fixed status codes through updateStatus, which reloads the order on success. All
 * requests share one CompositeDisposable that is disposed in onDestroyView.
 */
package com.fendara.ziv.gossip.message.chat.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.play.model.OrderProgressModel;
import com.fendara.ziv.gossip.play.model.PersonAuthGameModel;
import com.fendara.ziv.gossip.play.order.OrderDetailActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MasterOrderFragment extends AppFragment {

    RecyclerView recycler_master_skill;
    private PlayRepository repository;
    private CompositeDisposable compositeDisposable;
    private MasterSkillAdapter skillAdapter;
    View v_order_info;
    ImageView iv_head;
    TextView tv_game_name;
    TextView tv_num;
    TextView to_detail;
    ImageView iv_status;
    /**
     * Id of the other chat user, read from the "id" argument; every request in this fragment is
     * keyed on it.
     */
    private String userId;

    View v_refuse_receive;
    View v_refund;
    View v_complete;
    View ib_refuse_order;
    View ib_receive_order;
    View ib_refuse_refund;
    View ib_receive_refund;
    View ib_complete_order;
    /**
     * Id of the displayed order. It stays 0 until updateOrder runs, and updateStatus does nothing
     * while it is 0.
     */
    private int order_id;
    TextView v_is_friend;

    /**
     * The user id travels in the arguments under "id", the key initViewAndData reads back, so the
     * two must change together.
     */
    public static MasterOrderFragment newInstance(String userId) {
        MasterOrderFragment fragment = new MasterOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewAndData() {
        repository = AppInject.getAppComponent().getPlayRepository();
        compositeDisposable = new CompositeDisposable();
        userId = getArguments().getString("id");
        recycler_master_skill = mRootView.findViewById(R.id.recycler_person_skill);
        v_order_info = mRootView.findViewById(R.id.v_order_info);
        iv_head = mRootView.findViewById(R.id.iv_head);
        tv_game_name = mRootView.findViewById(R.id.tv_game_name);
        tv_num = mRootView.findViewById(R.id.tv_num);
        to_detail = mRootView.findViewById(R.id.to_detail);
        iv_status = mRootView.findViewById(R.id.iv_status);
        v_refuse_receive = mRootView.findViewById(R.id.v_refuse_receive);
        v_refund = mRootView.findViewById(R.id.v_refund);
        v_complete = mRootView.findViewById(R.id.v_complete);

        ib_refuse_order = mRootView.findViewById(R.id.ib_refuse_order);
        ib_receive_order = mRootView.findViewById(R.id.ib_receive_order);
        ib_refuse_refund = mRootView.findViewById(R.id.ib_refuse_refund);
        ib_receive_refund = mRootView.findViewById(R.id.ib_receive_refund);
        ib_complete_order = mRootView.findViewById(R.id.ib_complete_order);

        v_is_friend = mRootView.findViewById(R.id.v_is_friend);

        // Each button passes a fixed status code to updateStatus unchanged; only the complete
        // button asks for confirmation first.
        ib_refuse_order.setOnClickListener(v -> updateStatus(3));
        ib_receive_order.setOnClickListener(v -> updateStatus(5));
        ib_refuse_refund.setOnClickListener(v -> updateStatus(6));
        ib_receive_refund.setOnClickListener(v -> updateStatus(10));
        // A ConfirmDialog asking whether to complete the order is shown through the child fragment
        // manager. Only onPositive sends status 12, and cancelling does nothing.
        ib_complete_order.setOnClickListener(v -> {
            ConfirmDialog dialog = ConfirmDialog.newInstance("确定完成此订单吗");
            dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                @Override
                public void onPositive() {
                    updateStatus(12);
                }

                @Override
                public void onNegative() {

                }
            });
            FragmentHelper.showDialog(dialog, getChildFragmentManager());
        });

    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_p2p_play_order;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewEvent() {
        // Uses recycler_master_skill, which is bound in initViewAndData, so this has to run after
        // it.
        recycler_master_skill.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        skillAdapter = new MasterSkillAdapter();
        recycler_master_skill.setAdapter(skillAdapter);
        initFriendTip();
        initMasterData();

    }

    private void initFriendTip() {
        // The text opens with four spaces; the span below replaces the first three with an icon.
        String text = "    您和对方并不熟悉，贸然留下敏感信息可能将对您的账号或财产造成一定风险，请提高警惕，切勿轻信。";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.nim_care_icon);
        // ImageSpan draws within the drawable's bounds, so they are set to its minimum size first;
        // with the default empty bounds nothing would be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The span covers indices 0 to 2 (end 3 is exclusive) and turns three leading spaces into
        // the icon, aligned to the text baseline.
        stringBuilder.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        v_is_friend.setText(stringBuilder);

        Disposable disposable = AppInject.getAppComponent().getUserRepository().isMyFriends(userId)
            .subscribe(new Consumer<EmptyModel>() {
                @Override
                public void accept(EmptyModel emptyModel) throws Exception {
                    // A value of 1 hides the tip; any other value shows it.
                    if (emptyModel.getIsMyFriends() == 1) {
                        v_is_friend.setVisibility(View.GONE);
                    } else {
                        v_is_friend.setVisibility(View.VISIBLE);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Leaves the tip as it is when the friend status cannot be read.
                }
            });

        compositeDisposable.add(disposable);
    }

    private void initMasterData() {
        Disposable disposable = repository.chatOrderProgress(userId)
            .subscribe(new Consumer<List<OrderProgressModel>>() {
                @Override
                public void accept(List<OrderProgressModel> models) throws Exception {
                    // Null, empty and failed results all fall back to the skill list, so after a
                    // load the chat shows either the order card or the skills.
                    if (models == null || models.size() < 1) {
                        v_order_info.setVisibility(View.GONE);
                        initSkill();
                    } else {
                        // Only the first entry is shown; any further orders in the list are
                        // ignored.
                        OrderProgressModel model = models.get(0);
                        updateOrder(model);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    v_order_info.setVisibility(View.GONE);
                    initSkill();
                }
            });
        compositeDisposable.add(disposable);
    }

    private void initSkill() {
        Disposable disposable = repository.getPersonAuthGameList(userId)
            .subscribe(new Consumer<List<PersonAuthGameModel>>() {
                @Override
                public void accept(List<PersonAuthGameModel> models) throws Exception {
                    // An empty list clears the adapter and hides the recycler, the same outcome as
                    // an error below.
                    if (models == null || models.size() == 0) {
                        skillAdapter.setNewData(null);
                        recycler_master_skill.setVisibility(View.GONE);
                    } else {
                        skillAdapter.setNewData(models);
                        recycler_master_skill.setVisibility(View.VISIBLE);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    skillAdapter.setNewData(null);
                    recycler_master_skill.setVisibility(View.GONE);
                }
            });
        compositeDisposable.add(disposable);
    }

    /**
     * The status is sent as given, with three null extra arguments. On success the order is
     * reloaded through initMasterData so the card and its buttons reflect the new state.
     */
    public void updateStatus(int status) {
        if (order_id == 0) {
            return;
        }
        Disposable subscribe = repository.updateOrderStatus(order_id, status, null, null, null)
            .subscribe(new Consumer<NetResult>() {
                @Override
                public void accept(NetResult netResult) throws Exception {
                    showToast("操作成功");
                    initMasterData();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ToastHelper.showMessage(throwable.getMessage());
                }
            });
        compositeDisposable.add(subscribe);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on the detail screen opened from to_detail show
        // up on return.
        initMasterData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the skill adapter's voice playback once the fragment is no longer visible.
        if (skillAdapter != null) skillAdapter.stopVoice();
    }

    @Override
    public void onDestroyView() {
        // Disposing cancels every pending request so no callback touches views after they are
        // destroyed.
        if (compositeDisposable != null) compositeDisposable.dispose();
        super.onDestroyView();
    }

    private void updateOrder(OrderProgressModel model) {
        // Showing an order hides the skill list, the reverse of the fallback in initMasterData.
        recycler_master_skill.setVisibility(View.GONE);
        v_order_info.setVisibility(View.VISIBLE);
        GlideApp.with(iv_head)
            .load(model.getGame_logo())
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(10))))
            .into(iv_head);
        ViewUtils.setText(tv_game_name, model.getGame_name());
        // Number and unit are joined with no separator.
        tv_num.setText(model.getNum() + model.getUnit());

        // The listener reads the order_id field at tap time, and by then the field holds the id
        // assigned at the end of this method.
        to_detail.setOnClickListener(v -> {
            OrderDetailActivity.start(getContext(), order_id, true);
        });
        int state = model.getState();
        int type = model.getType();
        // The state picks the icon and the action panel. State 1 shows refuse/receive only when
        // type is not 1. States 2, 3, 4, 12 and 13 hide all panels. States 5 to 8 show complete
        // only when type is 1. States 9 and 10 hide all panels. State 11 shows refund only when
        // type is not 1. Any other state leaves the icon and panels as they were.
        switch (state) {
            case 1:
                iv_status.setImageResource(R.mipmap.ic_p2p_play_order_status_wait);
                if (type == 1) {
                    v_refuse_receive.setVisibility(View.GONE);
                } else {
                    v_refuse_receive.setVisibility(View.VISIBLE);
                }
                v_complete.setVisibility(View.GONE);
                v_refund.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
            case 12:
            case 13:
                iv_status.setImageResource(R.mipmap.ic_p2p_play_order_status_complete);
                v_refuse_receive.setVisibility(View.GONE);
                v_complete.setVisibility(View.GONE);
                v_refund.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                iv_status.setImageResource(R.mipmap.ic_p2p_play_order_status_ing);
                v_complete.setVisibility(View.GONE);
                v_refuse_receive.setVisibility(View.GONE);
                v_refund.setVisibility(View.GONE);
                if (type == 1) {
                    v_complete.setVisibility(View.VISIBLE);
                }

                break;
            case 9:
            case 10:
                iv_status.setImageResource(R.mipmap.ic_p2p_play_order_status_ing);
                v_refuse_receive.setVisibility(View.GONE);
                v_complete.setVisibility(View.GONE);
                v_refund.setVisibility(View.GONE);
                break;
            case 11:
                iv_status.setImageResource(R.mipmap.ic_p2p_play_order_status_ing);
                v_complete.setVisibility(View.GONE);
                v_refuse_receive.setVisibility(View.GONE);
                v_refund.setVisibility(View.GONE);
                if (type != 1) {
                    v_refund.setVisibility(View.VISIBLE);
                }

                break;
        }
        // Stored last, after the views are set, so updateStatus and the detail link act on this
        // order from now on.
        this.order_id = model.getId();
    }
}
