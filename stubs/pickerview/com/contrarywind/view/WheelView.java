// Stand-in for Android-PickerView (com.contrarywind.view.WheelView): a vertical wheel of items from
// a WheelAdapter (each shown as its toString()); dragging or flinging turns it, and it settles with
// one item in the centre band, the current item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Unlike the library's WheelView, this stub has no setOnItemSelectedListener, so nothing reports
 * when the wheel settles; read getCurrentItem instead.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private boolean cyclic = true;
    private int textColorCenter = 0xff2a2a2a;
    private int textColorOut = 0xffa8a8a8;
    /**
     * Fixed here, while the library's WheelView lets setDividerColor change it.
     */
    private final int dividerColor = 0xffd5d5d5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Always 18sp here, while the library's WheelView lets setTextSize change it.
     */
    private final float textSize;
    private final int itemHeight;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    /** Scroll position in pixels: item i is centred at i * itemHeight. */
    private int scrollPosition;
    private int pendingItem;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemHeight = (int) (textSize * 2.2f);
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(pendingItem);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        pendingItem = currentItem;
        scroller.forceFinished(true);
        scrollPosition = currentItem * itemHeight;
        invalidate();
    }

    /** The item in the centre band; within the adapter's range once it has one. */
    public int getCurrentItem() {
        int index = Math.round(scrollPosition / (float) itemHeight);
        int count = getCount();
        if (count == 0) {
            return Math.max(index, 0);
        }
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centreY = getHeight() / 2f;
        float centreX = getWidth() / 2f;
        paint.setColor(dividerColor);
        paint.setStrokeWidth(1);
        canvas.drawLine(0, centreY - itemHeight / 2f, getWidth(), centreY - itemHeight / 2f, paint);
        canvas.drawLine(0, centreY + itemHeight / 2f, getWidth(), centreY + itemHeight / 2f, paint);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float position = scrollPosition / (float) itemHeight;
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1;
        for (int k = first; k <= last; k++) {
            int index = k;
            if (cyclic) {
                index = ((k % count) + count) % count;
            } else if (k < 0 || k >= count) {
                continue;
            }
            float distance = k - position;
            float y = centreY + distance * itemHeight;
            boolean centre = Math.abs(distance) < 0.5f;
            paint.setColor(centre ? textColorCenter : textColorOut);
            paint.setTextSize(centre ? textSize : textSize * 0.85f);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(String.valueOf(adapter.getItem(index)), centreX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    private int minPosition() {
        return cyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxPosition() {
        return cyclic ? Integer.MAX_VALUE / 2 : Math.max(0, (getCount() - 1) * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollPosition += (int) (lastY - event.getY());
                scrollPosition = Math.max(minPosition(), Math.min(scrollPosition, maxPosition()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, scrollPosition, 0, -velocity, 0, 0, minPosition(), maxPosition());
                    // end the fling on an item
                    int end = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                    scroller.setFinalY(Math.max(minPosition(), Math.min(end, maxPosition())));
                } else {
                    snap();
                }
                postInvalidateOnAnimation();
                break;
            default:
                break;
        }
        return true;
    }

    private void snap() {
        int target = Math.round(scrollPosition / (float) itemHeight) * itemHeight;
        scroller.startScroll(0, scrollPosition, 0, target - scrollPosition);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPosition = scroller.getCurrY();
            postInvalidateOnAnimation();
        }
    }
}
