package com.fendara.appcomm;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 自定义GlideOptions
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // The parent returns this object (or its clone, which keeps the runtime class), so the
        // cast holds.
        return (GlideOptions) super.apply(options);
    }
}
