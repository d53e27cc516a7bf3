/*
 * Drives the room owner's background-music screen end to end under Robolectric. setUp seeds a fake
 * media library and writes the files that library points at. musicWithTwoSongs signs in, enters
 * the owner's room, starts and binds GossipService, opens the music screen from the room menu and
 * saves two songs, and each test then acts on that screen. The assertions read three places that
 * must agree: the rows shown, the Song objects stored in Realm, and the media player's state
 * together with the service's music helper. The service controller is kept in a field so tearDown
 * can destroy it after every activity is finished.
 */
package com.fendara.ziv.gossip.room.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.RoomActivity;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.dialog.RoomMenuDialog;
import com.fendara.ziv.gossip.room.service.GossipService;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

/** Background music of a room's owner: add songs from the device, play, pause, play mode, delete. */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    /**
     * Phone of a stub-server account that already has a room_id; the helper signs in with it and
     * enters that room.
     */
    private static final String OWNER = "13800000001";
    /**
     * Harness that runs the app against the stub server; a new one is made in each setUp and
     * stopped in tearDown.
     */
    private AppRun run;
    /**
     * Stays null until musicWithTwoSongs builds it, so tearDown destroys a service only in tests
     * that started one.
     */
    private ServiceController<GossipService> service;

    /** The device's media library: two songs long and big enough to list, one short clip. */
    public static class Media extends ContentProvider {
        /**
         * Directory that the DATA paths point into. It is static because Robolectric creates the
         * provider itself, and setUp must assign it before registration because query reads it on
         * every call.
         */
        static String dir;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri, selection, arguments and order. Every query returns the same three
            // rows, with these six columns in this order.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.SIZE});
            // Durations are in milliseconds and sizes in bytes. musicWithTwoSongs expects only two
            // listed rows, so the 2000 ms clip in the third row is the one the add screen leaves
            // out.
            c.addRow(new Object[]{11, "周杰伦-晴天", "<unknown>", dir + "/qingtian.mp3", 269000, 4_300_000L});
            c.addRow(new Object[]{12, "夜曲", "周杰伦", dir + "/yequ.mp3", 226000, 3_600_000L});
            c.addRow(new Object[]{13, "提示音", "系统", dir + "/ding.mp3", 2000, 1_200_000L});
            return c;
        }

        /**
         * Only query matters to these tests; the other overrides return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        ShadowBuild.setManufacturer("oppo"); // the microphone probe's device branch; no recorder here
        run = new AppRun();
        // GossipService keeps room state in statics that outlive a single test; clearing them
        // stops a room from an earlier test from counting as current.
        GossipService.lastRoomId = null;
        GossipService.clearCurrentRoomInfo();
        Media.dir = run.app().getCacheDir().getPath();
        // Creates each file named in the DATA column, so the paths the provider hands out exist on
        // disk, each holding a few bytes.
        for (String name : new String[]{"qingtian.mp3", "yequ.mp3", "ding.mp3"}) {
            try (FileOutputStream out = new FileOutputStream(new File(Media.dir, name))) {
                out.write(new byte[]{'I', 'D', '3', 3});
            }
        }
        // Runs after Media.dir is set, because query builds its paths from that static.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        // Finishes the top activity and settles before asking again, until no activity is showing.
        // Only then is the service destroyed and the harness stopped.
        for (Activity a = run.current(); a != null; a = run.current()) {
            a.finish();
            run.settle(100);
        }
        if (service != null) service.destroy();
        run.stop();
    }

    /** The owner in her room opens the music screen from the room menu and adds the two songs. */
    private MusicActivity musicWithTwoSongs() {
        // Reads the room id from the stub store before signing in; the whole flow targets this
        // room.
        String roomId = run.server.store().accountByPhone(OWNER).room_id;
        run.signIn(OWNER);
        // Granted up front so the room's microphone and phone-state checks and the add screen's
        // storage read never stop at a permission prompt.
        shadowOf(run.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not run a started service by itself. The service is therefore built by
        // hand, and the intent the room sends is captured and delivered to it with startCommand.
        service = Robolectric.buildService(GossipService.class).create();
        RoomActivity room = (RoomActivity) run.openStarted(() -> RoomHelper.gotoRoom(run.app(), roomId, 1));
        Intent started = shadowOf(run.app()).getNextStartedService();
        service.withIntent(started).startCommand(0, 1);
        // Waits up to 5000 ms for the audio helper to report this room as joined before the menu
        // is used.
        assertTrue(run.runUntil(() -> roomId.equals(AppInject.getAppComponent().getZegoAudioHelper().getCurrentRoomId()), 5000));
        run.settle(500);
        // the running service answers the screen's bind
        shadowOf(run.app()).setComponentNameAndServiceForBindService(new ComponentName(run.app(), GossipService.class),
                service.get().onBind(started));

        // The room menu's music entry opens MusicActivity, which starts with no saved songs and so
        // shows no rows.
        run.tap(room.findViewById(R.id.iv_room_menu));
        run.tapIn(room, RoomMenuDialog.class, R.id.menu_music);
        MusicActivity music = run.runUntilShowing(MusicActivity.class, 3000);
        assertNotNull(music);
        RecyclerView songs = music.findViewById(R.id.rv_list);
        assertEquals(0, songs.getChildCount());

        run.tap(music.findViewById(R.id.iv_add_music));
        MusicAddActivity add = run.runUntilShowing(MusicAddActivity.class, 3000);
        RecyclerView found = add.findViewById(R.id.rv_list);
        assertTrue(run.runUntil(() -> found.getChildCount() == 2, 3000)); // the clip is too short
        // Checks both songs and saves. The save must finish the add screen and write exactly two
        // Song rows to Realm.
        run.tap(AppRun.rowWith(found, "晴天").findViewById(R.id.iv_check));
        run.tap(AppRun.rowWith(found, "夜曲").findViewById(R.id.iv_check));
        run.tap(add.findViewById(R.id.tv_save));
        assertTrue(run.runUntil(add::isFinishing, 3000));
        assertEquals(2, Realm.getDefaultInstance().where(Song.class).findAll().size());
        // Back on the music screen, the list must show the two saved songs.
        run.backTo(music);
        assertTrue(run.runUntil(() -> songs.getChildCount() == 2, 3000));
        return music;
    }

    @Test
    public void addSongsPlayPauseSwitchModeAndDelete() {
        MusicActivity music = musicWithTwoSongs();
        RecyclerView songs = music.findViewById(R.id.rv_list);
        // Player owned by the audio helper; its state is what the row's play button toggles.
        ZegoMediaPlayer player = AppInject.getAppComponent().getZegoAudioHelper().getMediaPlayer();
        // Three taps on the same row's button: play, pause, then resume, each awaited on the
        // player's state.
        run.tap(AppRun.rowWith(songs, "夜曲").findViewById(R.id.iv_play));
        assertTrue(run.runUntil(() -> player.getCurrentState() == ZegoMediaPlayerState.PLAYING, 3000));
        TextView header = ReflectionHelpers.getField(music, "tvTitle"); // the rows have a tv_title too
        assertEquals("夜曲", header.getText().toString());
        run.tap(AppRun.rowWith(songs, "夜曲").findViewById(R.id.iv_play));
        assertTrue(run.runUntil(() -> player.getCurrentState() == ZegoMediaPlayerState.PAUSING, 3000));
        run.tap(AppRun.rowWith(songs, "夜曲").findViewById(R.id.iv_play));
        assertTrue(run.runUntil(() -> player.getCurrentState() == ZegoMediaPlayerState.PLAYING, 3000));

        // The mode button holds the current play mode in its tag. A tap must change the tag and
        // pass the new mode to the service's music helper, so the two compare equal.
        View mode = music.findViewById(R.id.iv_play_type);
        Object before = mode.getTag();
        run.tap(mode);
        assertTrue(!String.valueOf(before).equals(mode.getTag()));
        assertEquals(mode.getTag(), service.get().getMusicPlayerHelper().getPlayMode());

        // swiping the playing song away keeps it; swiping the other deletes it
        BaseItemDraggableAdapter adapter = (BaseItemDraggableAdapter) songs.getAdapter();
        // Calls onItemSwiped directly instead of dragging; the store must still hold both songs
        // afterwards.
        adapter.onItemSwiped(songs.getChildViewHolder(AppRun.rowWith(songs, "夜曲")));
        run.settle(300);
        assertEquals(2, Realm.getDefaultInstance().where(Song.class).findAll().size());
        adapter.onItemSwiped(songs.getChildViewHolder(AppRun.rowWith(songs, "晴天")));
        run.settle(300);
        assertEquals(1, Realm.getDefaultInstance().where(Song.class).findAll().size());
        // The only Song left is the one that was playing.
        assertEquals("夜曲", Realm.getDefaultInstance().where(Song.class).findAll().get(0).getSong());
    }

    @Test
    public void listModePlaysTheNextSongWhenOneEnds() {
        // Registered before the songs are added, giving 晴天 a duration of 3000 ms so its playback
        // ends within the waits below and list mode must move on.
        ShadowMediaMetadataRetriever.addMetadata(Media.dir + "/qingtian.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        MusicActivity music = musicWithTwoSongs();
        ZegoMediaPlayer player = AppInject.getAppComponent().getZegoAudioHelper().getMediaPlayer();
        run.tap(AppRun.rowWith(music.findViewById(R.id.rv_list), "晴天").findViewById(R.id.iv_play));
        // the screen starts in list mode (the mode button shows the list loop): 晴天 ends, 夜曲 follows
        TextView header = ReflectionHelpers.getField(music, "tvTitle");
        // The header, the service's current song and the player must all reach 夜曲.
        assertTrue(run.runUntil(() -> "夜曲".equals(header.getText().toString()), 3000));
        assertEquals("夜曲", service.get().getMusicPlayerHelper().getCurrentSong().getSong());
        assertTrue(run.runUntil(() -> player.getCurrentState() == ZegoMediaPlayerState.PLAYING, 3000));
    }

    @Test
    public void theListPlaysOnAfterTheScreenIsLeftWithoutTouchingIt() {
        // Gives 晴天 a duration of 20000 ms so it is still playing while the screen is checked and
        // left; the advance that follows must come from the service alone.
        ShadowMediaMetadataRetriever.addMetadata(Media.dir + "/qingtian.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        MusicActivity music = musicWithTwoSongs();
        run.tap(AppRun.rowWith(music.findViewById(R.id.rv_list), "晴天").findViewById(R.id.iv_play));
        TextView header = ReflectionHelpers.getField(music, "tvTitle");
        assertEquals("晴天", header.getText().toString());
        music.finish(); // left while 晴天 plays
        run.settle(300);
        assertTrue(music.isDestroyed());
        // With no screen attached, the service's helper still moves on to 夜曲 within 10000 ms.
        assertTrue(run.runUntil(() -> "夜曲".equals(service.get().getMusicPlayerHelper().getCurrentSong().getSong()), 10000));
        // The destroyed screen's header keeps its last text, so nothing wrote to the dead view.
        assertEquals("晴天", header.getText().toString());
    }
}
