/*
 * Records microphone audio on a worker thread into a WAV file and posts status to the main thread.
 * Settings go on the shared instance. start opens an AudioRecord, copies the path and listener,
 * and runs record on a new thread. stop clears the volatile flag and joins that thread. record
 * writes a blank header and streams samples as little-endian bytes while reporting data and
 * volume. After the loop it overwrites the first 44 bytes with the real header.
 */
package com.dranonex.yqbt.audiorecord;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音器：按 RecordConfig 从麦克风读 16 位 PCM，写成 WAV 文件；状态回调到主线程
 */
public class IdealRecorder {

    private static IdealRecorder instance;
    /**
     * Every listener call goes through this main-looper handler, so callbacks run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecordConfig config;
    private String filePath;
    private StatusListener statusListener;
    private long maxRecordTime;
    private long volumeInterval;
    private volatile boolean recording;
    private Thread thread;

    public static class RecordConfig {
        int audioSource, sampleRate, channelConfig, audioFormat;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }

    public static IdealRecorder getInstance() {
        if (instance == null) {
            instance = new IdealRecorder();
        }
        return instance;
    }

    public IdealRecorder setRecordFilePath(String path) {
        filePath = path;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener l) {
        statusListener = l;
        return this;
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        this.config = config;
        return this;
    }

    public IdealRecorder setMaxRecordTime(long maxRecordTimeMillis) {
        maxRecordTime = maxRecordTimeMillis;
        return this;
    }

    public IdealRecorder setVolumeInterval(long intervalMillis) {
        volumeInterval = intervalMillis;
        return this;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * 开始录音；已在录音时不做什么，麦克风打不开时回调 onRecordError
     */
    public void start() {
        if (recording) {
            return;
        }
        // Joins a thread left over from a recording that ended on its own, such as one that
        // reached maxRecordTime, before a new one starts.
        stop();
        // At least 100 ms of 16-bit mono: at 16000 Hz that is 16000/10*2 = 3200 bytes. This size
        // wins when the platform minimum is smaller or is a negative error code. Each read then
        // fills bufferSize/2 shorts, which is 1600 samples.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat),
                config.sampleRate / 10 * 2);
        final AudioRecord audioRecord = new AudioRecord(config.audioSource, config.sampleRate, config.channelConfig,
                config.audioFormat, bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            notifyError(1, "录音设备初始化失败");
            return;
        }
        recording = true;
        // Path and listener are copied here, so setters called during a recording only affect the
        // next one.
        final String path = filePath;
        final StatusListener listener = statusListener;
        final int channels = config.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(audioRecord, path, listener, channels, bufferSize / 2);
            }
        });
        thread.start();
    }

    /**
     * 停止录音，等文件写完后返回
     */
    public void stop() {
        // Stopping is cooperative: the loop sees the flag once its current read returns, then the
        // worker finishes the file and posts its callbacks. When called on the main thread, this
        // blocks until then, so the posted onStopRecording and save result run only after stop
        // returns.
        recording = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    private void record(AudioRecord audioRecord, final String path, final StatusListener listener, int channels, int size) {
        long begin = System.currentTimeMillis();
        long lastVolume = begin;
        long bytes = 0;
        String error = null;
        try (FileOutputStream out = new FileOutputStream(path)) {
            // 44 zero bytes reserve space for the header, which can only be filled in once the
            // data length is known.
            out.write(new byte[44]);
            audioRecord.startRecording();
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onStartRecording();
                }
            });
            short[] buffer = new short[size];
            byte[] pcm = new byte[size * 2];
            while (recording) {
                final int n = audioRecord.read(buffer, 0, size);
                if (n < 0) {
                    notifyError(n, "读取录音数据失败");
                    break;
                }
                long sum = 0;
                for (int i = 0; i < n; i++) {
                    // Samples go out low byte first, the little-endian order WAV expects. A
                    // squared 16-bit sample is at most 32768² = 1073741824, which fits in an int,
                    // while the running total sum is a long.
                    pcm[2 * i] = (byte) buffer[i];
                    pcm[2 * i + 1] = (byte) (buffer[i] >> 8);
                    sum += buffer[i] * buffer[i];
                }
                out.write(pcm, 0, n * 2);
                bytes += n * 2;
                // A copy is posted because the next read overwrites buffer, possibly before the
                // main thread runs the callback.
                final short[] data = java.util.Arrays.copyOf(buffer, n);
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRecordData(data, n);
                    }
                });
                long now = System.currentTimeMillis();
                // n > 0 keeps the mean below from dividing by zero. A volumeInterval of 0 reports
                // volume on every read.
                if (n > 0 && now - lastVolume >= volumeInterval) {
                    lastVolume = now;
                    // The volume is 10·log10 of the mean square. A mean square of 10000 gives 40
                    // and full scale gives about 90. Silence is floored at 1, which gives 0.
                    final int volume = (int) (10 * Math.log10(Math.max(1, sum / n)));
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onVoiceVolume(volume);
                        }
                    });
                }
                // This is checked after each read, so a maxRecordTime of 0 ends the recording
                // after the first buffer.
                if (now - begin >= maxRecordTime) {
                    recording = false;
                }
            }
        } catch (IOException | RuntimeException e) {
            error = e.toString();
        } finally {
            // The microphone is stopped and released whether the loop ended normally or by an
            // exception.
            recording = false;
            audioRecord.stop();
            audioRecord.release();
        }
        if (error == null) {
            // RandomAccessFile opens at offset 0 and doesn't truncate, so only the placeholder
            // header is overwritten.
            try (RandomAccessFile wav = new RandomAccessFile(path, "rw")) {
                wav.write(wavHeader(bytes, config.sampleRate, channels));
            } catch (IOException e) {
                error = e.toString();
            }
        }
        final String failure = error;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStopRecording();
                if (failure == null) {
                    listener.onFileSaveSuccess(path);
                } else {
                    listener.onFileSaveFailed(failure);
                }
            }
        });
    }

    /**
     * 44 字节的 WAV 文件头（PCM，16 位）
     */
    private static byte[] wavHeader(long dataLength, int sampleRate, int channels) {
        int byteRate = sampleRate * channels * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the data length plus the 36 header bytes that follow it. For example,
        // one second of 16 kHz mono is 32000 data bytes, giving a RIFF size of 32036, a byte rate
        // of 32000 and a block align of 2.
        b.put("RIFF".getBytes()).putInt((int) (dataLength + 36)).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels);
        b.putInt(sampleRate).putInt(byteRate).putShort((short) (channels * 2)).putShort((short) 16);
        b.put("data".getBytes()).putInt((int) dataLength);
        return b.array();
    }

    private void notifyError(final int code, final String message) {
        final StatusListener listener = statusListener;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRecordError(code, message);
            }
        });
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
