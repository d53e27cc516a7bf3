/*
 * Fronts local storage. The login-data methods pass straight through to the held LoginInfoManager,
 * and getDiskLruCache opens a disk cache in the directory given by FileUtils.provideDiskFile.
 */
package com.fendara.ziv.gossip.data.local;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.commutils.dao.disk.DiskLruCache;
import com.fendara.commutils.dao.file.FileUtils;
import com.fendara.ziv.gossip.data.user.LoginModel;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Description: 本地仓库，操作本地、文件、缓存等等
 */
@PerApp
public class LocalRepository {

    private LoginInfoManager loginInfoManager;

    @Inject
    public LocalRepository(LoginInfoManager loginInfoManager) {
        this.loginInfoManager = loginInfoManager;
    }

    public void putAccountModel(LoginModel loginModel) {
        loginInfoManager.edit(loginModel);
    }

    public String getToken() {
        return  loginInfoManager.getToken();
    }

    public LoginModel getLoginModel(){
        return loginInfoManager.getLoginModel();
    }

    public void logout(){
        loginInfoManager.clean();
    }

    /**
     * Each call opens a new cache instead of reusing one. If opening throws an IOException, the
     * trace is printed and null is returned, so callers must check for null. The last argument, 50
     * * 1024 * 1024, evaluates to 52,428,800.
     */
    public DiskLruCache getDiskLruCache() {
        DiskLruCache mDiskLruCache = null;
        try {
            File cacheDir = FileUtils.provideDiskFile();
            mDiskLruCache = DiskLruCache.open(cacheDir, 1, 1, 50 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mDiskLruCache;
    }

}
