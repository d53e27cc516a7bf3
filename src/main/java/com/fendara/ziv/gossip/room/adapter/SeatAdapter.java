/*
 * Serves prebuilt RoomSeat views to an AdapterView. Each position returns the list's own view and
 * ignores convertView, so nothing is inflated or recycled here.
 */
package com.fendara.ziv.gossip.room.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fendara.ziv.gossip.room.widget.RoomSeat;

import java.util.List;

public class SeatAdapter extends BaseAdapter {
    /**
     * The list is stored as passed, not copied, so changes to the caller's list show up in
     * getCount on the next query.
     */
    List<RoomSeat> roomSeatViews;
    int size;
    public SeatAdapter(List<RoomSeat> roomSeatViews) {
        this.roomSeatViews = roomSeatViews;
    }

    @Override
    public int getCount() {
        return roomSeatViews.size();
    }

    @Override
    public Object getItem(int position) {
        return roomSeatViews.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return roomSeatViews.get(position);
    }
}
