/*
 * Carries the server's update answer as four values read only through getters: a version code, its
 * display name, a download URL and update notes.
 */
package com.fennovo.bunnysabc.mvp.entry;

/**
 * The newest released version the server knows for this platform.
 */
public class CheckUpdateBean {

    /**
     * An int, so it can be compared numerically with another version code, unlike versionName.
     */
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String updateInfo;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }
}
