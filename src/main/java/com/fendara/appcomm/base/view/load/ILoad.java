/*
 * Callbacks for a load that starts and finishes, plus progress updates.
 */
package com.fendara.appcomm.base.view.load;

public interface ILoad {

    interface Loading {

        void onLoadStart();

        void onLoadFinish();
    }

    interface onProgress {

        void onProgress(int progress);
    }
}
