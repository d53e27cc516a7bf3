package com.fendara.appcomm.pick.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.appcomm.R;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.ziv.gossip.AppRun;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Picking photos from the phone's albums, as PhotoPicker starts it: "from the album", tick up to the
 * allowed count, switch albums, done hands the paths back.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest {
    private AppRun run;

    /** The phone's pictures: three in Camera, one in Screenshots (path, album, modified). */
    public static class PhoneMedia extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            add(cursor, projection, 1, "/sdcard/DCIM/Camera/a.jpg", "Camera", 300);
            add(cursor, projection, 2, "/sdcard/DCIM/Camera/b.jpg", "Camera", 200);
            add(cursor, projection, 3, "/sdcard/DCIM/Camera/c.jpg", "Camera", 100);
            add(cursor, projection, 4, "/sdcard/Pictures/Screenshots/s.png", "Screenshots", 50);
            return cursor;
        }

        private static void add(MatrixCursor cursor, String[] projection, int id, String path, String album, int date) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.Media._ID: row[i] = id; break;
                    case MediaStore.Images.Media.DATA: row[i] = path; break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[i] = album; break;
                    case MediaStore.Images.Media.DISPLAY_NAME: row[i] = path.substring(path.lastIndexOf('/') + 1); break;
                    case MediaStore.Images.Media.MIME_TYPE: row[i] = path.endsWith(".png") ? "image/png" : "image/jpeg"; break;
                    case MediaStore.Images.Media.DATE_MODIFIED: row[i] = date; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        run = new AppRun();
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void picksUpToTheCountFromAnAlbumAndHandsThePathsBack() {
        Activity caller = Robolectric.setupActivity(AppCompatActivity.class);
        PhotoPicker.builder().setPhotoCount(2).start(caller);
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        source.getListView().performItemClick(null, 1, 1);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = (PhotoPickerActivity) run.open(intent);

        RecyclerView grid = picker.findViewById(R.id.rv_list);
        run.runUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 4, 5_000);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.fl_photo_nav).getVisibility());

        tick(grid, 0);
        tick(grid, 1);
        tick(grid, 2);
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(2/2)", done(picker).getTitle().toString());
        tick(grid, 1);
        assertEquals("完成(1/2)", done(picker).getTitle().toString());

        // Another album: only its pictures show.
        picker.findViewById(R.id.tv_photo_nav).performClick();
        run.settle(200);
        PopupWindow albums = shadowOf(run.app()).getLatestPopupWindow();
        ListView list = findList(albums.getContentView());
        View screenshots = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (((TextView) item.findViewById(android.R.id.text1)).getText().toString().startsWith("Screenshots")) {
                screenshots = item;
            }
        }
        assertNotNull(screenshots);
        screenshots.performClick();
        run.settle(200);
        assertEquals("Screenshots", ((TextView) picker.findViewById(R.id.tv_photo_nav)).getText().toString());
        assertEquals(1, grid.getAdapter().getItemCount());
        tick(grid, 0);

        ((Toolbar) picker.findViewById(R.id.titleBar)).getMenu().performIdentifierAction(R.id.done, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(new ArrayList<>(Arrays.asList("/sdcard/DCIM/Camera/a.jpg", "/sdcard/Pictures/Screenshots/s.png")),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
    }

    /** The toolbar's done item. */
    private static MenuItem done(Activity picker) {
        return ((Toolbar) picker.findViewById(R.id.titleBar)).getMenu().findItem(R.id.done);
    }

    private void tick(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        run.settle(100);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_checkbox).performClick();
        run.settle(100);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
