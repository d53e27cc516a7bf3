/*
 * Contract for views that can hand out their Context and their Activity.
 */
package com.netease.nim.uikit.business.session.data;

import android.app.Activity;
import android.content.Context;

public interface BaseIView {

  Context getContext();

  Activity getActivity();
}
