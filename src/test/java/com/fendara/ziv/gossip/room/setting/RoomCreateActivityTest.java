/*
 * Walks a freshly signed-in user through creating a room. The form is opened directly, an empty
 * introduction is rejected, and a cover is picked through the gallery's result. The name,
 * introduction, label and seat mode are then filled in, and submitting must open RoomActivity. The
 * result is checked both in the stub server's stored room and on the room screen.
 */
package com.fendara.ziv.gossip.room.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.RoomActivity;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.stubserver.RoomEndpoints;
import com.fendara.ziv.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/** A new user sets up his own room: cover, name, introduction, label, seat mode; then is taken into it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // text lines here are taller than on a phone: room for the labels
public class RoomCreateActivityTest {
    /**
     * Stub account with a room_id; the form edits that room, read back as me.room_id.
     */
    private static final String ME = "13900000011";
    private AppRun run;

    @Before
    public void setUp() {
        ShadowBuild.setManufacturer("oppo"); // the microphone probe's device branch; no recorder here
        run = new AppRun();
        // Clears GossipService's static room state so a room from an earlier test is not taken as
        // current.
        GossipService.lastRoomId = null;
        GossipService.clearCurrentRoomInfo();
    }

    @After
    public void tearDown() {
        // Finishes and settles each top activity until none is showing, then stops the harness.
        for (Activity a = run.current(); a != null; a = run.current()) {
            a.finish();
            run.settle(100);
        }
        run.stop();
    }

    @Test
    public void setUpOwnRoomAndEnterIt() throws Exception {
        run.signIn(ME);
        Store.Account me = run.server.store().accountByPhone(ME);
        // Grants the room's permissions and the picker's, so neither the cover tap nor the entry
        // into the room waits on a prompt.
        shadowOf(run.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        shadowOf(run.app()).grantPermissions(PhotoPicker.PHOTO_PICKER_PERMISSION);
        RoomCreateActivity create = (RoomCreateActivity) run.open(new Intent(run.app(), RoomCreateActivity.class)); // as start(context) builds it
        EditText name = create.findViewById(R.id.et_room_name);
        // The name field is filled in later with the nickname followed by 的房间, so the test waits
        // for it instead of reading it at once.
        assertTrue(run.runUntil(() -> (me.nickname + "的房间").equals(name.getText().toString()), 3000));

        run.tap(create.findViewById(R.id.v_submit)); // no introduction yet
        assertTrue(run.toasted("房间简介不能空"));

        run.tap(create.findViewById(R.id.setting_cover));
        // The gallery comes from the picture library and is recognised by its package prefix.
        assertTrue(run.runUntil(() -> run.current().getClass().getName().startsWith("com.luck.picture"), 3000));
        pickCompressed(run.current(), create);
        name.setText("新人的小屋");
        ((EditText) create.findViewById(R.id.et_signature)).setText("一起聊聊天");
        RecyclerView labels = create.findViewById(R.id.rv_label);
        run.tap(AppRun.withText(labels, "电台"));
        // Chooses the third seat mode; the stored room_type must then be 3, and the label 电台 gives
        // label_id 3.
        run.tap(create.findViewById(R.id.rb_model_3));
        run.tap(create.findViewById(R.id.v_submit));

        RoomActivity room = run.runUntilShowing(RoomActivity.class, 5000);
        assertNotNull(room);
        RoomEndpoints.Room mine = RoomEndpoints.room(run.server.store(), me.room_id);
        assertEquals("新人的小屋", mine.room_name);
        assertEquals("一起聊聊天", mine.room_signature);
        assertEquals(3, mine.label_id);
        assertEquals(3, mine.room_type);
        // The cover was uploaded: the stored picture path contains oss/.
        assertTrue(mine.room_pic.contains("oss/"));
        assertTrue(create.isFinishing());
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(room).contains("新人的小屋"), 5000));
    }

    /** The user picks one picture in the gallery, which compresses it as the app asked. */
    private void pickCompressed(Activity gallery, Activity host) throws Exception {
        // Writes a small image file and marks it as already compressed, with the compressed path
        // pointing at the same file, so the upload finds a file either way.
        File file = File.createTempFile("cover", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Sets the result a real pick returns, then returnResult delivers it to the host as its
        // activity result.
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        gallery.finish();
        run.returnResult(gallery, host);
    }
}
