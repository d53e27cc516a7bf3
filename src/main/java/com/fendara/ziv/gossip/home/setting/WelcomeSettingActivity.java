/*
 * Shows a selectable list of welcome messages from the user repository and sends the chosen one's
 * id to the server when the user saves. initViewAndData sets up the RecyclerView and adapter, then
 * subscribes to getWelcomeList and fills the adapter with the result. The inner adapter owns the
 * selection: tapping a row clears is_action on every item, marks the tapped item and records its
 * id, which onClickSave reads. Both subscriptions go into one CompositeDisposable, and onDestroy
 * clears it so results that arrive after the screen is gone are dropped.
 */
package com.fendara.ziv.gossip.home.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.home.welcome.WelcomeInfoModel;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class WelcomeSettingActivity extends AppActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private ThisAdapter adapter;
    private UserRepository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void start(Context context) {
        Intent starter = new Intent(context, WelcomeSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_setting_welcome;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // There is no presenter; this screen calls UserRepository directly.
        return null;
    }

    @Override
    protected void initViewAndData() {
        // repository must be assigned before the list request below and before any save click,
        // because both use it.
        repository = AppInject.getAppComponent().getUserRepository();

        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ThisAdapter();
        recycler.setAdapter(adapter);

        disposables.add(repository.getWelcomeList()
                .subscribe(new Consumer<List<WelcomeInfoModel>>() {
                    @Override
                    public void accept(List<WelcomeInfoModel> welcomeInfoModels) throws Exception {
                        // setNewData replaces the whole list. Items that arrive with is_action 1
                        // show as selected, but select_id stays null until the user taps a row, so
                        // saving without a tap sends nothing.
                        adapter.setNewData(welcomeInfoModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // clear disposes any pending list or save request but leaves the container usable. It runs
        // before super.onDestroy.
        disposables.clear();
        super.onDestroy();
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.v_save)
    void onClickSave() {
        String id = adapter.getSelect_id();
        // A null or empty id means no row has been tapped yet, so no request is made.
        if(TextUtils.isEmpty(id)){
            return;
        }
        disposables.add(repository.setWelcome(id)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        // The toast shows the message text returned in NetResult.
                        showToast(netResult.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    class ThisAdapter extends BaseQuickAdapter<WelcomeInfoModel, BaseViewHolder> {
        /**
         * Stays null until a row is tapped; after that it holds the id of the most recently tapped
         * item.
         */
        private String select_id;

        public ThisAdapter() {
            super(R.layout.item_welcome_content);
            select_id = null;
        }

        public String getSelect_id() {
            return select_id;
        }

        @Override
        protected void convert(BaseViewHolder helper, WelcomeInfoModel item) {
            helper.setText(R.id.tv_content, item.getContent());
            // Only is_action equal to 1 shows the icon as selected; any other value shows it
            // unselected.
            helper.getView(R.id.iv_select).setSelected(item.getIs_action() == 1);
            helper.itemView.setOnClickListener(view -> {
                // Example: with three items, tapping the second sets all three to 0, sets the
                // second to 1 and stores its id. notifyDataSetChanged then rebinds every row, so
                // only the second row shows as selected.
                for (WelcomeInfoModel model : getData()) {
                    model.setIs_action(0);
                }
                item.setIs_action(1);
                select_id = item.getId();
                notifyDataSetChanged();
            });
        }
    }

}
