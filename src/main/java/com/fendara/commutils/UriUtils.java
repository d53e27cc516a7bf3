package com.fendara.commutils;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtils {

    /**
     * create Img file uri
     *
     * @param imgFile img file
     * @param authrity 适配 7.0
     * @return img file uri
     */
    public static Uri generateImageUri(File imgFile, String authrity) {
        Uri imgUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imgUri = FileProvider.getUriForFile(Utils.getApp(), authrity, imgFile);
        } else {
            imgUri = Uri.fromFile(imgFile);
        }
        return imgUri;
    }
}
