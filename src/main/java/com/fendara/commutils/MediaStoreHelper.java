/*
 * Queries the Android image MediaStore and groups rows into buckets keyed by bucket display name,
 * returned as a list of map entries. selectPhotos runs the query and builds one PhotoModel per
 * row. It adds each model to its bucket's list and to a combined list, orders the buckets by size
 * with sortByCount, then inserts the combined bucket at index 0. getPhotos and
 * getPhotosByModifiedDesc fix the external-content URI and pass only a sort order. The Context
 * field is used only to reach the content resolver.
 */
package com.fendara.commutils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.fendara.commutils.dao.bean.PhotoModel;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreHelper {
    private Context context;
    /**
     * Key of the combined bucket holding every image; selectPhotos places it at index 0, and
     * sortAllPhoto puts it into the map.
     */
    private static final String ALL_BUCKET_DISPLAY_NAME = "所有图片";

    public MediaStoreHelper(Context context) {
        this.context = context;
    }

    /**
     * Queries all external images with no selection. The sort is passed to the provider as the
     * ORDER BY clause, so it orders rows inside each bucket, not the buckets themselves.
     */
    public ArrayList<Map.Entry<String, List<PhotoModel>>> getPhotos(String sort) {
        return selectPhotos(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                sort
        );
    }

    public ArrayList<Map.Entry<String, List<PhotoModel>>> getPhotosByModifiedDesc() {
        // Newest modification time first inside each bucket.
        return getPhotos(MediaStore.Images.Media.DATE_MODIFIED + " desc");
    }

    /**
     * Sorts each bucket, and a merged copy, by the reverse of PhotoModel's natural order. It
     * stores the merged list under the combined key, replacing any bucket of that name, then
     * orders every entry by size, largest first. Because the merged list holds every photo, it is
     * never smaller than any bucket.
     */
    private ArrayList<Map.Entry<String, List<PhotoModel>>> sortAllPhoto(Map<String, List<PhotoModel>> result) {
        List<PhotoModel> allImages = new ArrayList<>();
        for (Map.Entry<String, List<PhotoModel>> entry : result.entrySet()) {
            List<PhotoModel> photoModels = entry.getValue();
            Collections.sort(photoModels, Collections.reverseOrder());
            allImages.addAll(photoModels);
        }
        Collections.sort(allImages, Collections.reverseOrder());
        result.put(ALL_BUCKET_DISPLAY_NAME, allImages);

        ArrayList<Map.Entry<String, List<PhotoModel>>> entries = new ArrayList<>(result.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, List<PhotoModel>>>() {
            @Override
            public int compare(Map.Entry<String, List<PhotoModel>> o1, Map.Entry<String, List<PhotoModel>> o2) {
                // Equal sizes compare as 0 and Collections.sort is stable, so tied buckets keep
                // the HashMap's iteration order, which is not defined.
                if (o1.getValue().size() == o2.getValue().size()) return 0;
                return o1.getValue().size() > o2.getValue().size() ? -1 : 1;
            }
        });
        return entries;
    }

    /**
     * Largest bucket first. The combined bucket is not in the map passed here; the caller places
     * it first.
     */
    private ArrayList<Map.Entry<String, List<PhotoModel>>> sortByCount(Map<String, List<PhotoModel>> result) {
        // Sorts a copy of the entry set, so the map itself is not reordered.
        ArrayList<Map.Entry<String, List<PhotoModel>>> entries = new ArrayList<>(result.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, List<PhotoModel>>>() {
            @Override
            public int compare(Map.Entry<String, List<PhotoModel>> o1, Map.Entry<String, List<PhotoModel>> o2) {
                if (o1.getValue().size() == o2.getValue().size()) return 0;
                return o1.getValue().size() > o2.getValue().size() ? -1 : 1;
            }
        });
        return entries;
    }

    public ArrayList<Map.Entry<String, List<PhotoModel>>> selectPhotos(Uri storage, String select, String[] args, String order) {
        String[] projection = getProjection();
        Map<String, List<PhotoModel>> result = new HashMap<>();
        Cursor cursor = context.getContentResolver().query(storage, projection, select, args, order);
        // A null or empty cursor gives an empty list with no combined bucket, so callers can't
        // assume index 0 exists.
        if (cursor == null) return new ArrayList<>();
        if (cursor.getCount() <= 0) {
            cursor.close();
            return new ArrayList<>();
        }
        // The count check above guarantees a first row; the do-while reads it before advancing.
        cursor.moveToFirst();
        List<PhotoModel> allImages = null;
        do {
            // All six columns read here are in getProjection; a column missing from it would make
            // getColumnIndex return -1.
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            String display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            String mime_type = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
            // DATE_MODIFIED is seconds since the epoch, read as an int.
            int date = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
            PhotoModel model = new PhotoModel(name, id, path, display_name, mime_type, date);
            // Created lazily, but the loop body always runs at least once, so the list is non-null
            // when inserted at index 0.
            if (allImages == null) {
                allImages = new ArrayList<>();
            }
            allImages.add(model);
            // A null bucket name is a valid HashMap key, so such rows form their own bucket.
            List<PhotoModel> list = result.get(name);
            if (list == null) {
                list = new ArrayList<>();
                result.put(name, list);
            }
            list.add(model);
        } while (cursor.moveToNext());
        cursor.close();
        ArrayList<Map.Entry<String, List<PhotoModel>>> entries = sortByCount(result);
        // Added after sorting so the combined bucket stays first whatever its size; e.g. Camera(5)
        // and Screenshots(8) give [combined(13), Screenshots(8), Camera(5)].
        entries.add(0, new AbstractMap.SimpleEntry<String, List<PhotoModel>>(ALL_BUCKET_DISPLAY_NAME, allImages));
        return entries;
    }

    /**
     * Columns read by selectPhotos for each PhotoModel.
     */
    private String[] getProjection() {
        return new String[]{
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media._ID,
        };
    }

}
