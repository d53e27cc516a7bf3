/*
 * Binds each Song to a list row: the trimmed title, the formatted duration, and the singer, with a
 * fixed placeholder when the singer is empty or "<unknown>". The checked flag picks the pause icon
 * over the play icon. iv_play is registered as a child click target so that the activity's
 * item-child listener receives its taps.
 */
package com.fendara.ziv.gossip.room.music;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;

import java.util.List;

public class MusicAdapter extends BaseItemDraggableAdapter<Song, BaseViewHolder> {
    private static final String DEF_COLOR_PLAY_TEXT = "#fbfbfb";
    private static final String DEF_COLOR_STOP_TEXT_BIG = "#202020";
    private static final String DEF_COLOR_STOP_TEXT_MIN = "#8a8a8a";

    public MusicAdapter(@Nullable List<Song> data) {
        super(R.layout.item_room_music_list_song, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Song item) {
        helper.setText(R.id.tv_title, item.getSong().trim());
        helper.setText(R.id.tv_size, MusicHelper.formatDuration(item.getDuration()));
        helper.setText(R.id.tv_singer, (TextUtils.isEmpty(item.getSinger()) || item.getSinger().equals("<unknown>")) ? "<未知>" : item.getSinger());
        if (item.isChecked()) {
            helper.setImageResource(R.id.iv_play, R.mipmap.ic_music_pause);
        } else {
            helper.setImageResource(R.id.iv_play, R.mipmap.ic_music_play);
        }
        helper.addOnClickListener(R.id.iv_play);
    }
}
