/*
 * Describes a file to download so it can be passed between components as a Parcelable.
 * writeToParcel and the Parcel constructor write and read the four strings in the same order,
 * storePath, downPath, name and md5. CREATOR rebuilds the task on the receiving side.
 */
package com.fendara.ziv.gossip.upapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file for DownLoadService: where to fetch it (downPath, a full URL), where to keep it
 * (storePath folder + name) and the MD5 the finished file must have.
 */
public class DownLoadTask implements Parcelable {

    private String storePath;
    private String downPath;
    private String name;
    private String md5;

    public DownLoadTask(String storePath, String downPath, String name, String md5) {
        this.storePath = storePath;
        this.downPath = downPath;
        this.name = name;
        this.md5 = md5;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one order without the other would
     * shift every field into the wrong slot.
     */
    protected DownLoadTask(Parcel in) {
        storePath = in.readString();
        downPath = in.readString();
        name = in.readString();
        md5 = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild tasks, and newArray lets it build
     * arrays of them.
     */
    public static final Creator<DownLoadTask> CREATOR = new Creator<DownLoadTask>() {
        @Override
        public DownLoadTask createFromParcel(Parcel in) {
            return new DownLoadTask(in);
        }

        @Override
        public DownLoadTask[] newArray(int size) {
            return new DownLoadTask[size];
        }
    };

    public String getStorePath() {
        return storePath;
    }

    public String getDownPath() {
        return downPath;
    }

    public String getName() {
        return name;
    }

    public String getMd5() {
        return md5;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeString(storePath);
        dest.writeString(downPath);
        dest.writeString(name);
        dest.writeString(md5);
    }
}
