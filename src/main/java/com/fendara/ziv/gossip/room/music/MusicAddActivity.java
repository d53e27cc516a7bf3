/*
 * Lets the user pick device songs to add to the saved list. Once storage permission is granted,
 * getData loads the device songs keyed by id through MusicHelper and drops those already in Realm.
 * The rest fill a list where taps on iv_check toggle each song's checked flag. Saving copies every
 * checked song into Realm and closes the screen, and onDestroy closes the Realm instance opened
 * for the list.
 */
package com.fendara.ziv.gossip.room.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.RoomBaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MusicAddActivity extends RoomBaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    /**
     * Null until the song list has loaded; while it is null, getAddSongs returns null.
     */
    private MusicAddAdapter adapter;
    /**
     * Opened only after permission is granted, so it may still be null in onDestroy.
     */
    private Realm realm;

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * The bundle goes to startActivity as launch options, not into the intent as extras.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MusicAddActivity.class);
        context.startActivity(intent, bundle);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_room_music_all_list;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        List<String> permissions = new ArrayList<String>();
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        String[] ps = new String[permissions.size()];
        permissions.toArray(ps);
        RxPermissions rxPermission = new RxPermissions(this);
        // Both permissions are requested together, and the single result is true only if all of
        // them were granted.
        rxPermission.request(ps).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    initItemLst();
                } else {
                    ToastHelper.showMsg("缺少必要的权限,请在设置中打开");
                }
            }
        });
    }

    private void initItemLst() {
        // Realm must be open before getData, because its mapping step queries it.
        realm = Realm.getDefaultInstance();
        // No scheduler is set, so loading and this subscriber run on the calling thread. A failure
        // only shows its message, and the list stays unbuilt.
        getData().subscribe(new Consumer<List<Song>>() {
            @Override
            public void accept(List<Song> all) throws Exception {
                adapter = getAdapter(all);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
                Drawable drawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.app_common_alpha_black_30));
                dividerItemDecoration.setDrawable(drawable);
                recyclerView.addItemDecoration(dividerItemDecoration);
                adapter.bindToRecyclerView(recyclerView);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ToastHelper.showMsg(e.getMessage());
                e.printStackTrace();
            }
        });
    }

    @NonNull
    protected MusicAddAdapter getAdapter(List<Song> all) {
        MusicAddAdapter adapter = new MusicAddAdapter(all);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag lives on the Song in the adapter's data, and only the tapped view's
                // icon changes, with no row redraw. getAddSongs later reads these flags.
                if (view.getId() == R.id.iv_check) {
                    Song song = (Song) adapter.getData().get(position);
                    ImageView iv_check = (ImageView) view;
                    if (song.isChecked()) {
                        song.setChecked(false);
                        iv_check.setImageResource(R.mipmap.ic_music_add_uncheck);
                    } else {
                        song.setChecked(true);
                        iv_check.setImageResource(R.mipmap.ic_music_add_checked);
                    }
                }
            }
        });
        return adapter;
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_save)
    void onClickSave() {
        List<Song> adds = getAddSongs();
        // Each checked song is written in its own transaction; copyToRealmOrUpdate updates an
        // object that has the same primary key instead of adding one. With nothing checked, or no
        // list at all, only a toast appears.
        if (adds != null && adds.size() > 0) {
            for (final Song song
                    : adds
            ) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(song);
                    }
                });
            }
            finish();
        } else {
            showToast("没有选中的歌曲");
        }
    }

    protected Observable<List<Song>> getData() {
        // Observable.just takes an already computed value, so getMapMusic runs as soon as getData
        // is called, not on subscription.
        Observable<SparseArray<Song>> mapMusicObser = Observable.just(MusicHelper.getMapMusic(getActivity()));
        return mapMusicObser.map(new Function<SparseArray<Song>, List<Song>>() {
            @Override
            public List<Song> apply(SparseArray<Song> musicIdMaps) throws Exception {
                // Skip songs that are already saved
                RealmResults<Song> songRealmResults = realm.where(Song.class).findAll();
                // Removing each stored id leaves only unsaved songs; ids not in the array are
                // ignored.
                for (Song song
                        : songRealmResults) {
                    musicIdMaps.remove(song.getId());
                }
                List<Song> all = new ArrayList<>();
                // SparseArray keeps keys in ascending order, and null values are skipped. For
                // example, ids 3, 5 and 8 with 5 already saved give songs 3 and 8 in that order.
                for (int i = 0; i < musicIdMaps.size(); i++) {
                    Song song = musicIdMaps.valueAt(i);
                    if (song != null) {
                        all.add(song);
                    }
                }
                return all;
            }
        });
    }

    /**
     * Collects the checked songs in list order, or returns null rather than an empty list when no
     * adapter was ever created.
     */
    public List<Song> getAddSongs() {
        if (adapter != null) {
            List<Song> adds = new ArrayList<>();
            for (Song song : adapter.getData()
            ) {
                if (song.isChecked()) {
                    adds.add(song);
                }
            }
            return adds;
        }
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // realm is null if permission was refused, because initItemLst never ran.
        if (realm != null) {
            realm.close();
        }
    }
}
