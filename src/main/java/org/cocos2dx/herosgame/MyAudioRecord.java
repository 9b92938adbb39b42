package org.cocos2dx.herosgame;

public class MyAudioRecord {
    static HerosAudioRecord recorder = new HerosAudioRecord();
	
	
	static void record() {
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
