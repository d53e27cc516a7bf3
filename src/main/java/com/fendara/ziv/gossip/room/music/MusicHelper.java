/*
 * Reads audio rows from the device's external MediaStore and turns them into Song objects.
 * getMusicData returns a list filtered by size only. getMapMusic returns a sparse map keyed by
 * media id, with stricter size, duration and .mp3 filters. Both readers split a display name
 * containing "-" into singer and title. formatDuration renders milliseconds as mm:ss for list
 * rows.
 */
package com.fendara.ziv.gossip.room.music;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class MusicHelper {

    /**
     * Size in bytes, 1,048,576.
     */
    public static final int SONG_MIN_SIZE = 1024 * 1024;//过滤音乐最小size 1M
    /**
     * In milliseconds, the same unit as the DURATION column the readers store.
     */
    public static final int SONG_MIN_DURATION = 30 * 1000;//过滤音乐最短时间 30秒

    /**
     * Keeps the query's row order. A null cursor yields an empty list. Duration and file type are
     * not checked here, unlike in getMapMusic.
     */
    public static List<Song> getMusicData(Context context) {
        List<Song> songList = new ArrayList<Song>();
        // 媒体库查询语句
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.AudioColumns.IS_MUSIC);
        if (cursor != null) {
            // 循环写入
            while (cursor.moveToNext()) {
                Song song = new Song();
                String displayName = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                song.setSong(displayName);
                int aInt = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                song.setId(aInt);
                String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));

                song.setSinger(artist);
                String path = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                song.setPath(path);
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                song.setDuration(duration);
                long length = cursor.getLong(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                song.setSize(length);
                // The comparison is strict, so a file of exactly 1 MB is dropped here, while
                // filterSong keeps it.
                if (song.getSize() > SONG_MIN_SIZE) {
                    // "Singer-Title.mp3" gives singer "Singer" and title "Title.mp3". The
                    // extension stays because DISPLAY_NAME includes it. Only the first two pieces
                    // are used, so "A-B-C.mp3" gives title "B".
                    if (song.getSong().contains("-")) {
                        String[] strings = song.getSong().split("-");
                        song.setSinger(strings[0]);
                        song.setSong(strings[1]);
                    }
                    songList.add(song);
                }
            }
            // 关闭数据库
            cursor.close();
        }
        return songList;
    }


    /**
     * 获取音乐列表元数据
     */
    public static SparseArray<Song> getMapMusic(Context ctx){
        // Keyed by MediaStore _ID, so a later row with the same id replaces an earlier one. A null
        // cursor returns this map empty.
        SparseArray<Song> songList = new SparseArray<>();
        Cursor cursor = ctx.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null, null,
                MediaStore.Audio.AudioColumns.IS_MUSIC);
        if (cursor == null) {
            return songList;
        }
        while (cursor.moveToNext()) {
            Song song = new Song();
            song.setSong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));
           song.setId(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
            String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
            song.setSinger(artist);
            song.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
            song.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
            song.setSize(cursor.getLong(cursor
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));
            // filterSong returns true for songs to drop.
            if (filterSong(song)) {
                continue;
            }
            // Filled in before the "-" check, so contains() never runs on a null title.
            if (TextUtils.isEmpty(song.getSong())) {
                song.setSong("未知");
            }
            // Same singer/title split as in getMusicData.
            if (song.getSong().contains("-")) {
                String[] strings = song.getSong().split("-");
                song.setSinger(strings[0]);
                song.setSong(strings[1]);
            }
            songList.put(song.getId(), song);
        }
        // 关闭数据库
        cursor.close();
        return songList;
    }

    /**
     * 过滤音乐
     */
    private static boolean filterSong(Song song) {
        // A song is dropped when it is under 1 MB, shorter than 30 seconds, or its path does not
        // end in ".mp3" in any letter case. A size of exactly SONG_MIN_SIZE passes.
        if (song.getSize() < SONG_MIN_SIZE) {
            return true;
        }
        if (song.getDuration() < SONG_MIN_DURATION) {
            return true;
        }
        if (!song.getPath().toLowerCase().endsWith(".mp3")) {
            return true;
        }
        return false;
    }


    /**
     * Takes milliseconds. For 215000, minute is 3 and second is (215000 − 180000) / 1000 = 35,
     * giving "03:35". Leftover milliseconds are truncated, and minutes are not capped at 59, so
     * 125 minutes prints "125:00".
     */
    public static String formatDuration(long duration) {
        long minute = duration / (60 * 1000);
        long second = (duration - minute * (60 * 1000)) / 1000;
        // Values below 10 get a leading zero.
        return new StringBuffer().append(minute < 10 ? "0" + minute : minute).append(":")
                .append(second < 10 ? "0" + second : second).toString();
    }
}
