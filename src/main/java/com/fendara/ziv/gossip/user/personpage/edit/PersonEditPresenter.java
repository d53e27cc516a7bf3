/*
 * Presenter for the signed-in user's profile-edit screen: each field click opens an editor (image
 * picker, bottom dialog, date picker, EditTextActivity or CityActivity) and sends the chosen value
 * to UserRepository. When a request succeeds, its consumer writes the same value into the view and
 * into appViewModel's self user data, so the screen and the cached profile stay in step. Editors
 * that are separate activities return through onActivityResult, which the request codes route to
 * the matching handler. Picked images are uploaded through AliOssHelper, and the string it returns
 * becomes the new head or cover value. init shows the cached profile first, then refreshes it from
 * GetUserInfoTask.
 */
package com.fendara.ziv.gossip.user.personpage.edit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.commutils.DateUtil;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.dao.disk.DiskLruCache;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.activity.EditTextActivity;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.model.EditModel;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.helper.GlideEngine;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.play.dialog.ArrayWheelAdapter;
import com.fendara.ziv.gossip.user.data.PersonTagModel;
import com.fendara.ziv.gossip.user.data.PersonalLabelModel;
import com.fendara.ziv.gossip.user.domain.GetUserInfoTask;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Every network subscription made here is added to the composite from getDisposable(), which ties
 * its lifetime to this presenter. Dialogs are built from fresh inflated layouts each time they
 * open, so no dialog state carries over between openings.
 */
public class PersonEditPresenter extends AppPresenter<PersonEditContract.View> implements PersonEditContract.Presenter {

    /**
     * Request codes that onActivityResult uses to tell results apart: HEAD and COVER come back
     * from the picture selector, NICKNAME and SIGNATURE from EditTextActivity, and CITY from
     * CityActivity. Each value must stay distinct from the others.
     */
    public static final int REQUEST_CODE_HEAD = 1010;
    public static final int REQUEST_CODE_COVER = 1015;
    public static final int REQUEST_CODE_NICKNAME = 1001;
    public static final int REQUEST_CODE_CITY = 1011;
    public static final int REQUEST_CODE_SIGNATURE = 1002;

    /**
     * Holds the self user data. It is read to pre-fill editors and written after each successful
     * change, so later opens of any editor see the new value.
     */
    AppViewModel appViewModel;
    private UserRepository repository;
    private GetUserInfoTask userInfoTask;
    /**
     * Taken from the global app component rather than injected. In the photo pipelines it serves
     * only as a precondition: when it is null, the filter drops the picked path and nothing is
     * uploaded.
     */
    private DiskLruCache cache;
    private AliOssHelper ossHelper;

    @Inject
    public PersonEditPresenter(UserRepository repository, GetUserInfoTask userInfoTask, AppViewModel appViewModel, AliOssHelper ossHelper) {
        this.repository = repository;
        this.userInfoTask = userInfoTask;
        this.appViewModel = appViewModel;
        this.ossHelper = ossHelper;
        // The cache is looked up here, in the constructor, so it is present before any photo
        // result can arrive.
        cache = AppInject.getAppComponent().getLocalRepository().getDiskLruCache();
    }

    @Override
    protected void init() {
        super.init();
        // Renders the locally held profile straight away, so the screen is filled before the
        // network refresh below returns.
        mView.updatePersonView(appViewModel.getSelfUserData());
        // The fetched UserModel then overwrites what was rendered from the cache.
        getPersonDetail();
    }

    @Override
    public void getPersonDetail() {
        // The request uses the self user's id, so appViewModel must already hold self user data
        // when this runs. A result replaces the whole person view, and an error goes to the base
        // observer first and then to handleException.
        userInfoTask.execute(
                new GetUserInfoTask.RequestValues(appViewModel.getSelfUserData().getUser_id()),
                new DefObserver<UserModel>(getDisposable()){
                    @Override
                    public void onNext(UserModel s) {
                        mView.updatePersonView(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PersonEditPresenter.this.handleException(e);
                    }
                });
    }

    @Override
    public void onHeadClick(Activity activity) {
        // The picker opens only after the RxPermissions request for PhotoPicker's permission set
        // emits true. Any denial shows a toast and opens nothing.
        new RxPermissions(activity).request(PhotoPicker.PHOTO_PICKER_PERMISSION)
                .subscribe(new DefObserver<Boolean>(getDisposable()) {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // Single image with crop and compression turned on. Because
                            // compression is enabled, onActivityResult reads getCompressPath from
                            // the first LocalMedia. The camera option and GIFs are allowed here,
                            // unlike the cover picker.
                            PictureSelector.create(activity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isSingleDirectReturn(true)
                                    .isWeChatStyle(true)
                                    .isCamera(true)
                                    .isZoomAnim(true)
                                    .isGif(true)
                                    .isWebp(false)
                                    .enableCrop(true)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(false)
                                    .isDragFrame(true)
                                    .hideBottomControls(false)
                                    .isCompress(true)
                                    .compressFocusAlpha(true)
                                    .isAutomaticTitleRecyclerTop(true)
                                    .forResult(REQUEST_CODE_HEAD);
                        } else {
                            mView.showToast("缺少必要的权限，请打开");
                        }
                    }
                });
    }

