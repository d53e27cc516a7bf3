/*
 * Drives the photo picker end to end. PhotoPicker's builder shows a source dialog over a plain
 * caller activity, and the second item starts PhotoPickerActivity for a result. AppRun opens that
 * intent and runs the main looper while the grid loads from MediaStore, where PhoneMedia answers
 * with four images in two buckets. The test ticks photos past the limit, switches buckets through
 * the popup list, and reads the chosen paths from the picker's result intent.
 */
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
import android.view.ViewGroup;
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
    /**
     * Created in setUp before the provider is registered and stopped in tearDown. It opens the
     * picker and runs the main looper for it.
     */
    private AppRun run;

    /** The phone's pictures: three in Camera, one in Screenshots, newest first. */
    public static class PhoneMedia extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor is built on the caller's projection, and RowBuilder.add by column name
            // skips any column the projection lacks. The uri, selection and sort order are
            // ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            String[] paths = {"DCIM/Camera/a.jpg", "DCIM/Camera/b.jpg", "DCIM/Camera/c.jpg", "Pictures/Screenshots/s.png"};
            for (int i = 0; i < paths.length; i++) {
                // Ids run 1 to 4. The first three rows are Camera JPEGs and the last is a
                // Screenshots PNG. DATE_MODIFIED falls 300, 200, 100, 0, so row order is newest
                // first. DISPLAY_NAME is the text after the last slash, for example a.jpg.
                cursor.newRow().add(MediaStore.Images.Media._ID, i + 1)
                        .add(MediaStore.Images.Media.DATA, "/sdcard/" + paths[i])
                        .add(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, i < 3 ? "Camera" : "Screenshots")
                        .add(MediaStore.Images.Media.DISPLAY_NAME, paths[i].substring(paths[i].lastIndexOf('/') + 1))
                        .add(MediaStore.Images.Media.MIME_TYPE, i < 3 ? "image/jpeg" : "image/png")
                        .add(MediaStore.Images.Media.DATE_MODIFIED, 300 - i * 100);
            }
            return cursor;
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
        // Registers PhoneMedia under MediaStore.AUTHORITY, so the picker's MediaStore queries
        // during the test reach it.
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void picksUpToTheCountFromAnAlbumAndHandsThePathsBack() {
        Activity caller = Robolectric.setupActivity(AppCompatActivity.class);
        // Allows two photos. start first shows a dialog to choose the source.
        PhotoPicker.builder().setPhotoCount(2).start(caller);
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the album entry. Clicking it starts the picker for a result on the caller,
        // and the intent is read back from the caller's shadow.
        source.getListView().performItemClick(null, 1, 1);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = (PhotoPickerActivity) run.open(intent);

        RecyclerView grid = picker.findViewById(R.id.rv_list);
        // The grid fills asynchronously. Waiting for four laid-out children, not just the adapter,
        // makes sure the view holders tick() looks up exist.
        run.runUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 4, 5_000);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.fl_photo_nav).getVisibility());

        tick(grid, 0);
        tick(grid, 1);
        // A third tick with a limit of two is refused with a toast, and the done title stays at
        // 2/2.
        tick(grid, 2);
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(2/2)", done(picker).getTitle().toString());
        // Ticking b.jpg again unchecks it, which leaves only a.jpg and drops the title to 1/2.
        tick(grid, 1);
        assertEquals("完成(1/2)", done(picker).getTitle().toString());

        // Another album: only its pictures show.
        picker.findViewById(R.id.tv_photo_nav).performClick();
        run.settle(200);
        // The album list opens in a PopupWindow, reached through the application's shadow rather
        // than the activity's views.
        PopupWindow albums = shadowOf(run.app()).getLatestPopupWindow();
        ListView list = findList(albums.getContentView());
        View screenshots = null;
        // Rows are built from the adapter rather than read from the list's children. startsWith
        // keeps the Screenshots row even if more text follows the album name.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (((TextView) item.findViewById(android.R.id.text1)).getText().toString().startsWith("Screenshots")) {
                screenshots = item;
            }
        }
        assertNotNull(screenshots);
        // The built row is clicked directly, not through the list's performItemClick.
        screenshots.performClick();
        run.settle(200);
        assertEquals("Screenshots", ((TextView) picker.findViewById(R.id.tv_photo_nav)).getText().toString());
        assertEquals(1, grid.getAdapter().getItemCount());
        // The selection survives the album switch, so s.png becomes the second pick next to a.jpg
        // from Camera.
        tick(grid, 0);

        ((Toolbar) picker.findViewById(R.id.titleBar)).getMenu().performIdentifierAction(R.id.done, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Done finishes the picker with RESULT_OK and the two paths under KEY_SELECTED_PHOTOS, in
        // the order they were picked.
        assertEquals(new ArrayList<>(Arrays.asList("/sdcard/DCIM/Camera/a.jpg", "/sdcard/Pictures/Screenshots/s.png")),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
    }

    /** The toolbar's done item. */
    private static MenuItem done(Activity picker) {
        // Looked up on each call, since the item's title changes with the count.
        return ((Toolbar) picker.findViewById(R.id.titleBar)).getMenu().findItem(R.id.done);
    }

    /**
     * Scrolls first so the position has a bound view holder, because
     * findViewHolderForAdapterPosition finds none for an unlaid position. It then clicks that
     * cell's checkbox, with 100 ms of looper time after each step.
     */
    private void tick(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        run.settle(100);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_checkbox).performClick();
        run.settle(100);
    }

    /**
     * Depth-first search for the first ListView under the view. The loop stops once a child branch
     * returns one, and a view that is neither a ListView nor a ViewGroup gives null.
     */
    private static ListView findList(View view) {
        ListView found = view instanceof ListView ? (ListView) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = findList(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }
}
