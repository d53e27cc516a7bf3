/*
 * Feeds a list view with album directories, each an entry mapping an album name to its photos.
 * getView builds one row per entry from the platform's single-text layout, labels it with the name
 * and photo count, and forwards a row click to the listener given to setItemClickListener.
 */
package com.fendara.appcomm.pick.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendara.commutils.dao.bean.PhotoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Function:
 * - 相册目录列表适配器，一行一个相册：名称和图片数，点击回调该相册
 */
public class PopupDirectoryListAdapter extends BaseAdapter {

    private ArrayList<Map.Entry<String, List<PhotoModel>>> directories;
    private ItemClickListener itemClickListener;

    public PopupDirectoryListAdapter(ArrayList<Map.Entry<String, List<PhotoModel>>> directories) {
        // A null list becomes an empty one, so getCount and getItem never dereference null. A
        // non-null list is kept as given, not copied.
        this.directories = directories == null ? new ArrayList<Map.Entry<String, List<PhotoModel>>>() : directories;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public Map.Entry<String, List<PhotoModel>> getItem(int position) {
        return directories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the album.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and a new one is inflated only when none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final Map.Entry<String, List<PhotoModel>> directory = getItem(position);
        List<PhotoModel> photos = directory.getValue();
        // A null photo list counts as 0, so the label reads e.g. "Camera (0)".
        int count = photos == null ? 0 : photos.size();
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(directory.getKey() + " (" + count + ")");
        // The listener is set again on every bind, so a recycled row reports the entry it now
        // shows, not its previous one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(directory);
                }
            }
        });
        return convertView;
    }

    public interface ItemClickListener {
        void onItemClick(Map.Entry<String, List<PhotoModel>> albumDirectory);
    }
}
