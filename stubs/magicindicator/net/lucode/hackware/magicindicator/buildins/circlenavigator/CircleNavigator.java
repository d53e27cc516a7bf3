// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator):
// a centred row of dot outlines, one per page, with a filled dot sliding to the current page.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Only count, spacing, radius and colour can be set on this stub. The library's CircleNavigator
 * also offers a stroke width setter, touch following and a circle click listener, and this stub
 * has none of these.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    private int circleCount;
    private int circleSpacing;
    private int radius;
    private int circleColor = Color.WHITE;
    private final float strokeWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int currentIndex;
    private float positionOffset;
    private int scrollState;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = (int) (3 * density);
        circleSpacing = (int) (8 * density);
        strokeWidth = Math.max(1f, density);
    }

    public void setCircleCount(int count) {
        this.circleCount = count;
        requestLayout();
        invalidate();
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        requestLayout();
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    private int contentWidth() {
        return circleCount <= 0 ? 0 : (int) (circleCount * radius * 2 + (circleCount - 1) * circleSpacing + strokeWidth * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(contentWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (radius * 2 + strokeWidth * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount <= 0) {
            return;
        }
        paint.setColor(circleColor);
        float startX = (getWidth() - contentWidth()) / 2f + strokeWidth + radius;
        float centreY = getHeight() / 2f;
        float step = radius * 2 + circleSpacing;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(startX + i * step, centreY, radius, paint);
        }
        int index = Math.min(currentIndex, circleCount - 1);
        float x = startX + index * step;
        if (index + 1 < circleCount) {
            x += step * positionOffset;
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, centreY, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (circleCount <= 0) {
            return;
        }
        this.currentIndex = Math.max(0, Math.min(position, circleCount - 1));
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (scrollState == 0 && circleCount > 0) {
            // selected without a scroll (a jump, or the pager's first page)
            currentIndex = Math.max(0, Math.min(position, circleCount - 1));
            positionOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.scrollState = state;
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }
}
