/*
 * Records mono 16-bit PCM audio from the microphone at 48000 Hz into a timestamped .wav file,
 * driving the shared IdealRecorder. A caller first calls readyRecord with an Activity.
 * AndPermission then asks for microphone and storage permissions, showing a rationale dialog when
 * needed, and record() configures and starts the recorder only when request code 100 is granted.
 * The status listener keeps isRecording up to date and logs buffer sizes and volume. stopRecord
 * stops the recorder, drops the static instance and returns the path that getSaveFilePath built.
 */
package com.dranonex.yqbt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Environment;
import android.widget.Toast;

import com.dranonex.yqbt.audiorecord.IdealRecorder;
import com.dranonex.yqbt.audiorecord.StatusListener;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * 录制音频的工具类
 */
public class RecordAudioUtil {

    private static RecordAudioUtil instance;
    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;
    //最大录音的时间
    private static final int MAX_RECORD_TIME = 1000 * 60 * 60;
    private Context mContext;
    /**
     * Absolute path of the file most recently chosen by getSaveFilePath; it stays null until
     * record() runs.
     */
    private String currentFileName;
    /**
     * Set by the start and data callbacks, and cleared by the error and stop callbacks and by
     * stopRecord.
     */
    private boolean isRecording = false;


    private RecordAudioUtil(Context context) {
        this.mContext = context;
        idealRecorder = IdealRecorder.getInstance();
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    /**
     * Any later call ignores its context until stopRecord nulls instance; the next call then
     * builds a new object holding the new context.
     */
    public static RecordAudioUtil getInstance(Context context) {
        if (instance == null) {
            instance = new RecordAudioUtil(context);
        }
        return instance;
    }

    /**
     * resume() lets AndPermission go on with the request, and cancel() ends it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 这里使用自定义对话框
            AlertDialog.newBuilder(mContext)
                    .setTitle("权限开启提示")
                    .setMessage("录制声音保存录音需要录音和读取文件相关权限")
                    .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 如果用户继续：
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 如果用户中断：
                            rationale.cancel();
                        }
                    }).create().show();
        }
    };

    /**
     * 进入页面准备开始录制音频
     */
    public void readyRecord(Activity activity) {
        // Request code 100 must match the checks in listener, or neither callback branch acts on
        // the result.
        AndPermission.with(activity)
                .requestCode(100)
                .permission(Permission.MICROPHONE,Permission.STORAGE)
                .rationale(rationaleListener)
                .callback(listener)
                .start();
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 100) {
                      record();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100) {
                Toast.makeText(mContext,"没有录音和文件读取权限，你自己看着办",Toast.LENGTH_SHORT).show();
            }

            // Runs for any request code, and the cast requires the context given to getInstance to
            // be an Activity; otherwise a ClassCastException is thrown.
            if (AndPermission.hasAlwaysDeniedPermission((Activity) mContext,deniedPermissions)) {
                // 300 is the request code passed for the settings dialog.
                AndPermission.defaultSettingDialog((Activity) mContext, 300).show();
            }
        }
    };

    private void record(){
        // The output path is set before start(), and getSaveFilePath also stores it in
        // currentFileName for stopRecord to return.
        idealRecorder.setRecordFilePath(getSaveFilePath());
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(MAX_RECORD_TIME).setVolumeInterval(200);
        idealRecorder.setStatusListener(statusListener);
        idealRecorder.start();
    }

    private String getSaveFilePath() {
        // Files go in a Customer_Audio folder at the external storage root, which is created on
        // first use.
        File saveDir = new File(Environment.getExternalStorageDirectory(), "Customer_Audio");
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // The name depends on DateUtil.getDateTime of the current time, so two recordings started
        // at the same formatted time get the same path.
        String fileName = "audio_" + DateUtil.getDateTime(new Date())+".wav";
        currentFileName = new File(saveDir, fileName).getAbsolutePath();
        return currentFileName;
    }

    /**
     * 录音的状态监听
     */
    private StatusListener statusListener = new StatusListener() {
        @Override
        public void onStartRecording() {
            isRecording = true;
        }

        @Override
        public void onRecordData(short[] data, int length) {
            isRecording = true;
            for (int i = 0; i < length; i = i + 60) {
            }
            LogUtil.d("ReceptionActivity", "current buffer size is " + length);
        }

        @Override
        public void onVoiceVolume(int volume) {
            LogUtil.d("ReceptionActivity", "current volume is " + volume);
        }

        // An error only clears the flag and logs; the recorder is not stopped here.
        @Override
        public void onRecordError(int code, String errorMsg) {
            isRecording = false;
            LogUtil.d("ReceptionActivity", "record error " + code + ": " + errorMsg);
        }

        @Override
        public void onFileSaveFailed(String error) {
            Toast.makeText(mContext, "文件保存失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFileSaveSuccess(String fileUri) {
            Toast.makeText(mContext, "文件保存成功,路径是" + fileUri, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStopRecording() {
            isRecording = false;
        }
    };

    /**
     * 停止录制
     */
    public String stopRecord(){
        // Stops the recorder first, then nulls the static instance, so the next getInstance
        // creates a fresh object. This object's currentFileName is still read for the return
        // value.
        idealRecorder.stop();
        isRecording = false;
        instance = null;
        return getCurrentFileName();
    }

    public boolean isRecording(){
       return isRecording;

    }

    /**
     * Returns null, after logging an error, when no recording was ever started on this instance.
     */
    public String getCurrentFileName(){
        if (currentFileName != null) {
            return  currentFileName;
        } else {
            LogUtil.e("没有返回当前录音保存的文件文件");
            return  null;
        }
    }


}
