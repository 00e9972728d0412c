package com.dranonex.yqbt.utils;

import com.dranonex.yqbt.audiorecord.IdealRecorder;

/**
 * 录音状态：应用里正在录音时，主界面不再开始第二个录音
 */
public class MediaRecordUtil {

    public static boolean isRecording() {
        return IdealRecorder.getInstance().isRecording();
    }
}
