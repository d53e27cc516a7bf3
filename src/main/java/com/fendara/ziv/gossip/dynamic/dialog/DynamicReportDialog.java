/*
 * Centered dialog for reporting a post. It loads the report labels from
 * DynamicRepository.reportLabel into a ReportTagAdapter, and the report button sends the post id
 * with the adapter's selected label through reportDyn. Results and errors are shown as toasts, and
 * only a successful report closes the dialog.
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
import butterknife.OnClick;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.dynamic.adapter.ReportTagAdapter;
import com.fendara.ziv.gossip.http.DynamicRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 动态举报弹窗
 */
public class DynamicReportDialog extends AppDialog {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private ReportTagAdapter tagAdapter;

    /**
     * Set by newInstance or setMoments_id before the report button is pressed; it is sent
     * unchanged as the reported post id.
     */
    private int moments_id;
    private DynamicRepository repository;

    public static DynamicReportDialog newInstance(int moments_id){
        DynamicReportDialog dialog=new DynamicReportDialog();
        dialog.setMoments_id(moments_id);
        return dialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState) {
        // Fetched here rather than in initViewAndData, so the repository exists before the label
        // request there runs.
        repository = AppInject.getAppComponent().getDynamicRepository();
        return (ViewGroup) inflater.inflate(R.layout.dialog_dynamic_report,parentView,false);
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setMoments_id(int moments_id){
        this.moments_id=moments_id;
    }

    @Override
    protected void initViewAndData(ViewGroup rootView) {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        tagAdapter=new ReportTagAdapter();
        recycler.setAdapter(tagAdapter);

        Disposable disposable=repository.reportLabel().subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> strings) throws Exception {
                tagAdapter.setNewData(strings);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed label load leaves the list empty and only shows the error message.
                ToastHelper.showMessage(throwable.getMessage());
            }
        });

        mDisposable.add(disposable);
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel(){
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_report)
    void onClickReport(){
        // Uses whatever label is selected in the adapter at the time of the tap; the third
        // argument is passed as null.
        Disposable disposable=repository.reportDyn(moments_id,tagAdapter.getSelectStr(),null)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        ToastHelper.showMessage(netResult.getMsg());
                        // The returned message is shown before the dialog closes; on error the
                        // dialog stays open so the user can try again.
                        dismissAllowingStateLoss();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                });

        mDisposable.add(disposable);
    }

}
