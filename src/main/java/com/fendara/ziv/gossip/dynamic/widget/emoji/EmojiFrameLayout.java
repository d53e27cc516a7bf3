/*
 * Emoji keyboard panel. The constructor inflates the layout, takes the shared emoji list and
 * splits it into pages of up to 27 emoji plus a delete cell. Each page is a 7-column grid inside a
 * ViewPager, with a row of page dots. Tapping a cell sends either the emoji text or "/DEL" to the
 * listener. Making the panel visible again returns to the first page.
 */
package com.fendara.ziv.gossip.dynamic.widget.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fendara.ziv.gossip.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiFrameLayout extends FrameLayout {

    private ViewPager mEmojiVp;

    private LinearLayout mVpPointLl;

    private OnEmojiClickListener mEmojiClickListener;

    /**
     * Set once the pager has its adapter, so setVisibility does not touch the pager before init
     * has built it.
     */
    private boolean isLoad;

    public EmojiFrameLayout(Context context) {
        this(context, null);
    }

    public EmojiFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_framelayout_emoji, this);
        mEmojiVp = findViewById(R.id.vp_emoji);
        mVpPointLl = findViewById(R.id.ll_point);
        initViewPager();
    }

    @Override
    public void setVisibility(int visibility) {
        // Each time the panel is shown after loading, it starts again on the first page.
        if (visibility == VISIBLE && isLoad) {
            mEmojiVp.setCurrentItem(0);
        }
        super.setVisibility(visibility);
    }

    private void initViewPager() {
        List<EmojiBean> emojiBeans = EmojiBuilder.getInstance(getContext()).getList();
        List<View> pagers = getPagerList(emojiBeans);
        EmojiVpAdapter emojiVpAdapter = new EmojiVpAdapter(getContext(), emojiBeans, pagers);
        mEmojiVp.setAdapter(emojiVpAdapter);
        mEmojiVp.setCurrentItem(0);
        // The dots are built after the adapter is set, because setupWithPagerPoint creates one dot
        // per adapter page.
        emojiVpAdapter.setupWithPagerPoint(mEmojiVp, mVpPointLl);
        isLoad = true;
    }

    public List<View> getPagerList(List<EmojiBean> emojiBeans) {
        List<View> pagers = null;
        // A null or empty list leaves pagers null, which EmojiVpAdapter counts as zero pages.
        if (emojiBeans != null && emojiBeans.size() > 0) {
            pagers = new ArrayList<>();
            int length = emojiBeans.size();
            //最后一个需要填充
            int forSize = (length + 26) / 27;
            for (int i = 0; i < forSize; i++) {
                GridView gridView = new GridView(getContext());
                gridView.setNumColumns(7);
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridView.setCacheColorHint(0);
                gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                gridView.setGravity(Gravity.CENTER);

                List<EmojiBean> tempList = new ArrayList<>();
                for (int j = i * 27; j < Math.min((i * 27) + 27, length); j++) {
                    tempList.add(emojiBeans.get(j));
                }
                // Each page ends with a delete cell marked by code point -1; a full page then has
                // 27 + 1 = 28 cells, exactly four rows of 7.
                tempList.add(new EmojiBean("", -1));
                EmojiGvAdapter emojiGvAdapter = new EmojiGvAdapter(getContext(), tempList);
                gridView.setAdapter(emojiGvAdapter);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Reads the bean from this page's own adapter, so the position is local to
                        // the page.
                        EmojiBean item = (EmojiBean) parent.getAdapter().getItem(position);

                        // Taps are ignored while no listener is set.
                        if (mEmojiClickListener != null) {

                            String emojiText = "/DEL";

                            // Non-positive code points, as on the delete cell, map to "/DEL";
                            // others go through Character.toChars, which gives two chars for code
                            // points above 0xFFFF.
                            if (item.getUnicode() > 0) {
                                emojiText = new String(Character.toChars(item.getUnicode()));
                            }

                            mEmojiClickListener.onClick(emojiText);
                        }
                    }
                });
                pagers.add(gridView);
            }
        }
        return pagers;
    }

    /**
     * The listener is read at tap time, so it may be set or replaced any time after construction.
     */
    public void setOnEmojiClickListener(OnEmojiClickListener mEmojiClickListener) {
        this.mEmojiClickListener = mEmojiClickListener;
    }

    public interface OnEmojiClickListener {
        void onClick(String emojiText);
    }
}
