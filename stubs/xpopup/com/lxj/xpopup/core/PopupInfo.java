// Stand-in for XPopup's popup options (com.lxj.xpopup.core, library not served): what
// XPopup.Builder collected for one popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** Null: the popup is centred on the screen. */
    public View atView;
    public boolean hasShadowBg = true;
    public int offsetX;
}
