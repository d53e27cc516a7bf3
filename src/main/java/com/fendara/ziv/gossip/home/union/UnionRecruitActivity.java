/*
 * Lets the user type a union ID, accept the agreement checkbox, look up that union, confirm in a
 * dialog and then send a join request. The submit view is enabled only when the ID field is
 * non-empty and the checkbox is checked. Two listeners keep that rule whichever control changes
 * last. Submitting first fetches the union info; the dialog's right button then calls join, which
 * on success opens the apply-tip screen and closes this one. A failure in either request is shown
 * as a toast with the throwable's message.
 */
package com.fendara.ziv.gossip.home.union;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.home.union.model.UnionInfo;
import com.fendara.ziv.gossip.http.UnionRepository;

import io.reactivex.functions.Consumer;

/**
 * 加入或申请公会
 */
public class UnionRecruitActivity extends AppActivity {

    @BindView(R.id.tv_union_id)
    EditText tv_union_id;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.v_submit)
    View v_submit;

    /**
     * Taken from the app component in initViewAndData. Both network calls go through it, so it
     * must be set before onClickJoin can run.
     */
    private UnionRepository repository;

    public static void start(Context context){
        context.startActivity(new Intent(context,UnionRecruitActivity.class));
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // There is no presenter; this screen calls the repository directly.
        return null;
    }

    @Override
    protected void initViewAndData() {
        repository = AppInject.getAppComponent().getUnionRepository();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_union_recruit;
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Starts disabled because the ID field is empty on open; the listeners below only
        // re-enable it on later changes.
        v_submit.setEnabled(false);
        tv_union_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With text present, submit follows the agreement box, so both conditions are
                // needed; an empty field always disables it.
                if(s!=null&&s.toString().length()>0){
                    v_submit.setEnabled(cb_check.isChecked());
                }else{
                    v_submit.setEnabled(false);
                }
            }
        });
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule from the checkbox side: checking enables submit only if an ID is
                // already typed, and unchecking always disables it.
                if(isChecked){
                    String unionId = tv_union_id.getText().toString();
                    v_submit.setEnabled(!TextUtils.isEmpty(unionId));
                }else{
                    v_submit.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.tv_xy)
    void onLookXy(){
        // Opens the agreement page in the in-app web screen under its title.
        WebActivity.start(this,"公会协议","https://pro.app.example/h5/index.html#/guildAgreement");
    }

    @OnClick(R.id.v_submit)
    void onClickJoin(){
        String unionId = tv_union_id.getText().toString();
        // Guards against an empty ID even though the button is normally disabled in that case.
        if(TextUtils.isEmpty(unionId)){
            return;
        }
        repository.getUnionInfo(unionId).subscribe(new Consumer<UnionInfo>() {
            @Override
            public void accept(UnionInfo info) throws Exception {
                // A null result ends quietly, with no dialog and no toast.
                if(info==null){
                    return;
                }
                String unionName=info.getUnion_name();
                String tip="您确定要申请加入【"+unionName+"】公会吗？申请过程中不可取消且不可重新申请其他公会。";
                SpannableStringBuilder builder=new SpannableStringBuilder(tip);
                // Colours the union name and its brackets. The prefix before 【 is eight
                // characters, so 【 sits at index 8, the name starts at 9 and 】 at 9+length; the
                // exclusive end 10+length lands just past 】. Example: a 3-character name gives
                // span 8..13, covering 【, the name and 】.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4623")),8,10+unionName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                NoticeSureDialog dialog = NoticeSureDialog.newInstance("提示", builder, "取消", "确认并申请", new NoticeSureDialog.CallBack() {
                    @Override
                    public void onClickRight() {
                        // Joins using the un_id from the fetched info, not the text the user
                        // typed.
                        join(info.getUn_id());
                    }

                    @Override
                    public void onClickLeft() {

                    }
                });
                showDialog(dialog);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }

    //公会加入申请
    private void join(String union_id){
        repository.joinUnion(union_id).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult result) throws Exception {
                // On success it shows the tip screen and finishes this one, so pressing back does
                // not return here.
                UnionApplyTipActivity.start(UnionRecruitActivity.this);
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }
}
