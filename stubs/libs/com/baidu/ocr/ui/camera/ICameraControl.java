// Stand-in for ICameraControl of the Baidu OCR UI module (shipped as source with the OCR demo, not served).
package com.baidu.ocr.ui.camera;

public interface ICameraControl {
    void setPermissionCallback(PermissionCallback callback);

    void refreshPermission();

    int getFlashMode();

    void setFlashMode(int flashMode);

    void pause();

    void resume();
}
