/*
 * Launches a bare activity and hands it, once it is created, to a caller-supplied callback, so
 * code can run against an activity context.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Description: 基础的透明Activity，创建时回调OnStartListener
 */
public class XPopupTranslucentActivity extends AppCompatActivity {

    public interface OnStartListener {
        void onStart(Context context);
    }

    /**
     * Static, so each start call replaces the previous listener and onCreate uses whichever one
     * was set last.
     */
    static OnStartListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mListener != null) {
            mListener.onStart(this);
        }
    }

    public static void start(Context context, OnStartListener listener) {
        mListener = listener;
        context.startActivity(new Intent(context, XPopupTranslucentActivity.class));
    }

}
