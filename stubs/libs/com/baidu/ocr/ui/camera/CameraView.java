// Stand-in for CameraView of the Baidu OCR UI module (a camera preview shipped as source with the OCR demo, not
// served). Own small code: no preview; a shot is taken by the phone's camera (ACTION_IMAGE_CAPTURE into the given
// file, asked through a headless fragment of the screen), and the picture taken is handed to the callback.
package com.baidu.ocr.ui.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;

public class CameraView extends FrameLayout {
    public interface OnTakePictureCallback {
        void onPictureTaken(Bitmap bitmap);
    }

    private final Control control = new Control();

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICameraControl getCameraControl() {
        return control;
    }

    public void setEnableScan(boolean enableScan) {
    }

    public void setMaskType(int maskType, Context ctx) {
    }

    public void setOrientation(int orientation) {
    }

    /** Opens the camera: without the camera permission it asks the permission callback first. */
    public void start() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && control.permissionCallback != null) {
            control.permissionCallback.onRequestPermission();
        }
    }

    public void stop() {
    }

    public void takePicture(File file, OnTakePictureCallback callback) {
        Shot shot = new Shot();
        shot.file = file;
        shot.callback = callback;
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().add(shot, null).commitNow();
        shot.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1);
    }

    /** Waits for the phone's camera and hands its picture on. */
    public static class Shot extends Fragment {
        File file;
        OnTakePictureCallback callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commit();
            if (resultCode == Activity.RESULT_OK && callback != null) {
                callback.onPictureTaken(BitmapFactory.decodeFile(file.getAbsolutePath()));
            }
        }
    }

    private static class Control implements ICameraControl {
        PermissionCallback permissionCallback;
        int flashMode;

        @Override
        public void setPermissionCallback(PermissionCallback callback) {
            permissionCallback = callback;
        }

        @Override
        public void refreshPermission() {
        }

        @Override
        public int getFlashMode() {
            return flashMode;
        }

        @Override
        public void setFlashMode(int flashMode) {
            this.flashMode = flashMode;
        }

        @Override
        public void pause() {
        }

        @Override
        public void resume() {
        }
    }
}
