/*
 * Bottom sheet listing the users who liked a post, loaded from DynamicRepository.momentsLikeList
 * in pages of 20. initViewAndData sets up the adapter and loads page 1, and the adapter's
 * load-more callback advances the shared page counter to fetch the next page. requestData replaces
 * the list for page 1 and appends otherwise. Tapping a user opens their person page and closes the
 * dialog.
 */
package com.fendara.ziv.gossip.dynamic.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.dynamic.adapter.DynPersonAdapter;
import com.fendara.ziv.gossip.http.DynamicRepository;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 动态点赞人员列表弹窗
 */
public class DynLikeDialog extends AppDialog {

    /**
     * Set by newInstance before the dialog is shown; every page request uses it.
     */
    private int moments_id;
    /**
     * Last requested page; initViewAndData starts it at 1, and each load-more increases it.
     */
    private int page;
    private DynPersonAdapter personAdapter;
    private DynamicRepository repository;

    public static DynLikeDialog newInstance(int moments_id){
        DynLikeDialog dialog=new DynLikeDialog();
        dialog.setMoments_id(moments_id);
        return dialog;
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_dynamic_like_list,parentView,false);
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.BottomPopupAnim);
    }

    @Override
    protected void initViewAndData(ViewGroup rootView) {
        repository = AppInject.getAppComponent().getDynamicRepository();
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        personAdapter=new DynPersonAdapter();
        recycler.setAdapter(personAdapter);
        personAdapter.bindToRecyclerView(recycler);

        personAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter advances before the request, so the first load-more after setup asks
                // for page 2.
                page++;
                requestData(page);
            }
        },recycler);

        personAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserModel userModel=personAdapter.getData().get(position);
            PersonPageActivity.start(mContext,userModel.getUser_id());
            dismissAllowingStateLoss();
        });

        // Starting at 1 means the first response replaces the adapter's data instead of appending
        // to it.
        page=1;
        requestData(page);
    }

    protected void requestData(int page) {
      // The page parameter shadows the field; each call passes the page it asks for, always with a
      // size of 20.
      mDisposable.add(repository.momentsLikeList(moments_id,page,20)
              .subscribe(new Consumer<List<UserModel>>() {
                  @Override
                  public void accept(List<UserModel> userModels) throws Exception {
                      if(page==1){
                          personAdapter.setNewData(userModels);
                      }else{
                          personAdapter.addData(userModels);
                      }
                      // Only an empty page marks the end. Any non-empty page, even one shorter
                      // than 20, just completes this round: a final page of 7 users leads to one
                      // more request, whose empty result then ends loading.
                      if(userModels.size()==0){
                          personAdapter.loadMoreEnd();
                      }else{
                          personAdapter.loadMoreComplete();
                      }
                  }
              }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                      // On an error, load-more is ended, which stops further automatic page
                      // requests.
                      personAdapter.loadMoreEnd();
                  }
              }));
    }


    private void setMoments_id(int moments_id) {
        this.moments_id = moments_id;
    }
}
