// Stand-in for PermissionCallback of the Baidu OCR UI module (shipped as source with the OCR demo, not served).
package com.baidu.ocr.ui.camera;

public interface PermissionCallback {
    boolean onRequestPermission();
}
