/*
 * Screen for applying for or editing a service skill: it gathers up to three pictures, a platform
 * and area choice, a segment, a price, an intro text and a voice clip, then hands them to the
 * presenter. Data flows in through the presenter's view callbacks, which supply price options,
 * segment names, picked pictures and any existing entry to edit. The commit handler checks fields
 * in order and stops at the first one missing.
 */
package com.fendara.ziv.gossip.play.auth;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.adapter.ChoosePicAdapter;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.play.adapter.PlayAuthSegmentAdapter;
import com.fendara.ziv.gossip.play.dialog.OrderPriceSelectDialog;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;
import com.fendara.ziv.gossip.play.model.PlayPriceModel;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 服务认证
 */
public class PersonAuthActivity extends AppActivity<PersonAuthContract.Presenter> implements PersonAuthContract.View {
    /**
     * Picture cap, used both by the picker adapter and to work out how many more the presenter may
     * add.
     */
    public static final int MAX_PIC_SIZE = 3;

    @Inject
    PersonAuthPresenter presenter;
    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_content_num)
    TextView tv_content_num;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_level)
    RecyclerView recycler_level;
    @BindViews({R.id.rb_phone_android, R.id.rb_phone_ios, R.id.rb_phone_all})
    List<RadioButton> phoneRbs;
    @BindViews({R.id.rb_ser_qq, R.id.rb_ser_wx, R.id.rb_ser_all})
    List<RadioButton> serRbs;

    @BindView(R.id.iv_voice_status)
    ImageView iv_voice_status;
    @BindView(R.id.tv_voice_action)
    TextView tv_voice_action;
    @BindView(R.id.v_voice_record)
    View v_voice_record;
    @BindView(R.id.v_voice_show)
    View v_voice_show;
    @BindView(R.id.tv_voice_duration)
    TextView tv_voice_duration;
    @BindView(R.id.iv_voice_play_status)
    View iv_voice_play_status;

    private ChoosePicAdapter picAdapter;
    /**
     * Shared with picAdapter, so adding to this list and calling notifyDataSetChanged refreshes
     * the picture grid.
     */
    private List<LocalMedia> picModels = new ArrayList<>();

    private PlayAuthSegmentAdapter segmentAdapter;

    /**
     * 0 means unchosen; the radio handlers set 1, 2 or 3 for rb_phone_android, rb_phone_ios and
     * rb_phone_all.
     */
    private int platform = 0;
    /**
     * 0 means unchosen; 1, 2 or 3 follow rb_ser_qq, rb_ser_wx and rb_ser_all.
     */
    private int area = 0;
    private String segment = null;
    /**
     * Stays null until initOrderPrice runs, which disables the price picker until then.
     */
    private List<PlayPriceModel> priceModels;

    public static void start(Context context, int id, boolean isCert) {
        Intent intent = new Intent(context, PersonAuthActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCert", isCert);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_play_person_game_auth;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
        // A missing isCert extra defaults to true, the apply mode, and a missing id defaults to 0.
        boolean isCert = getIntent().getBooleanExtra("isCert", true);
        int id = getIntent().getIntExtra("id", 0);
        presenter.setParameter(isCert, id);
        page_title.setText(isCert ? "申请认证" : "编辑技能");

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recycler_pic.setLayoutManager(llm);

        picAdapter = new ChoosePicAdapter(this, picModels, MAX_PIC_SIZE);
        picAdapter.setListener(new ChoosePicAdapter.OnPicChangeListener() {
            @Override
            public void onAddClick() {
                // Asks only for the free slots, for example two when one picture is already
                // chosen.
                presenter.addPic(MAX_PIC_SIZE - picModels.size());
            }

            @Override
            public void onEmpty() {

            }
        });
        recycler_pic.setAdapter(picAdapter);

        recycler_level.setLayoutManager(new GridLayoutManager(this, 3));
        DividerItemDecoration hor = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        hor.setDrawable(ContextCompat.getDrawable(this, R.drawable.decoration_hor_12dp_transparent));
        recycler_level.addItemDecoration(hor);

        segmentAdapter = new PlayAuthSegmentAdapter();
        recycler_level.setAdapter(segmentAdapter);

        //初始化输入框
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live character count against 100, for example "37/100".
                int length = s.length();
                tv_content_num.setText(length + "/100");
            }
        });
    }

    @Override
    protected PersonAuthContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @OnClick(2131296890)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(2131297943)
    void onClickSelectPrice() {
        // Ignores taps until price options have arrived.
        if (priceModels == null) {
            return;
        }

        OrderPriceSelectDialog dialog = OrderPriceSelectDialog.newInstance(priceModels);
        dialog.setCallBack(new OrderPriceSelectDialog.CallBack() {
            @Override
            public void onSelect(int position) {
                tv_price.setText(priceModels.get(position).getPrice() + "");
                // Marks only the chosen option with is_action 1 and clears all others.
                for (int i = 0; i < priceModels.size(); i++) {
                    priceModels.get(i).setIs_action(position == i ? 1 : 0);
                }
            }
        });
        showDialog(dialog);
    }

    @OnCheckedChanged({R.id.rb_phone_android, R.id.rb_phone_ios, R.id.rb_phone_all})
    void onPhoneChange(CompoundButton compoundButton, boolean isChecked) {
        // A radio group also fires for the button being unchecked; skipping that event keeps the
        // value from the newly checked button.
        if (!isChecked) {
            return;
        }
        switch (compoundButton.getId()) {
            case R.id.rb_phone_android:
                platform = 1;
                break;
            case R.id.rb_phone_ios:
                platform = 2;
                break;

            case R.id.rb_phone_all:
                platform = 3;
                break;
        }
    }

    @OnCheckedChanged({R.id.rb_ser_qq, R.id.rb_ser_wx, R.id.rb_ser_all})
    void onSerChange(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        switch (compoundButton.getId()) {
            case R.id.rb_ser_qq:
                area = 1;
                break;
            case R.id.rb_ser_wx:
                area = 2;
                break;

            case R.id.rb_ser_all:
                area = 3;
                break;
        }
    }

    @OnClick(2131296903)
    void onClickVoiceAction() {
        presenter.startAndStopRecord();
    }

    @OnClick(2131297966)
    void onClickPlayVoice() {
        presenter.playVoice();
    }

    @OnClick(2131296853)
    void onClickQuitVoice() {
        presenter.quitVoice();
    }

    @OnClick(2131297952)
    void onClickCommit() {
        // Checks run in order (pictures, platform, area and segment, price, intro), and each
        // failure shows its own message and returns.
        if (picModels == null ||
                picModels.size() == 0) {
            showToast("请上传认证图片");
            return;
        }

        // Read from the adapter at commit time because taps there update only the adapter.
        segment = segmentAdapter.getSegment();
        if (platform == 0 || area == 0 || TextUtils.isEmpty(segment)) {
            showToast("请选择游戏所在的平台区服与段位");
            return;
        }

        String price = tv_price.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            showToast("请选择接单单价");
            return;
        }

        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请介绍下技能");
            return;
        }

        // Price text comes from the picker or the preloaded entry and is parsed to an integer
        // here.
        presenter.submitInfo(picModels, Integer.valueOf(price), content, platform, area, segment);
    }

    @Override
    public void bindEditorDate(PlayDetailModel dataMode) {
        List<String> slide_show = dataMode.getSlide_show();
        List<LocalMedia> localMedias = new ArrayList<>();
        // Each stored picture URL becomes a LocalMedia whose path and real path are both that
        // string.
        for (String s : slide_show) {
            LocalMedia media = new LocalMedia();
            media.setPath(s);
            media.setRealPath(s);
            localMedias.add(media);
        }
        picModels.addAll(localMedias);
        picAdapter.notifyDataSetChanged();

        ViewUtils.setText(tv_price, dataMode.getPrice());
        ViewUtils.setText(et_content, dataMode.getIntroduce());

        int platform = dataMode.getPlatform();
        if (platform > 0) {
            // Platform codes 1 to 3 map to list positions 0 to 2; setChecked fires onPhoneChange,
            // which is what fills the platform field, since the local variable here only shadows
            // it.
            phoneRbs.get(platform - 1).setChecked(true);
        }

        int area = dataMode.getArea();
        if (area > 0) {
            // Same mapping for area, with onSerChange filling the field.
            serRbs.get(area - 1).setChecked(true);
        }

        String segment = dataMode.getSegment();
        if (!TextUtils.isEmpty(segment)) {
            segmentAdapter.setSegment(segment);
        }
    }

    @Override
    public void updatePic(List<LocalMedia> models) {
        // Appends rather than replaces, so new pictures follow existing ones.
        picModels.addAll(models);
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public void initOrderPrice(List<PlayPriceModel> models) {
        this.priceModels = models;
    }

    @Override
    public void initGameSegment(List<String> games) {
        segmentAdapter.setNewData(games);
    }

    @Override
    public void commitSuccess(String msg) {
        showToast(msg);
        finish();
    }

    private Disposable recordSubscribe;

    /**
     * Cancels the seconds ticker and clears the handle, so repeat calls do nothing.
     */
    private void stopTime(){
        if (recordSubscribe != null && !recordSubscribe.isDisposed()) {
            recordSubscribe.dispose();
            recordSubscribe = null;
        }
    }

    @Override
    public void audioRecordBefore() {
        // Stopping the ticker first keeps a leftover count from overwriting the "点击录音" text.
        stopTime();
        v_voice_record.setVisibility(View.VISIBLE);
        v_voice_show.setVisibility(View.GONE);
        iv_voice_status.setImageResource(R.mipmap.ic_play_auth_voice_record_start);
        tv_voice_action.setText("点击录音");
    }

    @Override
    public void audioRecording() {
        v_voice_record.setVisibility(View.VISIBLE);
        v_voice_show.setVisibility(View.GONE);
        iv_voice_status.setImageResource(R.mipmap.ic_play_auth_voice_record_pause);
        tv_voice_action.setText("录音中");
        // Ticks once per second on the main thread, updating the label until stopTime disposes it.
        recordSubscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Intervals emit 0, 1, 2…, so adding one gives elapsed seconds: the first
                        // tick, after one second, shows 1.
                        int time = (int) (aLong + 1);
                        if (tv_voice_action != null) {
                            tv_voice_action.setText("录音中 " + time + "秒");
                        }
                    }
                });
    }

    @Override
    public void audioRecordSuccess(int duration) {
        // Stops the counter before switching from the recording panel to the playback panel.
        stopTime();
        v_voice_record.setVisibility(View.GONE);
        v_voice_show.setVisibility(View.VISIBLE);
        tv_voice_duration.setText(duration + "秒");
    }

    @Override
    public void voicePlayStatus(boolean isPlaying) {
        iv_voice_play_status.setSelected(isPlaying);
    }

    @Override
    protected void onPause() {
        // Forwards pause to the presenter only once it has been injected.
        super.onPause();
        if(presenter != null){
            presenter.onPause();
        }
    }
}
