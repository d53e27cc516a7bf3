/*
 * Keeps the search history as one JSON array of strings under the key record in the SearchRecord
 * preferences file. Each change reads and rewrites the whole array.
 */
package com.fendara.ziv.gossip.home.search;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendara.commutils.SPUtils;

import java.util.List;

public class SearchRecordHelper {

    private static final String SP_NAME = "SearchRecord";

    public static List<String> getRecord() {

        // A missing key falls back to an empty JSON array, so before any search the result is an
        // empty list.
        String json = SPUtils.getInstance(SP_NAME).getString("record", "[]");
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list;
    }

    public static void addRecord(String word) {

        if (TextUtils.isEmpty(word)) {
            return;
        }

        List<String> list = getRecord();
        // A word already stored is skipped, so it keeps its first position and does not move to
        // the end.
        if (list.contains(word)) {
            return;
        }

        list.add(word);
        String json = new Gson().toJson(list);
        SPUtils.getInstance(SP_NAME).put("record", json);
    }

    public static void clearRecord() {
        // Clears the whole SearchRecord preferences file, not only the record key.
        SPUtils.getInstance(SP_NAME).clear();
    }
}
