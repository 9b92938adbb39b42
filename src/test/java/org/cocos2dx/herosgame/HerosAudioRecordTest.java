package org.cocos2dx.herosgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class HerosAudioRecordTest {

    @Test
    public void recordsTheMicrophoneByteSwapped() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                Arrays.fill(buffer, offset, offset + size, (short) 0x0102);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        File voice = new File(RuntimeEnvironment.getApplication().getFilesDir(), "voice.pcm");

        HerosAudioRecord recorder = HerosAudioRecord.create();
        assertEquals(0, HerosAudioRecord.start(recorder, voice.getPath()));
        Thread.sleep(1200);
        assertEquals(0, HerosAudioRecord.stop(recorder));
        HerosgameHost.waitFor(() -> HerosAudioRecord.getTerminal(recorder) == 1);

        assertEquals(1, HerosAudioRecord.getTerminal(recorder));
        assertEquals(1, HerosAudioRecord.getTime(recorder));
        assertEquals(3, HerosAudioRecord.getVoice(recorder));
        byte[] samples = Files.readAllBytes(voice.toPath());
        assertTrue(samples.length > 0 && samples.length % 2 == 0);
        for (int index = 0; index < samples.length; index += 2) {
            assertEquals(0x02, samples[index]);
            assertEquals(0x01, samples[index + 1]);
        }

        assertEquals(0, HerosAudioRecord.delete(recorder));
        assertFalse(voice.exists());
    }
}
