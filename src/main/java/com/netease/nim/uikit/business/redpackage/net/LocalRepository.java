/*
 * Local session and storage access. It reads the token from LoginInfoManager. logout and kickOut
 * both clear that stored login data. getDiskLruCache opens a disk cache in FileUtils' disk
 * directory.
 */
package com.netease.nim.uikit.business.redpackage.net;

import android.content.Context;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.commutils.dao.disk.DiskLruCache;
import com.fendara.commutils.dao.file.FileUtils;
import com.netease.nim.uikit.business.redpackage.LoginInfoManager;

import java.io.IOException;

import javax.inject.Inject;

@PerApp
public class LocalRepository {
    private LoginInfoManager loginInfoManager;
    @Inject
    public LocalRepository(Context context){
        loginInfoManager=new LoginInfoManager(context);
    }

    public String getToken() {
        return loginInfoManager.getToken();
    }

    public void logout() {
        kickOut();
    }

    /**
     * Opens a new cache on every call, with no reuse. It returns null when opening throws an
     * IOException, so callers must handle null.
     */
    public DiskLruCache getDiskLruCache() {

        DiskLruCache diskLruCache = null;
        try {
            // 50 MB cache
            diskLruCache = DiskLruCache.open(FileUtils.provideDiskFile(), 1, 1
                    , 52428800);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return diskLruCache;
    }

    public void kickOut() {
        loginInfoManager.clean();
    }
}
