/*
 * A popup window base that lays items out as pages of a ViewPager, eight per page in a four-column
 * GridView. The constructor inflates the subclass layout, which needs a ViewPager with id
 * vp_container, and then builds the pages from the data. Subclasses supply each item view through
 * createItem and receive taps through onClickGridItem. setData only stores the list; the pages
 * change only when initViewPager runs, which reopens the last selected page unless
 * resetPagerPosition was called first.
 */
package com.fendara.ziv.gossip.room.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fendara.ziv.gossip.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGridWindow<T> extends PopupWindow {
    private List<View> viewList;
    protected ViewPager pager;
    protected List<T> data;
    /**
     * Updated on each page change and applied by initViewPager, so rebuilding the pages keeps the
     * user on the same page.
     */
    private int currentPosition;
    protected Context mContext;
    protected ViewGroup mView;

    public AbstractGridWindow(Context context, List<T> data) {
        super(context);
        this.mContext = context;
        this.data = data;
        init();

        // A null list leaves the pager without an adapter until initViewPager is called.
        if (data != null)
            initViewPager(data);

    }

    protected void init() {
        mView = (ViewGroup) LayoutInflater.from(mContext).inflate(getLayoutRes(), null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        pager = (ViewPager) mView.findViewById(R.id.vp_container);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        setFocusable(true);
        // A ColorDrawable with no color gives the popup a transparent background.
        setBackgroundDrawable(new ColorDrawable());
    }

    public abstract int getLayoutRes();

    protected void initViewPager(List<T> data) {
        viewList = new ArrayList<>();
        GridView item = null;
        List<View> list = null;
        for (int position = 0; position < data.size(); position++) {
            // A new page starts at every multiple of 8. For example, 19 items give pages holding
            // 0–7, 8–15 and 16–18.
            if (position % 8 == 0) {
                item = createGridView();
                viewList.add(item);
                // The GridAdapter keeps this same list, so item views added later in the loop
                // appear in this page's grid.
                list = new ArrayList<>();
                item.setAdapter(new GridAdapter(list));
                item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position here is the index within this page (0 to 7), not in data.
                        // The item itself is read from the view's tag, so this relies on
                        // createItem having stored it there.
                        onClickGridItem(view, (T) view.getTag(), position);
                    }
                });
            }
            // createItem receives the page's GridView and the item's overall index in data.
            list.add(createItem(data.get(position), item, position));
        }
        pager.setAdapter(new QuickPagerAdapter(viewList));
        // If the list now has fewer pages, ViewPager limits the saved index to its last page.
        pager.setCurrentItem(currentPosition);
    }

    public abstract View createItem(T data, GridView gridView, int position);

    public abstract void onClickGridItem(View itemView, T data, int position);

    public void resetPagerPosition(){
        currentPosition = 0;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    private GridView createGridView() {
        GridView gridView = new GridView(mContext);
        // Four columns with up to eight items make at most two rows per page.
        gridView.setNumColumns(4);
        return gridView;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        onShow();
    }

    public abstract void onShow();

    /**
     * Pager adapter over views built in advance. Each page is one view object that is added and
     * removed, so isViewFromObject compares identity.
     */
    public static class QuickPagerAdapter extends PagerAdapter {
        private List<View> views;

        public QuickPagerAdapter(List<View> view) {
            views = view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Returns the prebuilt item views directly and ignores convertView, so each position always
     * shows its own view.
     */
    public static class GridAdapter extends BaseAdapter {

        List<View> views;

        public GridAdapter(List<View> data) {
            views = data;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object getItem(int position) {
            return views.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return views.get(position);
        }
    }
}
