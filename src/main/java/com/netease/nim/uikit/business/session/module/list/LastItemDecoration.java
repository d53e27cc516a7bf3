/*
 * Adds 80 dp of bottom space below the final item of a RecyclerView and leaves the offsets of
 * every other item untouched.
 */
package com.netease.nim.uikit.business.session.module.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.commutils.DisplayUtil;

public class LastItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last index is itemCount - 1, so 10 items give position 9.
        if(position == parent.getAdapter().getItemCount() -1){
            outRect.bottom = DisplayUtil.dp2px(80f);
        }
    }

}
