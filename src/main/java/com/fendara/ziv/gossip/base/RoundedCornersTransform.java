/*
 * Makes a new bitmap the size of the centre-cropped source and paints the picture through a
 * BitmapShader into a rounded rectangle, which leaves the corners transparent. It then paints
 * square patches back over each corner that should stay sharp. Glide tells transformations apart
 * by equals, hashCode and updateDiskCacheKey. All three take in the radius and the four corner
 * flags, so different settings never share memory or disk cache entries.
 */
package com.fendara.ziv.gossip.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the picture and rounds the chosen corners with the given
 * radius in pixels. All four corners are rounded until setNeedCorner says otherwise.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.fendara.ziv.gossip.base.RoundedCornersTransform";

    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, int radius) {
        // The context is not used, and the int radius is stored as a float.
        this.radius = radius;
    }

    /**
     * The flags are part of the cache key, so set them before the transform is handed to Glide.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 with alpha on keeps the cut-off corners transparent. The pool may hand back a
        // reused bitmap.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square off the corners that stay sharp.
        float half = Math.min(radius, Math.min(width, height) / 2f);
        // half is the radius capped at half the shorter side, which is the largest curve the round
        // rectangle can have. For example, radius 30 on a 40x100 bitmap gives 20, so a sharp
        // top-left corner paints the 20x20 square at (0,0) from the shader.
        if (!leftTop) canvas.drawRect(0, 0, half, half, paint);
        if (!rightTop) canvas.drawRect(width - half, 0, width, half, paint);
        if (!leftBottom) canvas.drawRect(0, height - half, half, height, paint);
        if (!rightBottom) canvas.drawRect(width - half, height - half, width, height, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) return false;
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return radius == other.radius && leftTop == other.leftTop && rightTop == other.rightTop
                && leftBottom == other.leftBottom && rightBottom == other.rightBottom;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same text as the disk key, so transforms that are equal also
        // get equal hashes.
        return (ID + radius + leftTop + rightTop + leftBottom + rightBottom).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The ID prefix keeps this key apart from other transformations that have the same values.
        messageDigest.update((ID + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(StandardCharsets.UTF_8));
    }
}
