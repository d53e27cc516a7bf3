/*
 * Realm-stored record of a local audio file, filled from MediaStore by MusicHelper and played by
 * path through MusicPlayerHelper. The MediaStore id is the Realm primary key, but equals compares
 * paths, which playlist lookups rely on. The checked flag exists only in memory, for the add-music
 * list.
 */
package com.fendara.ziv.gossip.room.music;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class Song implements RealmModel {

    @PrimaryKey
    private int id;            //音乐id
    private String singer;        //歌手
    private String song;        //歌名
    private String path;        //路径
    /**
     * Milliseconds, as read from the MediaStore DURATION column.
     */
    private int duration;            //时长
    /**
     * Bytes, compared against MusicHelper.SONG_MIN_SIZE.
     */
    private long size;            //文件大小
    /**
     * Realm does not store this field, so a song read back from the database starts unchecked.
     */
    @Ignore
    private boolean isChecked;


    public boolean isChecked() {
        return isChecked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "Song{" +
                "singer='" + singer + '\'' +
                ", song='" + song + '\'' +
                ", path='" + path + '\'' +
                ", duration=" + duration +
                ", size=" + size +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Songs with the same path are equal, whatever their id or title.
        // MusicPlayerHelper.playNext finds the current song's index this way. A null path on this
        // object throws.
        if (obj instanceof Song) {
            Song song = (Song) obj;
            return this.path.equals(song.path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Needs path to be set, because path.hashCode() is called without a null check.
        int result = 17;
        result = 31 * result + getId();
        result = result + path.hashCode();
        return result;
    }
}
