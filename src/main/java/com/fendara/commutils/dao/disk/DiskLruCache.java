package com.fendara.commutils.dao.disk;

import java.io.File;
import java.io.IOException;

/**
 * 功能：磁盘缓存，缓存于 directory 目录，总大小不超过 maxSize 字节
 */
public final class DiskLruCache {

    private final File directory;
    private final int appVersion;
    private final int valueCount;
    private final long maxSize;

    private DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /**
     * Opens the cache in directory, creating the directory if needed.
     *
     * @param valueCount the number of values per cache entry, must be positive
     * @param maxSize    the maximum number of bytes this cache should use, must be positive
     * @throws IOException if the directory can't be created
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        if (valueCount <= 0) {
            throw new IllegalArgumentException("valueCount <= 0");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("can't create cache directory " + directory);
        }
        return new DiskLruCache(directory, appVersion, valueCount, maxSize);
    }
}
