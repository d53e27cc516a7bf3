/*
 * Builds and launches photo selection: setters collect options into a bundle and an intent, and
 * start chooses one route. If setDataAndType gave the intent data, a crop is launched; otherwise a
 * non-empty preview list opens the preview screen; otherwise a dialog asks for camera or album.
 * The chosen mode is folded into the request code with RequestCode, so the result handler can tell
 * which route returned. The collected bundle is copied into the launching intent as extras.
 */
package com.fendara.appcomm.pick;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.fendara.appcomm.pick.list.PhotoPickerActivity;
import com.fendara.appcomm.pick.preview.PhotoPreviewActivity;
import com.fendara.commutils.dao.bean.PhotoModel;

import java.util.ArrayList;

/**
 * 描述：图片选择
 */
public class PhotoPicker {

    /** 照片选择结果 */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    /** 照片数量 */
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    /** 照片索引 */
    public static final String EXTRA_PHOTO_INDEX = "EXTRA_PHOTO_INDEX";
    /** 要预览的照片 */
    public static final String EXTRA_PREVIEW_PHOTO = "EXTRA_PREVIEW_PHOTO";
    /** 相机数据 */
    public static final String EXTRA_PHOTO_DATA = "PHOTO_DATA";
    /** 请求码 */
    public static final int REQUEST_CODE = 233;
    /**
     * 权限数组
     */
    public static final String[] PHOTO_PICKER_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Each call gives a fresh builder; every start on the same builder reuses its one bundle and
     * one intent.
     */
    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {

        /**
         * Options bundle copied into the launching intent's extras; the crop and preview checks
         * also read from it.
         */
        private Bundle mPickerOptionsBundle;
        private Intent mPickerIntent;
        /** ActivityOptions转化的bundle */
        private Bundle options;

        public PhotoPickerBuilder() {
            mPickerOptionsBundle = new Bundle();
            mPickerIntent = new Intent();
        }

        public void start(final Activity activity) {
            start(activity, REQUEST_CODE);
        }

        /**
         * Crop is checked before preview, so a builder with both a crop uri and preview photos
         * crops. On the picker route the mode is added to the caller's code, e.g. album with the
         * default 233 gives 233 + 8192 = 8425.
         */
        public void start(final Activity activity, final int requestCode) {
            if (isCrop()) {
                goCropPhoto(activity, requestCode, mPickerOptionsBundle, mPickerIntent);
            } else if (isPreView()) {
                goPreviewActivity(activity);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Item order matters: the click handler maps index 0 to camera and index 1 to
                // album.
                String[] items = {"拍照", "从手机相册选择"};
                builder.setTitle("请选择照片来源").setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        goPickPhoto(activity, RequestCode.makeRequestCode(requestCode, RequestCode.CAMERA));
                                        dialog.dismiss();
                                        break;
                                    case 1:
                                        goPickPhoto(activity, RequestCode.makeRequestCode(requestCode, RequestCode.ALBUM));
                                        dialog.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                ).create().show();
            }

        }

        /**
         * Crop flags are written into the shared bundle, and the request code carries the crop
         * mode, e.g. 233 + 16384 = 16617.
         */
        private void goCropPhoto(Activity activity, int requestCode, Bundle pickerOptionsBundle, Intent pickerIntent) {
            pickerOptionsBundle.putBoolean("crop", true);
            pickerOptionsBundle.putBoolean("scale", true);
            pickerOptionsBundle.putBoolean("noFaceDetection", true);
            pickerOptionsBundle.putString("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            pickerIntent.putExtras(pickerOptionsBundle);
            activity.startActivityForResult(pickerIntent,
                    RequestCode.makeRequestCode(requestCode, RequestCode.CROP), options);
        }

        /**
         * The decoded mode picks the target: album launches the in-app picker with the options
         * bundle, and any other mode is treated as camera capture.
         */
        private void goPickPhoto(Activity activity, int requestCode) {
            mPickerIntent.putExtras(mPickerOptionsBundle);
            if (RequestCode.getMode(requestCode) == RequestCode.ALBUM) {
                mPickerIntent.setClass(activity, PhotoPickerActivity.class);
                activity.startActivityForResult(mPickerIntent, requestCode, options);
            } else {
                mPickerIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // Launches only when some installed app can handle image capture; otherwise the
                // tap does nothing, and this route passes no options bundle.
                if (mPickerIntent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivityForResult(mPickerIntent, requestCode);
                }
            }
        }

        private void goPreviewActivity(Activity activity) {
            mPickerIntent.setClass(activity, PhotoPreviewActivity.class);
            mPickerIntent.putExtras(mPickerOptionsBundle);
            activity.startActivity(mPickerIntent, options);
        }

        /** 是否预览界面 */
        private boolean isPreView() {
            // True only when preview photos were set and the list is non-empty; an empty list
            // falls through to the source dialog.
            ArrayList<PhotoModel> extra =
                    mPickerOptionsBundle.getParcelableArrayList(EXTRA_PREVIEW_PHOTO);
            return extra != null && extra.size() > 0;
        }

        /** 是否剪裁 */
        private boolean isCrop() {
            // In the code shown, only setDataAndType gives the builder's intent data, so this is
            // true exactly after a crop source has been supplied.
            return mPickerIntent.getData() != null;
        }

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            mPickerOptionsBundle.putInt(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        public PhotoPickerBuilder setPreviewPhoto(ArrayList<PhotoModel> previewPhoto) {
            mPickerOptionsBundle.putParcelableArrayList(EXTRA_PREVIEW_PHOTO, previewPhoto);
            return this;
        }

        public PhotoPickerBuilder setPhotoIndex(int index) {
            mPickerOptionsBundle.putInt(EXTRA_PHOTO_INDEX, index);
            return this;
        }

        /**
         * Stored under the MediaStore output key, so a camera app that handles the capture intent
         * writes the image to this uri.
         */
        public PhotoPickerBuilder setExtraOutput(Uri uri) {
            mPickerOptionsBundle.putParcelable(MediaStore.EXTRA_OUTPUT, uri);
            return this;
        }

        public PhotoPickerBuilder setOptions(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Returns the live bundle, so changes the caller makes still affect later starts.
         */
        public Bundle getBundle() {
            return mPickerOptionsBundle;
        }

        public PhotoPickerBuilder setDataAndType(Uri uri) {
            // Sets the crop action used by the crop route; the mime type is a wildcard that
            // matches any image.
            mPickerIntent.setAction("com.android.camera.action.CROP");
            mPickerIntent.setDataAndType(uri, "image/*");
            return this;
        }
    }
}
