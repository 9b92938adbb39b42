/*
 * Tests voice recording and playback with both ends faked: microphone() sets a ShadowAudioRecord
 * source that fills reads with given samples, and the Speaker shadow collects every sample the app
 * writes to an AudioTrack into played. The first test records through MyAudioRecord and plays
 * back, expecting exactly the spoken samples in order. The second drives HerosAudioRecord directly
 * and checks the saved file's byte order, its time and voice, deletion, and a second recorder
 * stopped before its turn.
 */
package org.cocos2dx.herosgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioTrack;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HerosAudioRecordTest.Speaker.class)
public class HerosAudioRecordTest {
    /**
     * Static because Robolectric, not the test, creates Speaker; synchronized because writes may
     * land while the test polls its size.
     */
    static final List<Short> played = Collections.synchronizedList(new ArrayList<Short>());

    /** Collects the samples that the app writes to an AudioTrack. */
    @Implements(AudioTrack.class)
    public static class Speaker extends ShadowAudioTrack {
        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format,
                boolean blocking) {
            for (int index = offset; index < offset + size; index++) {
                played.add(data[index]);
            }
            return size;
        }
    }

    /** Feeds the microphone with next's samples, each read every 20 ms and short by missing. */
    private static void microphone(int missing, Supplier<Short> next) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // With missing 1 and size 4 this fills buffer[offset] to buffer[offset + 2] and
                // returns 3, leaving the last slot stale, so only code that honours the returned
                // count keeps the samples right.
                for (int index = offset; index < offset + size - missing; index++) {
                    buffer[index] = next.get();
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size - missing;
            }
        });
    }

    @Test
    public void playsBackTheMicrophonesSamples() throws Exception {
        List<Short> spoken = Collections.synchronizedList(new ArrayList<Short>());
        microphone(1, () -> {
            // Each sample is 0x1234 plus the count so far (0x1234, 0x1235, ...), so comparing the
            // lists catches a reordered, repeated or lost sample.
            short sample = (short) (0x1234 + spoken.size());
            spoken.add(sample);
            return sample;
        });

        MyAudioRecord.record();
        Thread.sleep(300);
        MyAudioRecord.stopRecord();
        // waitFor gives up silently after five seconds, so a recorder that never finishes fails
        // only at the asserts below.
        HerosgameHost.waitFor(() -> HerosAudioRecord.getTerminal(MyAudioRecord.recorder) == 1);
        MyAudioRecord.play();
        HerosgameHost.waitFor(() -> played.size() >= spoken.size());
        MyAudioRecord.stopPlay();

        assertTrue(spoken.size() > 0);
        assertTrue(spoken.equals(played));
    }

    @Test
    public void recordsTheMicrophoneByteSwapped() throws Exception {
        // 0x3002 has different high and low bytes, so the file shows their order: each pair must
        // read 0x02 then 0x30.
        microphone(0, () -> (short) 0x3002);
        File voice = new File(RuntimeEnvironment.getApplication().getFilesDir(), "voice.pcm");

        HerosAudioRecord recorder = HerosAudioRecord.create();
        assertEquals(0, HerosAudioRecord.start(recorder, voice.getPath()));
        // stopped while its task still waits behind recorder's
        HerosAudioRecord stoppedAtOnce = HerosAudioRecord.create();
        HerosAudioRecord.start(stoppedAtOnce, voice.getPath() + ".short");
        HerosAudioRecord.stop(stoppedAtOnce);
        // getTime is asserted to be 1 after this 1200 ms of recording.
        Thread.sleep(1200);
        assertEquals(0, HerosAudioRecord.stop(recorder));
        HerosgameHost.waitFor(() -> HerosAudioRecord.getTerminal(recorder) == 1);

        assertEquals(1, HerosAudioRecord.getTerminal(recorder));
        assertEquals(1, HerosAudioRecord.getTime(recorder));
        assertEquals(7552, HerosAudioRecord.getVoice(recorder));
        byte[] samples = Files.readAllBytes(voice.toPath());
        assertTrue(samples.length > 0 && samples.length % 2 == 0);
        for (int index = 0; index < samples.length; index += 2) {
            assertEquals(0x02, samples[index]);
            assertEquals(0x30, samples[index + 1]);
        }

        assertEquals(0, HerosAudioRecord.delete(recorder));
        assertFalse(voice.exists());
        HerosgameHost.waitFor(() -> HerosAudioRecord.getTerminal(stoppedAtOnce) == 1);
        assertEquals(1, HerosAudioRecord.getTerminal(stoppedAtOnce));
    }
}
