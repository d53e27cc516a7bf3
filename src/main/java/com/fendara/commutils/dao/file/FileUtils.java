/*
 * Picks a cache directory on external storage when it is usable, otherwise on internal storage,
 * and builds subfolders and uniquely named JPEG temp files under it. provideCacheFile is the base
 * the other providers build on, so its fallback decides where all of them land. isEnoughSpace
 * checks a directory's usable space in whole megabytes against a threshold, which defaults to
 * MIN_SPACE.
 */
package com.fendara.commutils.dao.file;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import com.fendara.commutils.PermissionUtils;
import com.fendara.commutils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    /**
     * Both must be granted before the external cache is used.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Default minimum free space in megabytes for isEnoughSpace; it is public and mutable, so
     * changing it affects every later default check.
     */
    public static int MIN_SPACE = 100;

    public static File provideCacheFile() {
        Application context = Utils.getApp();
        File file = context.getExternalCacheDir();
        // fall back to internal cache without storage permission or mounted external storage
        if (!PermissionUtils.hasPermission(permissions) || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || file == null) {
            file = context.getCacheDir();
        }
        return file;
    }

    public static File provideDiskFile(){
        File root = provideCacheFile();
        File diskDirectory = new File(root, "disk");
        if(!diskDirectory.exists()){
            diskDirectory.mkdirs();
        }
        return diskDirectory;
    }
    public static File provideImageFile() {
        File root = provideCacheFile();
        File imageDirectory = new File(root, "images");
        if (!imageDirectory.exists()) {
            imageDirectory.mkdirs();
        }
        return imageDirectory;
    }

    public static File provideImageStampFile() throws IOException {
        // The millisecond timestamp becomes the file prefix; createTempFile still adds its own
        // unique part, so two calls in the same millisecond do not collide.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
        File rootDir = FileUtils.provideCacheFile();
        if (rootDir == null) {
            return null;
        }
        String imageFileName = "JPEG_" + stamp;
        return provideImageCacheFile(rootDir, "images", imageFileName);
    }

    public static File provideImageCacheFile(File rootDir, String folderName, String fileName) throws IOException {
        File dir = new File(rootDir, folderName);
        // Returns null when the folder is missing and cannot be created, so callers must check for
        // null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }

        return File.createTempFile(
                fileName, /* prefix */
                ".jpg", /* suffix */
                dir    /* directory */
        );
    }

    /**
     * 判断磁盘空间是否足够，通过默认参数
     * @param file Directory所在Disk
     */
    public static boolean isEnoughSpace(File file){
        return isEnoughSpace(file, MIN_SPACE);
    }

    /**
     * 判断磁盘空间是否足够，参数为磁盘空间最小值
     * @param file Directory所在Disk
     * @param min_space 磁盘空间最小值（MB）
     * @return 可用空间右移20位（换算为MB）后是否不小于最小值
     */
    public static boolean isEnoughSpace(File file ,long min_space){
        long free_space = file.getUsableSpace();
        // Shifting right by 20 divides by 1,048,576 and drops the remainder: 150 MB plus a few
        // bytes becomes 150, which passes the default threshold of 100.
        free_space = free_space >> 20 ;
        return free_space >= min_space;
    }

}
