/*
 * Lets the user pick photos from the device gallery and returns their data paths to the caller.
 * onCreate reads the "MAX_COUNT" limit from the intent extras, then loads the albums from
 * MediaStoreHelper on an IO thread: the first album entry fills the three-column grid and every
 * entry fills a popup used to switch albums. The album switcher row is only made visible after
 * loading succeeds. Picks are kept in checkPhotos together with each model's checked flag, and the
 * done menu item returns their paths under "SELECTED_PHOTOS" with RESULT_OK.
 */
package com.fendara.appcomm.pick.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.R;
import com.fendara.appcomm.base.view.activity.IActivity;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.commutils.MediaStoreHelper;
import com.fendara.commutils.TransitionHelper;
import com.fendara.commutils.dao.bean.PhotoModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Function:
 * - 图片选择
 */
public class PhotoPickerActivity extends IActivity implements PopupDirectoryListAdapter.ItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Number of photos taken on each side of a tapped photo to build the preview list.
     */
    private static final int MAX_SHOW_NUM = 20;
    Toolbar toolBar;
    TextView tvPhotoNav;
    FrameLayout flPhotoNav;
    private RecyclerView rvPhoto;
    private ListPopupWindow popupWindow;
    private List<PhotoModel> photos;//总图片列表
    /**
     * The checked models can come from several albums, because switching albums in onItemClick
     * replaces only the grid data and leaves this list as it is.
     */
    private List<PhotoModel> checkPhotos;//多选时 选中的图片list
    private int canSelectCount = 3;//最大可选数，默认为 3
    private PhotoAdapter photoAdapter;
    private MenuItem menuItem;
    /**
     * Holds the album-loading subscription so that onDestroy can cancel it.
     */
    private CompositeDisposable mDisposable;


    /**
     * Column count of the photo grid.
     */
    private static final int COUNT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziv_activity_photo_picker);
        mDisposable = new CompositeDisposable();
        tvPhotoNav = findViewById(R.id.tv_photo_nav);
        flPhotoNav = findViewById(R.id.fl_photo_nav);
        toolBar = findViewById(R.id.titleBar);
        rvPhoto = findViewById(R.id.rv_list);
        tvPhotoNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is created only by the background load, and the row holding this
                // label is shown only after that load succeeds.
                popupWindow.show();
            }
        });
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        checkPhotos = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        // The extras must be read before the load starts, so that canSelectCount already holds the
        // caller's limit when the user begins checking photos.
        initPrams(extras);
        initFragment();
    }

    /**
     * 外部设置的一些参数
     */
    protected void initPrams(Bundle extras) {
        if (extras == null) {
            return;
        }
        //最大可选
        canSelectCount = extras.getInt("MAX_COUNT", canSelectCount);
    }

    /**
     * get init data
     */
    private void initFragment() {
        Disposable data = Observable.just(this).subscribeOn(Schedulers.io()).map(new Function<PhotoPickerActivity, List<PhotoModel>>() {
            @Override
            public List<PhotoModel> apply(PhotoPickerActivity photoPickerActivity) throws Exception {
                MediaStoreHelper mediaStoreHelper = new MediaStoreHelper(photoPickerActivity);
                // The first entry of the result is used as the initial grid content, and the whole
                // list feeds the album popup.
                ArrayList<Map.Entry<String, List<PhotoModel>>> photoAlbumDirs = mediaStoreHelper.getPhotosByModifiedDesc();
                List<PhotoModel> allPhotos = new ArrayList<>();
                if (photoAlbumDirs != null && photoAlbumDirs.size() != 0
                        && photoAlbumDirs.get(0).getValue() != null) {
                    // With no albums, or with a null first album, the grid starts from an empty
                    // list.
                    allPhotos = photoAlbumDirs.get(0).getValue();
                }
                initPopupWindow(photoAlbumDirs);
                return allPhotos;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<PhotoModel>>() {
            @Override
            public void accept(List<PhotoModel> allPhotos) throws Exception {
                initListView(allPhotos);
                flPhotoNav.setVisibility(View.VISIBLE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //fail 懒得管
            }
        });
        // The subscription is kept so it can be cancelled before the subscriber touches views
        // after the activity is destroyed.
        mDisposable.add(data);
    }

    /**
     * 初始化照片列表数据
     */
    private void initListView(List<PhotoModel> allPhotos) {
        // photos always points at the list the grid is showing, because the preview code indexes
        // into it by adapter position.
        photos = allPhotos;
        photoAdapter = new PhotoAdapter(photos);
        photoAdapter.setOnItemChildClickListener(this);
        rvPhoto.setAdapter(photoAdapter);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, COUNT));
    }

    /**
     * 初始化相册列表
     */
    private void initPopupWindow(ArrayList<Map.Entry<String, List<PhotoModel>>> photoAlbumDirs) {
        PopupDirectoryListAdapter popupDirectoryListAdapter = new PopupDirectoryListAdapter(photoAlbumDirs);
        popupDirectoryListAdapter.setItemClickListener(this);
        popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(ListPopupWindow.MATCH_PARENT);
        // The popup takes half the screen height and opens under the album label.
        popupWindow.setHeight(getResources().getDisplayMetrics().heightPixels / 2);
        popupWindow.setAdapter(popupDirectoryListAdapter);
        popupWindow.setModal(true);
        popupWindow.setDropDownGravity(Gravity.BOTTOM);
        popupWindow.setAnchorView(tvPhotoNav);
    }

    /**
     * 文件夹点击事件
     */
    @Override
    public void onItemClick(Map.Entry<String, List<PhotoModel>> albumDirectory) {
        // photos is switched together with the adapter data, so adapter positions still index into
        // photos for the preview.
        photos = albumDirectory.getValue();
        photoAdapter.setNewData(albumDirectory.getValue());
        tvPhotoNav.setText(albumDirectory.getKey());
        popupWindow.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ziv_picker_menu, menu);
        // The done item is kept so that onSelected can enable it and show the selection count.
        menuItem = menu.findItem(R.id.done);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            onComplete();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 完成按钮点击事件
     */
    private void onComplete() {
        // The order of the result follows the order in which photos were checked.
        List<PhotoModel> selectedPhotos = checkPhotos;

        ArrayList<String> result = new ArrayList<>();
        for (PhotoModel model : selectedPhotos) {
            result.add(model.getData());
        }

        Intent intent = new Intent();
        intent.putStringArrayListExtra("SELECTED_PHOTOS", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 选择结果事件
     */
    public void onSelected(int selected) {
        // With nothing checked the done item is disabled and shows its plain label; otherwise it
        // shows the count and the limit, for example 2 of 3.
        if (selected == 0) {
            menuItem.setEnabled(false);
            menuItem.setTitle(getString(R.string.ziv_picker_done));
        } else {
            menuItem.setEnabled(true);
            menuItem.setTitle(getString(R.string.ziv_picker_done_with_count, selected, canSelectCount));
        }
    }

    /**
     * 点击子View
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.iv_checkbox) {
            onCheckViewClicked(adapter, position);
        } else if (viewId == R.id.iv_photo) {
            // This builds a window of up to 20 photos on each side of the tapped one. For example,
            // with position 50 in a list of 100, start is 30, end is 70 and the preview opens at
            // index 20; with position 5, start is clamped to 0 and the index stays 5.
            int start = position - MAX_SHOW_NUM;
            if (start <= 0) {
                start = 0;
            }
            int end = position + MAX_SHOW_NUM;
            // end is exclusive, so clamping it to the size keeps the loop inside the list.
            if (end > photos.size()) {
                end = photos.size();
            }
            ArrayList<PhotoModel> preList = new ArrayList();
            for (int i = start; i < end; i++) {
                preList.add(photos.get(i));
            }
            PhotoPicker.builder()
                    .setPreviewPhoto(preList)
                    .setPhotoIndex(position - start)
                    .setOptions(TransitionHelper.getShareBundle(this))
                    .start(this);
        }
    }

    /**
     * 选中事件
     */
    private void onCheckViewClicked(BaseQuickAdapter adapter, int position) {
        // The model is taken from the adapter's data, which is the list currently shown, so the
        // position always refers to the visible album.
        PhotoModel model = (PhotoModel) adapter.getData().get(position);
        if (model.isChecked()) {
            model.setChecked(false);
            checkPhotos.remove(model);
        } else {

            // In single-select mode this first clears the previous pick, and the limit test below
            // then skips because canSelectCount is 1.
            singleSelected(adapter);
            // Once the limit is reached (for example 3 of 3), a toast is shown and the method
            // returns before any flag, list or menu change.
            if (checkPhotos.size() >= canSelectCount && canSelectCount != 1) {
                Toast.makeText(this, getString(R.string.ziv_out_of_photo_can_select, canSelectCount), Toast.LENGTH_SHORT).show();
                return;
            }
            model.setChecked(true);
            checkPhotos.add(model);
        }
        // A full refresh redraws every checkbox icon, including any pick that singleSelected has
        // just cleared.
        adapter.notifyDataSetChanged();
        onSelected(checkPhotos.size());
    }

    /**
     * 处理单选
     * <p>
     * 如果是单选的话，就要另外处理一下了，需要把之前选中的去掉
     */
    private void singleSelected(BaseQuickAdapter adapter) {
        // Only a limit of exactly one triggers the replace-previous behaviour; any other limit
        // leaves existing picks alone.
        if (canSelectCount != 1) {
            return;
        }
        if (checkPhotos.size() == 1) {
            PhotoModel lastModel = checkPhotos.get(0);
            lastModel.setChecked(false);
            checkPhotos.remove(lastModel);
            // The cleared model is looked up in the visible list to refresh its cell, since it may
            // have been picked in another album.
            int lastIndex = photos.indexOf(lastModel);
            adapter.notifyItemChanged(lastIndex);
        }
    }

    @Override
    protected DialogFragment getLoadingDialog() {
        // Returns null, so the base activity has no loading dialog to show for this screen.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here cancels the album load if the screen closes before the load finishes.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
