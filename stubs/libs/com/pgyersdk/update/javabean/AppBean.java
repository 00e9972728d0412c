// Stand-in for the Pgyer update SDK's AppBean (see PgyUpdateManager): the release it offers.
package com.pgyersdk.update.javabean;

public class AppBean {
    private String downloadURL;
    private String releaseNote;
    private String versionName;
    private int versionCode;

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
