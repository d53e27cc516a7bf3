/*
 * Binds Song objects into rows of a selectable add-music list. Each row shows the title, a mm:ss
 * duration from MusicHelper.formatDuration and the singer. A check icon draws the song's isChecked
 * state and reports taps as child clicks.
 */
package com.fendara.ziv.gossip.room.music;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;

import java.util.List;

public class MusicAddAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {

    public MusicAddAdapter(List<Song> data) {
        super(R.layout.item_room_music_add_song, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Song item) {
        helper.setText(R.id.tv_title, item.getSong());
        helper.setText(R.id.tv_size, MusicHelper.formatDuration(item.getDuration()));
        // An empty singer, or MediaStore's "<unknown>" placeholder, is shown as "<未知>" instead.
        helper.setText(R.id.tv_singer, !TextUtils.isEmpty(item.getSinger()) &&
                !item.getSinger().equals("<unknown>") ? item.getSinger() : "<未知>");
        // Only draws the state from isChecked. Flipping the flag and redrawing the row happen
        // outside this method, in whatever handles the child click.
        helper.addOnClickListener(R.id.iv_check);
        if (item.isChecked()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_music_add_checked);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_music_add_uncheck);
        }

    }
}
