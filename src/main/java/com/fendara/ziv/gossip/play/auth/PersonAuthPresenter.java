package com.fendara.ziv.gossip.play.auth;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.helper.AudioPlayHelper;
import com.fendara.ziv.gossip.helper.GlideEngine;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;
import com.fendara.ziv.gossip.play.model.PlayPriceModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Drives the person-auth screen in one of two modes chosen by setParameter: creating a
 * certification for a game, or editing an existing one whose detail is loaded first. It loads
 * price options and game segments into the view, picks pictures through PictureSelector and
 * records a voice clip with AudioRecorder. On submit it uploads any local picture and voice files
 * through AliOssHelper, then sends the create or update request. voicePath and voiceLength are
 * shared by recording, playback, the edit-mode load and submit, while started is set true only in
 * onRecordStart and tells startAndStopRecord whether to stop or start.
 */
public class PersonAuthPresenter extends AppPresenter<PersonAuthContract.View> implements PersonAuthContract.Presenter, IAudioRecordCallback {

    /**
     * Passed to forResult in addPic and matched in onActivityResult to recognise the picture
     * result.
     */
    private static final int REQUEST_CODE_PIC = 1011;
    private PlayRepository repository;
    /**
     * True selects create mode using game_id; false selects edit mode using auth_id. setParameter
     * assigns only one of the two ids.
     */
    private boolean isCert;
    private int auth_id;
    private int game_id;
    /**
     * Empty means no clip. A value starting with "http" is already remote and is sent as is, while
     * anything else is a local file that submitInfo uploads.
     */
    private String voicePath;
    private int voiceLength;

    private AliOssHelper ossHelper;

    @Inject
    public PersonAuthPresenter(PlayRepository repository, AliOssHelper ossHelper){
        this.repository = repository;
        this.ossHelper = ossHelper;
    }

    /**
     * The second argument is a game id in create mode and an auth record id in edit mode.
     */
    public void setParameter(boolean isCert, int game_id) {
        this.isCert = isCert;
        if (isCert) {
            this.game_id = game_id;
            getGameLevel(game_id);
        } else {
            this.auth_id = game_id;
            getAuthDetail(game_id);
        }
    }

    @Override
    protected void init() {
        super.init();
        getOrderPrice();
        initAudioRecord();
    }


    private void getAuthDetail(int authId){
        // Edit mode restores the saved clip into voicePath and voiceLength so the record can be
        // resubmitted without recording again, then loads segments for the record's own game.
        Disposable disposable = repository.getPlayDetail(authId).subscribe(new Consumer<PlayDetailModel>() {
            @Override
            public void accept(PlayDetailModel playDetailModel) throws Exception {
                mView.bindEditorDate(playDetailModel);
                voicePath = playDetailModel.getVoice_url();
                voiceLength = playDetailModel.getVoice_duration();
                // Reset so the next startAndStopRecord begins a recording instead of trying to end
                // one.
                started = false;
                mView.audioRecordSuccess(voiceLength);
                getGameLevel(playDetailModel.getGame_id());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleException(throwable);
            }
        });
        getDisposable().add(disposable);
    }

