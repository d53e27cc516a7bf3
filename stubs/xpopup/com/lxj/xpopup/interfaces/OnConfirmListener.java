// Stand-in for XPopup's confirm callback (com.lxj.xpopup.interfaces, library not served).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
