/*
 * Records 16 kHz mono 16-bit PCM from the microphone into a file on a background task, and plays
 * that file back on another task. Static helpers wrap an instance so callers can start, stop,
 * delete and query it with int status codes. The stop methods clear the volatile flags isRecording
 * and isPlaying, and the task loops end at their next check of them. record must run before play,
 * delete or getTime mean anything, since it sets curAudioFile and the start time.
 */
package org.cocos2dx.herosgame;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class HerosAudioRecord {
	/**
	 * Sample rate in Hz, shared by recording and playback; changing it on one side only would play
	 * back at the wrong speed.
	 */
	private int frequence = 16000;
	private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
	private int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

	/**
	 * volatile so the background loops see stop calls made from another thread.
	 */
	private volatile boolean isRecording = false;
	private volatile boolean isPlaying = false;

	private File curAudioFile;
	
	/**
	 * Holds the start timestamp in ms while recording, then the elapsed whole seconds after
	 * stopRecord.
	 */
	private long total;
	/**
	 * Loudness level computed per read buffer by RecordTask and read by getVoice.
	 */
	private int voice;
	private RecordTask recorder;
	private PlayTask player;

	/**
	 * Starts at 0 and is only ever set to 1, by RecordTask once its loop finishes or fails.
	 */
	private int terminal = 0;
	
	static HerosAudioRecord create(){
		try {
			return new HerosAudioRecord();
		} catch (Exception ex) {
			Log.e("QuickHTTPInterface", ex.toString());
			return null;
		}
	}
	
	/**
	 * Returns 0 once recording has started, or 1 if the file could not be created.
	 */
	static int start(HerosAudioRecord r, String path){
		return r.record(path);
	}
	
	static int stop(HerosAudioRecord r){
		r.stopRecord();
		return 0;
	}
	
	/**
	 * Returns 2 if delete throws, e.g. when no record call has set curAudioFile; otherwise 0,
	 * whether or not the file was actually removed.
	 */
	static int delete(HerosAudioRecord r){
		try {
			r.curAudioFile.delete();
		} catch (Exception e) {
			e.printStackTrace();
			return 2;
		}
		return 0;
	}
	
	static int getVoice(HerosAudioRecord r){
		return r.voice;
	}
	
	/**
	 * Gives seconds only after stopRecord; during recording total still holds the start timestamp.
	 */
	static int getTime(HerosAudioRecord r){
		return (int) r.total;
	}
	
	static int getTerminal(HerosAudioRecord r){
		return r.terminal;
	}

	@SuppressWarnings("deprecation")
	private int record(String path) {
		System.out.println("record!!");
		// Any old file at this path is replaced by an empty one; if creation fails, 1 is returned
		// before the timer or task starts.
		curAudioFile = new File(path);
		if (curAudioFile.exists())
			curAudioFile.delete();
		try {
			curAudioFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return 1;
		}
		total = System.currentTimeMillis();
		// The flag is set before execute so the task's loop does not exit on its first check.
		isRecording = true;
		recorder = new RecordTask();
		recorder.execute();
		return 0;
	}

	/**
	 * Clearing the flag only asks the task to stop; it finishes its current read, releases the
	 * recorder and closes the file on its own thread. Example: started at 10,000 ms and stopped at
	 * 73,500 ms gives total 63.
	 */
	public void stopRecord() {
		isRecording = false;
		// total switches from the start timestamp to the elapsed seconds
		total = (System.currentTimeMillis() - total) / 1000;
	}

	/**
	 * Reads curAudioFile, so a recording must exist; plays until the file ends or stopPlay clears
	 * isPlaying.
	 */
	public void play() {
		System.out.println("play!");
		isPlaying = true;
		player = new PlayTask();
		player.execute();
	}

	public void stopPlay() {
		isPlaying = false;
	}

	class RecordTask extends AsyncTask<Void, Integer, Void> {
		@SuppressLint("UseValueOf")
		@Override
		protected Void doInBackground(Void... params) {
			DataOutputStream dos = null;
			AudioRecord audioRecord = null;
			try {
				dos = new DataOutputStream(
						new BufferedOutputStream(new FileOutputStream(
								HerosAudioRecord.this.curAudioFile)));
				// The minimum size is in bytes, and the same number sizes the short array, so each
				// read asks for up to bufferSize samples.
				int bufferSize = AudioRecord.getMinBufferSize(frequence,
						channelConfig, audioEncoding);
				audioRecord = new AudioRecord(
						MediaRecorder.AudioSource.MIC, frequence,
						channelConfig, audioEncoding, bufferSize);
				short[] buffer = new short[bufferSize];
				audioRecord.startRecording();
				int r = 0;
				long startTime = System.currentTimeMillis();
				while (isRecording) {
					// read returns the count of samples read, which bounds both loops below.
					int bufferReadResult = audioRecord.read(buffer, 0,
							buffer.length);
					// swap the byte order of each sample before writing
					for (int i = 0; i < bufferReadResult; i++) {
						// writeShort is big-endian, so after reverseBytes each sample lands
						// little-endian; PlayTask reverses it back.
						dos.writeShort(Short.reverseBytes(buffer[i]));
					}
					// Summed in a long: each square fits an int (at most 32768² = 1,073,741,824),
					// but the total over a buffer can exceed it.
					long v = 0;
					for (int i = 0; i < bufferReadResult; i++) {
						v += buffer[i] * buffer[i];
					}
					// Mean square divided by 10000, then halved. Example: every sample 1000 gives
					// mean square 1,000,000, then 100, then 50.
					voice = Math.abs((int)((float)v/bufferReadResult)/10000)>>1;
					Log.d("000", "voice = " + voice);
					publishProgress(new Integer(r));
					r++;
				}
				long endTime = System.currentTimeMillis();
				System.out.println("totalTime:" + (endTime - startTime));
				audioRecord.stop();
				audioRecord.release();
				terminal = 1;
				Log.v("The DOS available:", "::" + HerosAudioRecord.this.curAudioFile.length());
				dos.close();
			} catch (Exception e) {
				// The error path still releases the recorder, closes the file and sets terminal,
				// so callers polling getTerminal see the end.
				if (audioRecord != null)
					audioRecord.release();
				try {
					if (dos != null)
						dos.close();
				} catch (IOException closing) {
					closing.printStackTrace();
				}
				terminal = 1;
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(final Integer... progress) {
			System.out.println(progress[0].toString());
		}

		@Override
		protected void onPostExecute(Void result) {
			System.out.println("record onPostExcute!!!");
		}

		@Override
		protected void onPreExecute() {
			System.out.println("record onPreExecute!!!");
		}
	}

	class PlayTask extends AsyncTask<Void, Integer, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			int bufferSize = AudioTrack.getMinBufferSize(frequence,
					AudioFormat.CHANNEL_OUT_MONO, audioEncoding);
			// Chunks hold a quarter of the minimum buffer size in samples, while the track gets
			// four times that minimum in bytes, leaving room for several chunks.
			short[] buffer = new short[bufferSize / 4];
			DataInputStream dis = null;
			AudioTrack audioTrack = null;
			try {
				dis = new DataInputStream(
						new BufferedInputStream(new FileInputStream(
								HerosAudioRecord.this.curAudioFile)));
				audioTrack = new AudioTrack(
						AudioManager.STREAM_MUSIC, frequence, AudioFormat.CHANNEL_OUT_MONO,
						audioEncoding, bufferSize * 4, AudioTrack.MODE_STREAM);
				audioTrack.play();
				while (isPlaying && dis.available() > 0) {
					int i = 0;
					while (dis.available() > 0 && i < buffer.length) {
						// readShort is big-endian; reverseBytes undoes the swap made when
						// recording.
						buffer[i] = Short.reverseBytes(dis.readShort());
						i++;
					}
					// Writes only the i samples filled this pass, so a short final chunk adds no
					// leftover samples.
					audioTrack.write(buffer, 0, i);
				}
				audioTrack.stop();
				audioTrack.release();
				dis.close();
			} catch (Exception e) {
				if (audioTrack != null)
					audioTrack.release();
				try {
					if (dis != null)
						dis.close();
				} catch (IOException closing) {
					closing.printStackTrace();
				}
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			System.out.println("play onPostExcute!!!");
		}

		@Override
		protected void onPreExecute() {
			System.out.println("play onPreExecute!!!");
		}
	}
}
