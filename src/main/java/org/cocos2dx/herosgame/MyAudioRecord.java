/*
 * Static wrapper around one shared HerosAudioRecord that records to herosgame.pcm on external
 * storage and plays it back from there.
 */
package org.cocos2dx.herosgame;

import android.os.Environment;

public class MyAudioRecord {
    static HerosAudioRecord recorder = new HerosAudioRecord();
	
	
	static void record() {
		HerosAudioRecord.start(recorder, Environment.getExternalStorageDirectory().getPath() + "/herosgame.pcm");
	}

	static void stopRecord() {
		recorder.stopRecord();
	}

	static void play() {
		recorder.play();
	}

	static void stopPlay() {
		recorder.stopPlay();
	}
}
