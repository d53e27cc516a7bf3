/*
 * Shows the saved songs from Realm and drives playback through a MusicPlayerHelper taken from the
 * bound GossipService. initViewAndData opens Realm, fills the list, sets a default volume and
 * binds the service. Once connected, the helper gets a detached copy of the playlist and a
 * callback for track changes, and reload() brings the header, spinning disc image, volume bar and
 * row icons in line with the helper's state. Row taps play, pause or resume a song, and swipes
 * delete it from Realm and push the new playlist to the helper. onStart rebuilds the list each
 * time, and onDestroy releases the callback, binding, animator and Realm in that order.
 */
package com.fendara.ziv.gossip.room.music;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.RoomBaseActivity;
import com.fendara.ziv.gossip.room.service.GossipService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MusicActivity extends RoomBaseActivity {

    @BindView(R.id.iv_add_music)
    ImageView ivAdd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    /**
     * Each Song's checked flag decides whether its row shows the pause or the play icon.
     */
    private MusicAdapter mAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_singer)
    TextView tvSinger;
    @BindView(R.id.sb_volume)
    SeekBar sbVolume;
    @BindView(R.id.iv_play_type)
    ImageView ivPlayType;
    /**
     * Kept so onDestroy can unbind the same connection that bindService registered.
     */
    private ServiceConnection serviceConn;
    /**
     * Null until the service connects; setAdapterData and reload() check for that before using it.
     */
    private MusicPlayerHelper playerHelper;
    private ObjectAnimator animator;
    /**
     * Opened in initViewAndData and closed in onDestroy; the songs read from it belong to this
     * instance.
     */
    private Realm realm;

    /**
     * Launches the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MusicActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.iv_add_music)
    void onClickAddMusic() {
        MusicAddActivity.start(getContext());
    }

    @OnClick(R.id.iv_play_type)
    void onClickPlayType(ImageView imageView) {
        // The view's tag holds the mode. "cycle_single" becomes "cycle_list" with the circle icon;
        // any other tag, null included, becomes "cycle_single" with the single icon. The new tag
        // is then handed to the helper.
        if ("cycle_single".equals((String) imageView.getTag())) {
            imageView.setImageResource(R.mipmap.ic_music_play_mode_circle);
            imageView.setTag("cycle_list");
        } else {
            imageView.setImageResource(R.mipmap.ic_music_play_mode_single);
            imageView.setTag("cycle_single");
        }
        playerHelper.setPlayMode((String) imageView.getTag());
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_room_music;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        realm = Realm.getDefaultInstance();
        initRecyclerList();
        // These are live Realm results: the adapter gets an ArrayList copy, while the results
        // themselves go to bindService as the helper's first playlist.
        List<Song> songs = realAllSong();
        if (songs.size() != 0) {
            mAdapter.setNewData(new ArrayList<>(songs));
            // Until the service connects, the header shows the first saved song; reload() later
            // switches it to the helper's current song if there is one.
            initSong(songs.get(0));
        }
        // 50 stays in place until reload() sets the bar to the helper's own volume.
        initSeekBar(50);
        // Binding completes later in onServiceConnected, so playerHelper is still null when this
        // returns.
        bindService(songs);
    }

    private void initRecyclerList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MusicAdapter(null);
        // The callback attached to rvList lets rows be swiped left or right (START | END), and
        // enableSwipeItem turns swiping on in the adapter.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvList);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAdapter.enableSwipeItem();
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                // The song id is read from the adapter data at pos. If anything throws, an open
                // Realm transaction is rolled back and the list is rebuilt from Realm so it
                // matches what is stored.
                try {
                    removeSong(mAdapter.getData().get(pos).getId());
                } catch (Exception e) {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    setAdapterData();
                }
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
            }
        };
        mAdapter.setOnItemSwipeListener(onItemSwipeListener);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = new ColorDrawable(ContextCompat.getColor(this, R.color.app_common_alpha_black_30));
        dividerItemDecoration.setDrawable(drawable);
        rvList.addItemDecoration(dividerItemDecoration);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row is unchecked first, and then only the resumed or newly started song is
                // checked again.
                if (view.getId() == R.id.iv_play) {
                    List<Song> data = mAdapter.getData();
                    for (Song song : data
                    ) {
                        song.setChecked(false);
                    }
                    Song song = data.get(position);
                    // The tapped row is compared with the helper's copy, so this branch relies on
                    // Song.equals matching a copy with its source. Status "playing" leads to a
                    // pause; any other status resumes playback and restarts the spin.
                    if (song.equals(playerHelper.getCurrentSong())) {
                        if (playerHelper.getStatus().equals("playing")) {
                            playSong(song, false);
                        } else {
                            playerHelper.resume();
                            startPlayAnim();
                            song.setChecked(true);
                        }
                    } else {
                        playSong(song, true);
                    }
                    // Flags changed above reach the icons only through this full redraw.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mAdapter.bindToRecyclerView(rvList);
    }

    private void removeSong(int id) {
        Song currentSong = playerHelper.getCurrentSong();
        // A swipe on the helper's current song is refused with a toast, and that song is appended
        // back to the list.
        if (currentSong != null && currentSong.getId() == id) {
            showToast("不能删除播放中的歌曲");
            mAdapter.addData(currentSong);
        } else {
            // Otherwise every stored Song with this id is deleted in one transaction, and the
            // remaining songs become the helper's playlist.
            RealmResults<Song> songs = realm.where(Song.class).equalTo("id", id).findAll();
            realm.beginTransaction();
            songs.deleteAllFromRealm();
            realm.commitTransaction();
            upSongToHelper(realAllSong());
        }
    }

    /**
     * Returns the live RealmResults rather than a copy; callers that need a fixed list copy it
     * into an ArrayList.
     */
    private List<Song> realAllSong() {
        RealmResults<Song> songs = realm.where(Song.class).findAll();
        return songs;
    }

    private void setAdapterData() {
        List<Song> songs = new ArrayList<>();
        songs.addAll(realAllSong());
        // After the rows are replaced, reload() marks the current song and the header again from
        // the helper's state.
        mAdapter.setNewData(songs);
        // Songs saved in MusicAddActivity join the helper's playlist too, as a deletion does.
        if (playerHelper != null) {
            upSongToHelper(songs);
        }
        reload();
    }

    private void initSeekBar(int progress) {
        sbVolume.setProgress(progress);
        // Each call replaces the listener; reload() calls this again with the helper's volume.
        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The volume is sent once, when the touch ends, rather than on every progress
                // step.
                setVolume(seekBar.getProgress());
            }
        });
    }

    private void setVolume(int volume) {
        playerHelper.setVolume(volume);
    }

    private void bindService(List<Song> songs) {
        serviceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                GossipService.ServiceBinder bind = (GossipService.ServiceBinder) iBinder;
                GossipService gossipService = bind.getService();
                playerHelper = gossipService.getMusicPlayerHelper();
                // The helper is reloaded before its playlist is replaced. This screen's reload()
                // comes last so the header, animation and volume bar reflect a fully set-up
                // helper.
                playerHelper.reload();
                upSongToHelper(songs);
                initPlayModeView();
                playerHelper.setPlayerCallback(new MusicPlayerHelper.PlayerCallback() {
                    @Override
                    public void onNext(Song song) {
                        // Only the header and the row flags change here; the rows are not redrawn.
                        initSong(song);
                    }
                });
                reload();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        GossipService.bind(this, null, serviceConn);
    }

    private void initPlayModeView() {
        // The tag always ends up holding one of the two values onClickPlayType toggles between:
        // "cycle_single" for the single mode, and "cycle_list" for any other mode.
        if ("cycle_single".equals(playerHelper.getPlayMode())) {
            ivPlayType.setImageResource(R.mipmap.ic_music_play_mode_single);
            ivPlayType.setTag("cycle_single");
        } else {
            ivPlayType.setImageResource(R.mipmap.ic_music_play_mode_circle);
            ivPlayType.setTag("cycle_list");
        }
    }

    /**
     * Each song is copied into a new Song with id, singer, title, path, duration and size, but not
     * the checked flag. The helper's playlist therefore holds plain objects rather than ones tied
     * to this screen's Realm, which onDestroy closes.
     */
    private void upSongToHelper(List<Song> songs) {
        Iterator<Song> iterator = songs.iterator();
        List<Song> playList = new ArrayList<>();
        while (iterator.hasNext()) {
            Song one = iterator.next();
            Song temp = new Song();
            temp.setId(one.getId());
            temp.setSinger(one.getSinger());
            temp.setSong(one.getSong());
            temp.setPath(one.getPath());
            temp.setDuration(one.getDuration());
            temp.setSize(one.getSize());
            playList.add(temp);
        }
        playerHelper.setPlaylist(playList);
    }

    /**
     * Unchecks every row, checks those equal to reloadSong and fills the header from it. With no
     * match, only the unchecking happens, and callers must redraw the list themselves.
     */
    private void initSong(Song reloadSong) {
        List<Song> songs = mAdapter.getData();
        for (Song song
                : songs) {
            song.setChecked(false);
            if (song.equals(reloadSong)) {
                song.setChecked(true);
                tvTitle.setText(reloadSong.getSong().trim());
                tvSinger.setText(reloadSong.getSinger());
                tvSize.setText(MusicHelper.formatDuration(reloadSong.getDuration()));
            }
        }
    }

    /**
     * true plays a detached copy of reloadSong and starts the spin; false pauses and stops it.
     * initSong has already checked the row, so the pause branch clears the flag again so the row
     * shows the play icon.
     */
    private void playSong(Song reloadSong, boolean checked) {
        initSong(reloadSong);
        if (checked) {
            Song song = new Song();
            song.setId(reloadSong.getId());
            song.setSinger(reloadSong.getSinger());
            song.setSong(reloadSong.getSong());
            song.setPath(reloadSong.getPath());
            song.setDuration(reloadSong.getDuration());
            song.setSize(reloadSong.getSize());
            startPlayAnim();
            playerHelper.play(song);
            reloadSong.setChecked(true);
        } else {
            stopPlayAnim();
            playerHelper.pause();
            reloadSong.setChecked(false);
        }
    }

    private void startPlayAnim() {
        // The animator is built on first use and reused by later calls.
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(ivMusic, "rotation", 0, 360);
            animator.setInterpolator(new LinearInterpolator());//匀速转动
            animator.setDuration(3000);//3秒转一圈
            animator.setRepeatCount(ObjectAnimator.INFINITE);//无限循环
            animator.setRepeatMode(ObjectAnimator.RESTART);//重新开始
        }
        animator.start();
    }

    private void stopPlayAnim() {
        if (animator != null) {
            if (animator.isRunning()) {
                // end() jumps to the final value of 360 degrees, which looks the same as the
                // starting angle.
                animator.end();//结束动画
            }
        }
    }

    /**
     * Without a helper or a current song, nothing changes. For example, a current song whose
     * status is anything but "playing" gets the header filled, the spin stopped, the bar moved to
     * the helper's volume and its row unchecked, so it shows the play icon.
     */
    private void reload() {
        if (playerHelper == null) {
            return;
        }
        Song current = playerHelper.getCurrentSong();
        if (current == null) {
            return;
        }
        initSong(current);
        if ("playing".equals(playerHelper.getStatus())) {
            startPlayAnim();
        } else {
            stopPlayAnim();
        }
        initSeekBar(playerHelper.getVolume());
        List<Song> data = mAdapter.getData();
        for (Song song : data
        ) {
            if (current.equals(song)) {
                song.setChecked("playing".equals(playerHelper.getStatus()));
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list is refreshed on every start, which picks up Realm changes made while another
        // screen was in front.
        setAdapterData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper lives on in the service; it lets go of this screen's callback.
        if (playerHelper != null) {
            playerHelper.setPlayerCallback(null);
        }
        // Unbinds with the same connection object that bindService stored.
        GossipService.unBind(this, serviceConn);
        if (animator != null) {
            animator.cancel();
        }
        // Realm is closed last, after everything that could still touch its songs has been
        // stopped.
        realm.close();
    }
}
