/*
 * Shows a two-column grid of room backgrounds from the room repository, lets the user preview one,
 * and applies it to the current user's room. initViewEvent sets up the grid and then calls
 * loadData, whose result fills the adapter. Tapping a tile marks it as the only selected item,
 * loads its image into the preview and stores its id in background_id. onClickUse sends that id
 * with the user's room id and closes the enclosing dialog on success. onClickCancel hides the
 * preview and resets the id to zero, which onClickUse treats as nothing chosen.
 */
package com.fendara.ziv.gossip.room.theme;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.room.model.RoomThemeModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RoomThemePublicFragment extends AppFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    private RoomRepository repository;
    private RoomThemePublicAdapter adapter;
    @BindView(R.id.v_preview)
    View v_preview;
    @BindView(R.id.iv_preview)
    ImageView iv_preview;
    /**
     * Id of the previewed background. Zero means none, so onClickUse ignores taps until a tile is
     * chosen, and onClickCancel puts it back to zero.
     */
    private int background_id;
    private UserModel userModel;
    /**
     * Kept so onDestroyView can dispose the list request, and a late result is then not delivered
     * after the view is gone.
     */
    private Disposable listDisposable;

    /**
     * Creates the fragment with an empty argument bundle, so no settings are passed in.
     */
    public static RoomThemePublicFragment newInstance() {

        Bundle args = new Bundle();

        RoomThemePublicFragment fragment = new RoomThemePublicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_room_theme_public;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // There is no presenter; the fragment calls the repository directly.
        return null;
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Both fields must be set before loadData runs and before any click, because the list
        // request and onClickUse read them.
        repository = AppInject.getAppComponent().getRoomRepository();
        userModel = AppInject.getAppComponent().getAppViewModel().getSelfUserData();

        recycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Spacing between tiles comes from transparent drawables used as list dividers.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        android.graphics.drawable.Drawable verticalDrawable = ContextCompat.getDrawable(getContext(), R.drawable.decoration_ver_30dp_transparent);
        decoration.setDrawable(verticalDrawable);
        DividerItemDecoration HorizontalDrawable = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        android.graphics.drawable.Drawable HorizontalDivider = ContextCompat.getDrawable(getContext(), R.drawable.decoration_hor_50dp_transparent);
        HorizontalDrawable.setDrawable(HorizontalDivider);

        recycler.addItemDecoration(decoration);

        adapter = new RoomThemePublicAdapter();
        recycler.setAdapter(adapter);
        // The lambda parameter named adapter hides the field, which is why the field is written as
        // RoomThemePublicFragment.this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Every flag is cleared first so that exactly one item has is_set 1 after the tap. For
            // example, tapping position 3 leaves every other item at 0.
            for (RoomThemeModel item:RoomThemePublicFragment.this.adapter.getData()){
                item.setIs_set(0);
            }
            ((RoomThemeModel)adapter.getData().get(position)).setIs_set(1);

            // A full refresh is used because any row's flag may have changed, not only the tapped
            // one.
            RoomThemePublicFragment.this.adapter.notifyDataSetChanged();
            RoomThemeModel item = (RoomThemeModel)adapter.getData().get(position);

            GlideApp.with(iv_preview).load(item.getTheme_url()).into(iv_preview);
            v_preview.setVisibility(View.VISIBLE);
            // Remembered for onClickUse. Previewing another tile replaces it.
            background_id = item.getId();
        });

        loadData();
    }

    private void loadData() {
        // Requests the list with argument 1 and replaces the adapter's data on success. On failure
        // it only shows the error message as a toast, and the grid keeps what it showed before.
        listDisposable = repository.getBackgroundList(1).subscribe(new Consumer<List<RoomThemeModel>>() {
            @Override
            public void accept(List<RoomThemeModel> roomThemeModels) throws Exception {
                RoomThemePublicFragment.this.adapter.setNewData(roomThemeModels);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showMessage(throwable.getMessage());
            }
        }
        );
    }

    @Override
    public void onDestroyView() {
        // The null check covers a destroy before loadData ran. Clearing the field makes a second
        // call do nothing.
        if (listDisposable != null) {
            listDisposable.dispose();
            listDisposable = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.v_use)
    void onClickUse(){
        //请求接口，更换背景
        if(background_id == 0){
            return;
        }
        // The id is sent as a string. On success the parent is cast to DialogFragment and
        // dismissed; on failure the error is shown as a toast and the preview stays open.
        repository.setBackground(userModel.getRoom_id(), background_id+"").subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult netResult) throws Exception {
                if(getParentFragment() != null){
                    ((DialogFragment)getParentFragment()).dismissAllowingStateLoss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showMessage(throwable.getMessage());
            }
        });
    }

    @OnClick(R.id.v_cancel_preview)
    void onClickCancel(){
        v_preview.setVisibility(View.GONE);
        // Resource 0 clears the image, so the old preview is not shown when the panel next
        // appears.
        iv_preview.setImageResource(0);
        background_id=0;
    }
}
