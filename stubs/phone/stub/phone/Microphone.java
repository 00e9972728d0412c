/*
 * Stands in for the phone's microphone: Robolectric's AudioRecord reads get a sine tone, at the pace
 * a real microphone delivers samples (a read of n samples takes n / sample-rate seconds).
 */
package stub.phone;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

public final class Microphone {
    private Microphone() {
    }

    /** From now on every recording hears a tone of this pitch. */
    public static void hear(final double hz) {
        ShadowAudioRecord.setSourceProvider(new ShadowAudioRecord.AudioRecordSourceProvider() {
            @Override
            public ShadowAudioRecord.AudioRecordSource get(final AudioRecord record) {
                return new ShadowAudioRecord.AudioRecordSource() {
                    private long sample;

                    @Override
                    public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                        int rate = record.getSampleRate();
                        for (int i = 0; i < size; i++, sample++) {
                            data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * hz * sample / rate));
                        }
                        try {
                            Thread.sleep(size * 1000L / rate);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        return size;
                    }
                };
            }
        });
    }
}
