/*
 * Lets a user pick personal labels. On event setup it asks the presenter for the label list, and
 * onPersonalLabel fills a tag flow layout with one text view per label and preselects the first.
 * The next button joins the chosen labels into a comma-separated string for
 * presenter.uploadLabels. When the presenter calls startToNext, the picture screen opens and this
 * one closes. The presenter is set only by the app component injection in initViewAndData, so
 * initPresenter relies on that call having run first.
 */
package com.fendara.ziv.gossip.user.login.first;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.user.data.PersonTagModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LoginSetTagActivity extends AppActivity<FirstLoginContract.Presenter> implements FirstLoginContract.View{
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @Inject
    FirstLoginPresenter presenter;
    /**
     * Holds the labels in display order so the positions the flow layout reports as selected can
     * be mapped back to label content.
     */
    private List<PersonTagModel> list=new ArrayList<>();

    public static void start(Context context){
        context.startActivity(new Intent(context, LoginSetTagActivity.class));
    }
    @Override
    protected FirstLoginContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        presenter.getPersonalLabels();
    }

    @Override
    public void onPersonalLabel(List<PersonTagModel> list) {
        // The items are copied into the field so onNext can index them by position; the adapter
        // below is built on the same items in the same order.
        this.list.clear();
        this.list.addAll(list);
       TagAdapter<PersonTagModel> adapter= new TagAdapter<PersonTagModel>(list){
           @Override
           public View getView(FlowLayout parent, int position, PersonTagModel personTagModel) {
               TextView tv=(TextView) LayoutInflater.from(LoginSetTagActivity.this).inflate(R.layout.tag_personal_label_first_check,
                       flowlayout,false);
               tv.setText(personTagModel.getContent());
               return tv;
           }
       };
       flowlayout.setAdapter(adapter);
       // Preselects position 0 so the first label starts out checked.
       adapter.setSelectedList(0);
    }

    @OnClick(R.id.iv_next)
    void onNext(){
        // Stops with a prompt toast when nothing is selected or no labels have arrived yet.
        if(flowlayout.getSelectedList().size()==0||list.size()==0){
            ToastHelper.showMsg("请选择一个标签哦~");
            return;
        }

        StringBuilder sb=new StringBuilder();
        // Example: with labels "A", "B" and "C" and positions 0 and 2 selected, the result is
        // "A,C"; positions are joined in the order the selected set yields them.
        for (int index: flowlayout.getSelectedList()) {
            if(sb.length()==0){
                sb.append(list.get(index).getContent());
            }else{
                sb.append(",");
                sb.append(list.get(index).getContent());
            }
        }
        presenter.uploadLabels(sb.toString());

    }

    @Override
    public void onSelectPic(List<LocalMedia> list) {

    }

    @Override
    public void enableHead(boolean enable) {

    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_login_first_set_tag;
    }

    @Override
    public void startToNext() {
        // Started without a "from" extra, so the picture screen reads it as 0 and continues to the
        // home screen afterwards.
        LoginShowPicActivity.start(this);
        finish();
    }

    @Override
    public void setHead(String path) {

    }

    @Override
    public void setNickName(String nickName) {

    }

    @Override
    public void upLoadSuccess(int count) {

    }
}
