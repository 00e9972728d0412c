// Stand-in for the Pgyer update SDK (com.pgyersdk.update), an app-distribution service that can't
// be had here. A plain stand-in: no release is published on it, so a check answers "no update".
// (The app's own update check, app/GetAppVersion, does the real work.)
package com.pgyersdk.update;

public class PgyUpdateManager {

    public static class Builder {
        private UpdateManagerListener listener;

        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean canRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean delete) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.listener = listener;
            return this;
        }

        public PgyUpdateManager register() {
            if (listener != null) {
                listener.onNoUpdateAvailable();
            }
            return new PgyUpdateManager();
        }
    }
}
