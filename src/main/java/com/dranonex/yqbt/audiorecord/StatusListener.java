/*
 * Callbacks that IdealRecorder posts to the main thread while it records and saves a WAV file.
 */
package com.dranonex.yqbt.audiorecord;

/**
 * 录音状态回调，都在主线程调用
 */
public interface StatusListener {

    void onStartRecording();

    void onRecordData(short[] data, int length);

    void onVoiceVolume(int volume);

    void onRecordError(int code, String errorMsg);

    void onFileSaveFailed(String error);

    void onFileSaveSuccess(String fileUri);

    void onStopRecording();
}