    private void getGameLevel(int gameId) {
        Disposable disposable = repository.gameSegment(gameId).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> strings) throws Exception {
                mView.initGameSegment(strings);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleException(throwable);
            }
        });
        getDisposable().add(disposable);
    }

    private void getOrderPrice(){
        Disposable disposable = repository.orderPrice().subscribe(new Consumer<List<PlayPriceModel>>() {
            @Override
            public void accept(List<PlayPriceModel> model) throws Exception {
                mView.initOrderPrice(model);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleException(throwable);
            }
        });
        getDisposable().add(disposable);
    }


    @Override
    public void addPic(int maxSelectNum) {
        // The picked images come back through onActivityResult with REQUEST_CODE_PIC. minSelectNum
        // 0 lets the user confirm an empty selection.
        PictureSelector.create(mView.getActivity())
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(2)
                .isPageStrategy(true)
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isWebp(false)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(0)
                .previewImage(true)
                .hideBottomControls(false)
                .isCompress(true)
                .compressFocusAlpha(true)
                .isMultipleSkipCrop(true)
                .isMultipleRecyclerAnimation(true)
                .isOriginalImageControl(false)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(REQUEST_CODE_PIC);
    }

    @Override
    public void onActivityResult(int requestCode, int resCode, Intent data) {
        super.onActivityResult(requestCode, resCode, data);
        if (requestCode == REQUEST_CODE_PIC) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            // An empty result leaves the view's current pictures unchanged.
            if (mediaList.size()>0) {
                mView.updatePic(mediaList);
            }
        }
    }

    @Override
    public void submitInfo(List<LocalMedia> picList, int price, String content, int plane, int phone, String segment) {
        // A zero length can come from quitVoice or from a clip shorter than one second, so both
        // count as having no voice.
        if (TextUtils.isEmpty(voicePath) || voiceLength == 0) {
            mView.showToast("请上传一段语音");
            return;
        }

        // Produces a two-element list: index 0 is a JSON array of image URLs and index 1 is the
        // voice URL. Each upload call returns its URL before the loop continues.
        Disposable disposable = Observable.just(picList).map(new Function<List<LocalMedia>, List<String>>() {
            @Override
            public List<String> apply(List<LocalMedia> localMedia) throws Exception {
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < localMedia.size(); i++) {
                    String str;
                    // On API 29 and later the real file path is used; on older versions the plain
                    // path is used.
                    if (Build.VERSION.SDK_INT >= 29) {
                        str = localMedia.get(i).getRealPath();
                    } else {
                        str = localMedia.get(i).getPath();
                    }
                    // With two pictures, where the first is already remote and the second is
                    // local, only one uploadFile call is made and uStr is a JSON array of two
                    // strings in the original order.
                    if (!str.startsWith("http")) {
                        str = ossHelper.uploadFile(str);
                    }
                    urls.add(str);
                }
                String vStr;
                // A clip loaded in edit mode keeps its remote URL, while a new recording is
                // uploaded as AAC.
                if (voicePath.startsWith("http")) {
                    vStr = voicePath;
                } else {
                    vStr = ossHelper.upLoadAAC(voicePath);
                }
                List<String> results = new ArrayList<>();
                String uStr = new Gson().toJson(urls);
                results.add(uStr);
                results.add(vStr);
                return results;
            }
        }).compose(RxHelper.io_main()).flatMap(new Function<List<String>, ObservableSource<NetResult>>() {
            @Override
            public ObservableSource<NetResult> apply(List<String> vStrings) throws Exception {
                // voiceLength is read from the field at this point, not captured when submitInfo
                // was called.
                if (isCert) {
                    return repository.playPersonAuth(game_id, price, vStrings.get(0), vStrings.get(1), voiceLength, content, plane, phone, segment);
                } else {
                    return repository.upDatePersonAuth(auth_id, price, vStrings.get(0), vStrings.get(1), voiceLength, content, plane, phone, segment);
                }
            }
        }).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult netResult) throws Exception {
                mView.commitSuccess(netResult.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleException(throwable);
            }
        });
        getDisposable().add(disposable);
    }


    /**
     * Created once by initAudioRecord during init and released in onDestroy.
     */
    private AudioRecorder audioRecorder;
    private boolean started = false;

    @Override
    public void startAndStopRecord() {
        // started turns true only when the recorder reports onRecordStart, so this toggle follows
        // the recorder's actual state.
        if (started) {
            onEndAudioRecord(false);
        } else {
            onStartAudioRecord();
        }
    }

    @Override
    public void playVoice() {
        // voicePath may be a local file or a remote URL; both are passed straight to the player.
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        AudioPlayHelper.newInstance().startPlayVoice(voicePath, new AudioPlayHelper.CallBack() {
            @Override
            public void onStart() {
                mView.voicePlayStatus(true);
            }

            @Override
            public void onComplete() {
                mView.voicePlayStatus(false);
            }
        });
    }

    @Override
    public void quitVoice() {
        // Clearing both fields makes submitInfo's guard block until a new clip is recorded and
        // turns playVoice into a no-op.
        this.voicePath = null;
        this.voiceLength = 0;
        mView.audioRecordBefore();
    }

    /**
     * 初始化录音服务
     */
    private void initAudioRecord() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(mView.getActivity(), RecordType.AAC, 15, this);
        }
    }

    /**
     * 开始录音
     */
    private void onStartAudioRecord() {
        if (audioRecorder != null) {
            audioRecorder.startRecord();
        }
    }

    /**
     * 停止录音
     */
    private void onEndAudioRecord(boolean needCancel) {
        // Clearing started first means a failure reported in response to this stop reaches
        // onRecordFail without the toast. There is no null check: startAndStopRecord gets here
        // only after onRecordStart, and onPause checks first.
        started = false;
        audioRecorder.completeRecord(needCancel);
    }

    public void onPause() {
        if (audioRecorder != null) {
            // Cancels with needCancel true, so an in-progress clip is not kept when the screen
            // pauses; this runs even when nothing is recording.
            onEndAudioRecord(true);
        }
    }

    @Override
    public void onRecordReady() {

    }

    @Override
    public void onRecordStart(File file, RecordType recordType) {
        // The only place started becomes true, switching startAndStopRecord to its stop branch.
        started = true;
        mView.audioRecording();
    }

    @Override
    public void onRecordSuccess(File file, long l, RecordType recordType) {
        voicePath = file.getPath();
        // The cast applies to l before the division, so 12345 gives 12, and anything under 1000
        // gives 0, which submitInfo rejects like a missing clip.
        voiceLength = (int) l / 1000;
        started = false;
        mView.audioRecordSuccess(voiceLength);
    }

    @Override
    public void onRecordFail() {
        // The toast shows only when a recording had actually started; stops made through
        // onEndAudioRecord have already cleared started.
        if (started) {
            mView.showToast("录音失败，请重试");
        }
        started = false;
        mView.audioRecordBefore();
    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(int i) {
        // Lets the recorder end the clip itself, passing the reached time i along.
        audioRecorder.handleEndRecord(true, i);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any playback and releases the recorder so neither keeps running after the screen
        // is gone.
        AudioPlayHelper.newInstance().stopVoice();
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
        }
    }
}
