/*
 * Guards and drives voice recording. The singleton IdealRecorder's state decides whether a new
 * recording may start, RecordAudioUtil starts and stops it, and HttpRequest uploads the file that
 * stopRecord names.
 */
package com.dranonex.yqbt.utils;

import android.app.Activity;

import com.dranonex.yqbt.audiorecord.IdealRecorder;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.http.customhttp.HttpRequest;

import java.io.File;
import java.util.HashMap;

/**
 * 录音状态：应用里正在录音时，主界面不再开始第二个录音；H5 页面的开始录音、结束录音并上传
 */
public class MediaRecordUtil {
    //录音上传到服务器的文件夹
    public static final String AUDIO_FOLDER = "upload/audio";

    public static boolean isRecording() {
        return IdealRecorder.getInstance().isRecording();
    }

    /**
     * 开始录音；已有录音在执行时只提示
     */
    public static void startRecord(Activity activity) {
        if (isRecording()) {
            ToastUtil.show("您有一个录音正在执行！");
        } else {
            RecordAudioUtil.getInstance(activity).readyRecord(activity);
        }
    }

    /**
     * 结束录音并上传到 AUDIO_FOLDER，保存的文件名交给 view（URL.CMD.UPLOAD_AUDIO_FILE）
     */
    public static void finishAndUpload(BaseActivity activity, IView view) {
        String fileName = RecordAudioUtil.getInstance(activity).stopRecord();
        HashMap<String, String> params = new HashMap<>();
        params.put("rename", "true");
        params.put("folder", AUDIO_FOLDER);
        // The loading dialog opens before the upload starts; nothing in this method closes it, so
        // whoever handles the upload result has to.
        activity.showLoadingDialog("");
        HttpRequest.getInstance().uploadAudioFile(params, "file", new File(fileName), view);
    }
}