    @Override
    public void onCoverClick(Activity activity) {
        // Same flow as the head picker, but it uses the view's activity rather than the passed
        // one. Camera capture and GIFs are off, and the result comes back under
        // REQUEST_CODE_COVER.
        new RxPermissions(mView.getActivity()).request(PhotoPicker.PHOTO_PICKER_PERMISSION)
                .subscribe(new DefObserver<Boolean>(getDisposable()) {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            PictureSelector.create(mView.getActivity())
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isSingleDirectReturn(true)
                                    .isWeChatStyle(true)
                                    .isCamera(false)
                                    .isZoomAnim(true)
                                    .isGif(false)
                                    .isWebp(false)
                                    .enableCrop(true)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(false)
                                    .isDragFrame(true)
                                    .hideBottomControls(false)
                                    .isCompress(true)
                                    .compressFocusAlpha(true)
                                    .isAutomaticTitleRecyclerTop(true)
                                    .forResult(REQUEST_CODE_COVER);
                        } else {
                            mView.showToast("缺少必要的权限，请打开");
                        }
                    }
                });
    }

    @Override
    public void onNickNameClick() {
        // The current nickname pre-fills the editor. onActivityResult later compares the returned
        // text with this stored value to skip unchanged edits.
        String nickName = appViewModel.getSelfUserData().getNickname();

        EditModel editModel = new EditModel();
        editModel.setTitle("设置昵称");
        // The editor allows one line of at most 10 characters, with copy and paste turned off.
        editModel.setMaxLine(1);
        editModel.setMaxLength(10);
        editModel.setContent(nickName);
        editModel.setAllowCopyAndPaste(false);

        // The result comes back in onActivityResult under REQUEST_CODE_NICKNAME, where the edited
        // text is read from the INTENT_EXTRA_EDIT_MODEL_CONTENT extra.
        EditTextActivity.start(mView.getActivity(), editModel, REQUEST_CODE_NICKNAME);
    }

    @Override
    public void onSexClick() {
        // The dialog view is inflated with a null root, so it is built fresh on every click and
        // has no parent when setContentView is called.
        View viewDialog = View.inflate(mView.getContext(), R.layout.dialog_persion_sex, null);
        TextView tvCancel = viewDialog.findViewById(R.id.tv_cancel);
        TextView tvMale = viewDialog.findViewById(R.id.tv_male);
        TextView tvFemale = viewDialog.findViewById(R.id.tv_female);
        Dialog sexDialog = new Dialog(mView.getContext(), R.style.AppDialog);
        removeChildFromParent(viewDialog);
        sexDialog.setContentView(viewDialog);
        // Width and gravity are applied before show, so the dialog opens full-width and anchored
        // to the bottom.
        setDialogWidth(sexDialog);
        sexDialog.show();

        tvCancel.setOnClickListener(v -> sexDialog.dismiss());

        // The male option sends sex value 1 and the female option sends 2. The dialog is dismissed
        // at once, without waiting for editSex's request to finish.
        tvMale.setOnClickListener(v -> {
            editSex(1);
            sexDialog.dismiss();
        });

        tvFemale.setOnClickListener(v -> {
            editSex(2);
            sexDialog.dismiss();
        });
    }

    @Override
    public void onBirthdayClick() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mView.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The birthday calendar is created before calendarNow. Calendar.set below changes
                // only the date fields and keeps this instance's time of day, so choosing today
                // gives a value a little earlier than now and is accepted.
                Calendar canlendarBirthday = Calendar.getInstance();
                Calendar calendarNow = Calendar.getInstance();
                // DatePicker months are zero-based, and so are Calendar's, so the month passes
                // through unchanged.
                canlendarBirthday.set(year, month, dayOfMonth);
                // A birthday later than the current instant is rejected with a toast, and no
                // request is sent.
                if (calendarNow.getTimeInMillis() < canlendarBirthday.getTimeInMillis()) {
                    mView.showToast("您还未出生哦");
                    return;
                }
                long timeInMillis = canlendarBirthday.getTimeInMillis();
                String birthmodax = DateUtil.formatMSecond2yyyyMMdd(timeInMillis);
                // The server receives whole seconds as a string. For example, 1500000000123 ms
                // becomes 1500000000 after integer division, then "1500000000".
                Disposable disposable = repository.changeBirthday(timeInMillis / 1000 + "")
                        .subscribe(new Consumer<NetResult>() {
                            @Override
                            public void accept(NetResult netResult) throws Exception {
                                // The view and the cached profile get the formatted text from
                                // DateUtil, not the seconds value that was sent.
                                mView.setBirthDay(birthmodax);
                                appViewModel.getSelfUserData().setBirthday(birthmodax);
                            }
                        });
                getDisposable().add(disposable);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    @Override
    public void onCityClick() {
        // CityActivity returns the chosen name in the "city" extra, which onActivityResult reads
        // under REQUEST_CODE_CITY.
        mView.getActivity().startActivityForResult(new Intent(mView.getContext(), CityActivity.class), REQUEST_CODE_CITY);
    }

    @Override
    public void onProfessionClick() {
        // The profession list is fetched on every click, so the dialog always reflects the
        // server's current options.
        Disposable disposable = repository.getProfessionList().subscribe(new Consumer<List<PersonTagModel>>() {
            @Override
            public void accept(List<PersonTagModel> personTagModels) throws Exception {
                onShowPositionDialog(personTagModels);
            }
        });
        getDisposable().add(disposable);
    }

    /**
     * Shows the profession options as tags. On save, the selected positions index back into the
     * same personTagModels list that feeds the adapter, so the two must stay the same list.
     */
    private void onShowPositionDialog(List<PersonTagModel> personTagModels) {
        View viewDialog = View.inflate(mView.getContext(), R.layout.dialog_person_profession, null);
        TextView tvCancel = viewDialog.findViewById(R.id.tv_cancel);
        TextView tvSave = viewDialog.findViewById(R.id.tv_save);
        TagFlowLayout flowLayout = viewDialog.findViewById(R.id.fl_position);
        flowLayout.setAdapter(new TagAdapter<PersonTagModel>(personTagModels) {
            @Override
            public View getView(FlowLayout parent, int position, PersonTagModel personTagModel) {
                // Each tag is inflated against the flow layout with attachToRoot false, so it gets
                // the layout's params while the adapter decides where it is added.
                TextView tvTag = (TextView) LayoutInflater.from(mView.getContext()).inflate(R.layout.tag_personal_label_check, flowLayout, false);
                tvTag.setText(personTagModel.getContent());
                return tvTag;
            }
        });
        Dialog dialog = new Dialog(mView.getContext(), R.style.AppDialog);
        removeChildFromParent(viewDialog);
        dialog.setContentView(viewDialog);
        setDialogWidth(dialog);
        dialog.show();

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvSave.setOnClickListener(v -> {
            Set<Integer> selectedList = flowLayout.getSelectedList();
            // Saving with nothing selected leaves the dialog open and sends nothing.
            if (selectedList.size() == 0) {
                return;
            }
            // One changeProfession request is sent for each selected position. Each request that
            // succeeds writes its own content into the view and the cached profile.
            for (Integer selectInt : selectedList) {
                String content = personTagModels.get(selectInt).getContent();
                Disposable disposable = repository.changeProfession(content)
                        .subscribe(new Consumer<NetResult>() {
                            @Override
                            public void accept(NetResult netResult) throws Exception {
                                mView.setProfession(content);
                                appViewModel.getSelfUserData().setProfession(content);
                            }
                        });
                getDisposable().add(disposable);
            }
            // The dialog closes right after the requests are sent, before any of them completes.
            dialog.dismiss();
        });

    }

    @Override
    public void onIncomeClick() {
        // Five fixed income buckets. Tapping one sends its label text verbatim through editIncome
        // and closes the dialog.
        View viewDialog = View.inflate(mView.getContext(), R.layout.dialog_person_income, null);
        TextView tvCancel = viewDialog.findViewById(R.id.tv_cancel);
        TextView tv1 = viewDialog.findViewById(R.id.tv1);
        TextView tv2 = viewDialog.findViewById(R.id.tv2);
        TextView tv3 = viewDialog.findViewById(R.id.tv3);
        TextView tv4 = viewDialog.findViewById(R.id.tv4);
        TextView tv5 = viewDialog.findViewById(R.id.tv5);
        Dialog dialog = new Dialog(mView.getContext(), R.style.AppDialog);
        removeChildFromParent(viewDialog);
        dialog.setContentView(viewDialog);
        setDialogWidth(dialog);
        dialog.show();

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tv1.setOnClickListener(v -> {
            editIncome("5000以下");
            dialog.dismiss();
        });
        tv2.setOnClickListener(v -> {
            editIncome("5000-10000");
            dialog.dismiss();
        });
        tv3.setOnClickListener(v -> {
            editIncome("10000-20000");
            dialog.dismiss();
        });
        tv4.setOnClickListener(v -> {
            editIncome("20000-50000");
            dialog.dismiss();
        });
        tv5.setOnClickListener(v -> {
            editIncome("50000以上");
            dialog.dismiss();
        });
    }

    @Override
    public void onStatureClick() {
        View viewDialog = View.inflate(mView.getContext(), R.layout.dialog_person_stature, null);
        TextView tvCancel = viewDialog.findViewById(R.id.tv_cancel);
        TextView tvSave = viewDialog.findViewById(R.id.tv_save);
        WheelView wheelView = viewDialog.findViewById(R.id.wheelView);

        List<String> skitterList = new ArrayList<>();
        // The wheel lists heights from 140 to 210 inclusive, 71 strings in all. A position on the
        // wheel maps straight to an index in skitterList, so index 0 is "140".
        int minValue = 140, maxValue = 210;
        for (int value = minValue; value <= maxValue; value++) {
            skitterList.add(value + "");
        }

        // Index 20 maps to 140 + 20 = "160", the value the wheel is asked to start on.
        wheelView.setCurrentItem(20);
        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(mView.getContext().getResources().getColor(R.color.app_common_white));
        wheelView.setTextColorOut(mView.getContext().getResources().getColor(R.color.app_common_white_30));
        wheelView.setAdapter(new ArrayWheelAdapter<>(skitterList));

        Dialog dialog = new Dialog(mView.getContext(), R.style.AppDialog);
        removeChildFromParent(viewDialog);
        dialog.setContentView(viewDialog);
        setDialogWidth(dialog);
        dialog.show();

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvSave.setOnClickListener(v -> {
            // The saved value is the string at the wheel's current index, for example index 35
            // gives "175". That same string is sent to the server and stored locally.
            String stature = skitterList.get(wheelView.getCurrentItem());
            Disposable disposable = repository.changeStature(stature)
                    .subscribe(new Consumer<NetResult>() {
                        @Override
                        public void accept(NetResult netResult) throws Exception {
                            mView.setStature(stature);
                            appViewModel.getSelfUserData().setStature(stature);
                        }
                    });
            getDisposable().add(disposable);
            dialog.dismiss();
        });
    }

    @Override
    public void onLabelClick() {
        // Unlike the hobby and intent flows, the initial selection here comes from the server's
        // is_select flags, not from the cached profile.
        Disposable disposable = repository.getPersonalLabelList().subscribe(new Consumer<PersonalLabelModel>() {
            @Override
            public void accept(PersonalLabelModel personalLabelModel) throws Exception {
                List<PersonTagModel> labelList = personalLabelModel.getLabel_list();
                onPersonalLabelDialog(labelList);
            }
        });
        getDisposable().add(disposable);
    }

    /**
     * Offers personal labels with a running "(n/3)" count in the title. Saving sends the selected
     * labels as one comma-joined string.
     */
    private void onPersonalLabelDialog(List<PersonTagModel> labelList) {
        // Collects the positions whose is_select equals 1, so the server's current choices start
        // out checked. For example, flags [0,1,1] give {1,2}.
        Set<Integer> initSet = new HashSet<>();
        List<PersonTagModel> initString = new ArrayList<>();
        for (int i = 0; i < labelList.size(); i++) {
            if (labelList.get(i).getIs_select() == 1) {
                initSet.add(i);
            }
        }

        View viewDialog = View.inflate(mView.getContext(), R.layout.dialog_person_tags, null);
        TextView tvTitle = viewDialog.findViewById(R.id.tv_title);
        TextView tvCancel = viewDialog.findViewById(R.id.tv_cancel);
        TextView tvSave = viewDialog.findViewById(R.id.tv_save);
        TagFlowLayout layoutTags = viewDialog.findViewById(R.id.flowlayout);
        TagFlowLayout flShow = viewDialog.findViewById(R.id.fl_show);

        TagAdapter<PersonTagModel> selectAdapter = new TagAdapter<PersonTagModel>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, PersonTagModel personTagModel) {
                TextView textView = (TextView) LayoutInflater.from(mView.getContext()).inflate(R.layout.tag_personal_label_check, layoutTags, false);
                textView.setText(personTagModel.getContent());
                return textView;
            }
        };

        // The listener keeps the "(n/3)" title in step with the number of selected tags as the
        // user toggles them.
        layoutTags.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                tvTitle.setText("("+selectPosSet.size()+"/3)");
            }
        });
        layoutTags.setAdapter(selectAdapter);
        // Sets the title once from the initial selection, because the listener fires only on later
        // changes.
        tvTitle.setText("("+initSet.size()+"/3)");
        // The initial positions are applied after the adapter is attached to layoutTags.
        selectAdapter.setSelectedList(initSet);

        // The fl_show layout is backed by initString, which is created empty in this method.
        TagAdapter<PersonTagModel> showAdapter = new TagAdapter<PersonTagModel>(initString) {
            @Override
            public View getView(FlowLayout parent, int position, PersonTagModel personTagModel) {
                TextView textView = (TextView) LayoutInflater.from(mView.getContext()).inflate(R.layout.tag_personal_label_check, flShow, false);
                textView.setText(personTagModel.getContent());
                return textView;
            }
        };
        flShow.setAdapter(showAdapter);

        Dialog dialog = new Dialog(mView.getContext(), R.style.AppDialog);
        removeChildFromParent(viewDialog);
        dialog.setContentView(viewDialog);
        setDialogWidth(dialog);
        dialog.show();

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvSave.setOnClickListener(v -> {
            StringBuilder sb = new StringBuilder();
            Set<Integer> selectedList = layoutTags.getSelectedList();
            final List<String> putList = new ArrayList<>();
            // Builds a comma-separated string without a leading separator: selected contents "a"
            // and "c" give "a,c". putList keeps the same items in the same order for the view and
            // cache. With no selection, an empty string and an empty list are sent.
            for (int index : selectedList) {
                if (sb.length() == 0) {
                    sb.append(labelList.get(index).getContent());
                } else {
                    sb.append(",");
                    sb.append(labelList.get(index).getContent());
                }
                putList.add(labelList.get(index).getContent());
            }
            // The label string goes to the server together with a fixed second argument of 0.
            Disposable disposable = repository.changePersonLabel(sb.toString(), 0)
                    .subscribe(new Consumer<NetResult>() {
                        @Override
                        public void accept(NetResult netResult) throws Exception {
                            mView.setPersonLabel(putList);
                            appViewModel.getSelfUserData().setPersonal_label(putList);
                        }
                    });
            getDisposable().add(disposable);
            dialog.dismiss();
        });
    }

    @Override
    public void onHobbyClick() {
        Disposable disposable = repository.getHobbyList().subscribe(new Consumer<List<PersonTagModel>>() {
            @Override
            public void accept(List<PersonTagModel> personTagModels) throws Exception {
                // The cached hobby names are passed in so the dialog can mark them as selected.
                onHobbyDialog(personTagModels, appViewModel.getSelfUserData().getHobby());
            }
        });
        getDisposable().add(disposable);
    }

    /**
     * Shows the hobby tags with the user's current hobbies checked, and on save replaces them with
     * the selected set.
     */
    public void onHobbyDialog(List<PersonTagModel> hobbyList, List<String> stringList) {
        Set<Integer> initSet = new HashSet<>();
        // A null list from the cached profile simply means nothing starts out checked.
        if (stringList != null) {
            for (int i = 0; i < stringList.size(); i++) {
                // Cached names are matched to list positions by exact string equality. A name
                // missing from the server list is ignored, and a name that appears at several
                // positions checks all of them.
                for (int j = 0; j < hobbyList.size(); j++) {
                    if (hobbyList.get(j).getContent().equals(stringList.get(i))) {
                        initSet.add(j);
                    }
                }
            }
        }

        View viewDialog = View.inflate(mView.getContext(), R.layout.dialog_person_hobby, null);
        TextView tvCancel = viewDialog.findViewById(R.id.tv_cancel);
        TextView tvSave = viewDialog.findViewById(R.id.tv_save);
        TagFlowLayout layoutTags = viewDialog.findViewById(R.id.flowlayout);

        TagAdapter<PersonTagModel> selectAdapter = new TagAdapter<PersonTagModel>(hobbyList) {
            @Override
            public View getView(FlowLayout parent, int position, PersonTagModel personTagModel) {
                TextView textView = (TextView) LayoutInflater.from(mView.getContext()).inflate(R.layout.tag_personal_label_check, layoutTags, false);
                textView.setText(personTagModel.getContent());
                return textView;
            }
        };
        layoutTags.setAdapter(selectAdapter);
        // The matched positions become the initial checked set once the adapter is attached.
        selectAdapter.setSelectedList(initSet);

        Dialog dialog = new Dialog(mView.getContext(), R.style.AppDialog);
        removeChildFromParent(viewDialog);
        dialog.setContentView(viewDialog);
        setDialogWidth(dialog);
        dialog.show();

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // Joins the selected contents with commas into the request body, and keeps them as a list
        // for the view and cache. An empty selection sends "".
        tvSave.setOnClickListener(v -> {
            StringBuilder sb = new StringBuilder();
            Set<Integer> selectedList = layoutTags.getSelectedList();
            final List<String> putList = new ArrayList<>();
            for (int index : selectedList) {
                if (sb.length() == 0) {
                    sb.append(hobbyList.get(index).getContent());
                } else {
                    sb.append(",");
                    sb.append(hobbyList.get(index).getContent());
                }
                putList.add(hobbyList.get(index).getContent());
            }
            Disposable disposable = repository.changeHobby(sb.toString())
                    .subscribe(new Consumer<NetResult>() {
                        @Override
                        public void accept(NetResult netResult) throws Exception {
                            mView.setHobby(putList);
                            // The cached hobby list is replaced by the new list only after the
                            // server accepts it.
                            appViewModel.getSelfUserData().setHobby(putList);
                        }
                    });
            getDisposable().add(disposable);
            dialog.dismiss();
        });
    }

    @Override
    public void onIntentClick() {
        Disposable disposable = repository.getIntentList().subscribe(new Consumer<List<PersonTagModel>>() {
            @Override
            public void accept(List<PersonTagModel> personTagModels) throws Exception {
                // The cached intent names are passed in so they can be pre-selected, following the
                // same pattern as hobbies.
                onIntentDialog(personTagModels, appViewModel.getSelfUserData().getIntent());
            }
        });
        getDisposable().add(disposable);
    }

    /**
     * Same structure as onHobbyDialog, but for intents. Positions are matched by exact content
     * equality and saved through changeIntent.
     */
    private void onIntentDialog(List<PersonTagModel> intentList, List<String> stringList) {
        Set<Integer> initSet = new HashSet<>();
        if (stringList != null) {
            for (int i = 0; i < stringList.size(); i++) {
                for (int j = 0; j < intentList.size(); j++) {
                    if (intentList.get(j).getContent().equals(stringList.get(i))) {
                        initSet.add(j);
                    }
                }
            }
        }

        View viewDialog = View.inflate(mView.getContext(), R.layout.dialog_person_intent, null);
        TextView tvCancel = viewDialog.findViewById(R.id.tv_cancel);
        TextView tvSave = viewDialog.findViewById(R.id.tv_save);
        TagFlowLayout layoutTags = viewDialog.findViewById(R.id.flowlayout);

        TagAdapter<PersonTagModel> selectAdapter = new TagAdapter<PersonTagModel>(intentList) {
            @Override
            public View getView(FlowLayout parent, int position, PersonTagModel personTagModel) {
                TextView textView = (TextView) LayoutInflater.from(mView.getContext()).inflate(R.layout.tag_personal_label_check, layoutTags, false);
                textView.setText(personTagModel.getContent());
                return textView;
            }
        };
        layoutTags.setAdapter(selectAdapter);
        selectAdapter.setSelectedList(initSet);

        Dialog dialog = new Dialog(mView.getContext(), R.style.AppDialog);
        removeChildFromParent(viewDialog);
        dialog.setContentView(viewDialog);
        setDialogWidth(dialog);
        dialog.show();

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // The same comma-join as the other tag dialogs. For example, selected contents "x","y","z"
        // give the request body "x,y,z" and putList [x, y, z].
        tvSave.setOnClickListener(v -> {
            StringBuilder sb = new StringBuilder();
            Set<Integer> selectedList = layoutTags.getSelectedList();
            final List<String> putList = new ArrayList<>();
            for (int index : selectedList) {
                if (sb.length() == 0) {
                    sb.append(intentList.get(index).getContent());
                } else {
                    sb.append(",");
                    sb.append(intentList.get(index).getContent());
                }
                putList.add(intentList.get(index).getContent());
            }
            Disposable disposable = repository.changeIntent(sb.toString())
                    .subscribe(new Consumer<NetResult>() {
                        @Override
                        public void accept(NetResult netResult) throws Exception {
                            mView.setPersonIntent(putList);
                            appViewModel.getSelfUserData().setIntent(putList);
                        }
                    });
            getDisposable().add(disposable);
            dialog.dismiss();
        });
    }

    @Override
    public void onSignatureClick() {
        // The current signature pre-fills a two-line editor whose text returns under
        // REQUEST_CODE_SIGNATURE.
        String signature = appViewModel.getSelfUserData().getSignature();

        EditModel editModel = new EditModel();
        editModel.setTitle("设置个性签名");
        editModel.setMaxLine(2);
        editModel.setMaxLength(10);
        editModel.setContent(signature);
        EditTextActivity.start(mView.getActivity(), editModel, REQUEST_CODE_SIGNATURE);
    }

    /**
     * Routes results by request code. Image, nickname and signature results are handled only when
     * resultCode is RESULT_OK. The city branch checks only that data is not null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_HEAD && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> pickList = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used, which matches the single-selection picker. An
            // empty or missing list shows a failure toast.
            if (pickList != null && pickList.size() > 0) {
                // The compressed file path is uploaded, because both pickers enable compression.
                onGetPhoto(pickList.get(0).getCompressPath());
            } else {
                mView.showToast("图片获取失败");
            }
        } else if (requestCode == REQUEST_CODE_COVER && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> pickList = PictureSelector.obtainMultipleResult(data);
            if (pickList != null && pickList.size() > 0) {
                onGetCover(pickList.get(0).getCompressPath());
            } else {
                mView.showToast("图片获取失败");
            }
        } else if (requestCode == REQUEST_CODE_NICKNAME && resultCode == Activity.RESULT_OK) {
            String content = data.getStringExtra("INTENT_EXTRA_EDIT_MODEL_CONTENT");
            // Empty text or text equal to the cached nickname ends the flow here, and no request
            // is sent.
            if (TextUtils.isEmpty(content) || content.equals(appViewModel.getSelfUserData().getNickname())) {
                return;
            }
            // The server decides whether this change is free. is_free equal to 1 changes the name
            // directly, and any other value first asks the user to confirm a paid change.
            Disposable disposable = repository.isFreeNickname()
                    .subscribe(new Consumer<EmptyModel>() {
                        @Override
                        public void accept(EmptyModel emptyModel) throws Exception {
                            if (emptyModel.getIs_free() == 1) {
                                changeNickName(content);
                            } else {
                                changeNicknameByMoney(content);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleException(throwable);
                        }
                    });
            getDisposable().add(disposable);

        } else if (requestCode == REQUEST_CODE_CITY) {
            // Runs whenever data is present, then sends the "city" extra to editCity.
            if (data != null) {
                String cityName = data.getStringExtra("city");
                editCity(cityName);
            }
        } else if (requestCode == REQUEST_CODE_SIGNATURE && resultCode == Activity.RESULT_OK) {
            String content = data.getStringExtra("INTENT_EXTRA_EDIT_MODEL_CONTENT");
            // Empty text is ignored, so a signature cannot be cleared through this path.
            if (!TextUtils.isEmpty(content)) {
                editSignature(content);
            }
        }
    }

    /**
     * Uploads a picked head image, then sends the resulting string as the new head. The view and
     * cache are updated only after both the upload and the change request succeed.
     */
    private void onGetPhoto(String photoPath) {
        // A null path becomes "" first, because RxJava 2's Observable.just does not accept null.
        // The filter below then drops the empty string.
        Observable.just(photoPath == null ? "" : photoPath)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // When the path is empty or the disk cache is null, the stream completes
                        // without emitting, so no upload happens and no error is reported.
                        return !TextUtils.isEmpty(photoPath) && cache != null;
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // The upload's return value, not the local path, is what goes to the
                        // server and into the view.
                        return ossHelper.uploadFile(s);
                    }
                })
                .compose(RxHelper.<String>io_main())
                .subscribe(new DefObserver<String>(getDisposable()) {
                    @Override
                    public void onNext(final String s) {
                        // The change request is subscribed from inside onNext, and its disposable
                        // joins the presenter's composite.
                        Disposable disposable = repository.changeHead(s)
                                .subscribe(new Consumer<NetResult>() {
                                    @Override
                                    public void accept(NetResult netResult) throws Exception {
                                        mView.setHead(s);
                                        appViewModel.getSelfUserData().setPic(s);
                                    }
                                });
                        PersonEditPresenter.this.getDisposable().add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PersonEditPresenter.this.handleException(e);
                    }
                });
    }

    /**
     * Cover counterpart of onGetPhoto: the same filter, upload and follow-up request, ending in
     * changeCover and setCover.
     */
    private void onGetCover(String photoPath) {
        Observable.just(photoPath)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // As with the head, an empty path or a null cache ends the stream without
                        // an upload.
                        return !TextUtils.isEmpty(photoPath) && cache != null;
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return ossHelper.uploadFile(s);
                    }
                })
                .compose(RxHelper.<String>io_main())
                .subscribe(new DefObserver<String>(getDisposable()) {
                    @Override
                    public void onNext(final String s) {
                        Disposable disposable = repository.changeCover(s)
                                .subscribe(new Consumer<NetResult>() {
                                    @Override
                                    public void accept(NetResult netResult) throws Exception {
                                        mView.setCover(s);
                                        appViewModel.getSelfUserData().setCover(s);
                                    }
                                });
                        PersonEditPresenter.this.getDisposable().add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PersonEditPresenter.this.handleException(e);
                    }
                });
    }


    private void changeNickName(String nickName) {
        // Free nickname change, sent with a fixed second argument of 0. Errors go to
        // handleException, and the view and cache change only on success.
        Disposable disposable = repository.changeNickname(nickName, 0)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.setNickName(nickName);
                        appViewModel.getSelfUserData().setNickname(nickName);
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
     * Paid nickname change through a separate repository call, reached only after the user
     * confirms the cost dialog.
     */
    private void chargeNickname(String nickName) {
        Disposable disposable = repository.chargeNickname(nickName)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.setNickName(nickName);
                        appViewModel.getSelfUserData().setNickname(nickName);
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
     * Asks the user to confirm a paid nickname change. The right-hand button sends chargeNickname,
     * and the left-hand one does nothing beyond what the dialog does itself.
     */
    private void changeNicknameByMoney(String nickName) {
        SpannableStringBuilder builder = new SpannableStringBuilder("确定花费200金币修改昵称吗");
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#3B9DFF"));
        // Colours the characters at indices 4 to 8 of the message (the end index 9 is exclusive),
        // which is the price part. The indices must change if the message text changes.
        builder.setSpan(blueSpan, 4, 9,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        NoticeSureDialog dialog = NoticeSureDialog.newInstance("提示",
                builder, "取消", "确定", new NoticeSureDialog.CallBack() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        chargeNickname(nickName);
                    }
                });
        // The view shows the dialog, so the presenter does not manage the dialog's hosting.
        mView.showDialog(dialog);
    }

    /**
     * Sends the sex code given by the dialog (1 or 2). It writes that same int to the view and
     * cache on success, and errors go to handleException.
     */
    public void editSex(int sex) {
        Disposable disposable = repository.changeSex(sex, 0)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.setSex(sex);
                        appViewModel.getSelfUserData().setSex(sex);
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
     * Sends the city name from CityActivity and, on success, mirrors it into the view and the
     * cached profile.
     */
    public void editCity(String cityName) {
        Disposable disposable = repository.changeCity(cityName)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.setCity(cityName);
                        appViewModel.getSelfUserData().setCity(cityName);
                    }
                });
        getDisposable().add(disposable);
    }

    /**
     * The income label is sent and stored exactly as the dialog's bucket text, for example
     * "5000-10000".
     */
    public void editIncome(final String incomeStr) {
        Disposable disposable = repository.changeIncome(incomeStr)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.setIncome(incomeStr);
                        appViewModel.getSelfUserData().setIncome(incomeStr);
                    }
                });
        getDisposable().add(disposable);
    }

    /**
     * Called only with non-empty text. On success, the signature is stored in the view and the
     * cache.
     */
    private void editSignature(final String signature) {
        Disposable disposable = repository.changeSignature(signature)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.setSignature(signature);
                        appViewModel.getSelfUserData().setSignature(signature);
                    }
                });
        getDisposable().add(disposable);
    }

    /**
     * Detaches the view from any existing parent, because a view that already has a parent cannot
     * be added again by setContentView. Every caller passes a view inflated with a null root.
     */
    public void removeChildFromParent(View child) {
        ViewParent parent = child.getParent();
        // getParent may be null or a non-ViewGroup parent; only a ViewGroup parent can remove the
        // child.
        if (parent instanceof ViewGroup) {
            ViewGroup parentView = (ViewGroup) parent;
            parentView.removeView(child);
        }
    }

    /**
     * Gives every dialog here the same bottom-sheet look: full screen width, height that wraps its
     * content, and anchored to the bottom. Callers apply it before show.
     */
    public void setDialogWidth(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width comes in pixels from DisplayUtil, which makes the dialog span the whole screen
        // width.
        lp.width = DisplayUtil.getScreenWidth(mView.getContext());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // Tapping outside the dialog closes it, and no value is sent when that happens.
        dialog.setCanceledOnTouchOutside(true);
    }
}
