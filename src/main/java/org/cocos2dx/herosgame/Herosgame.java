/*
 * Main game activity: it loads the native "game" library, then in onCreate sets up crash
 * reporting, voice chat, testing, native and network helpers and push, starts PushServer and
 * prepares a full wake lock. The lock is held from onResume to onPause, and isForeground tracks
 * the same span. Static fields keep the application context and instance for static entry points
 * such as setAliasAndTags and saveLog. onDestroy ends the whole process after notifying analytics.
 */
package org.cocos2dx.herosgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.dataeye.DCAgent;
import com.gotye.api.GotyeAPI;
import com.calratra.game.proxy.LJCocos2dxActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.testin.agent.TestinAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNative;
import org.cocos2dx.utils.PSNetwork;

public class Herosgame extends LJCocos2dxActivity {
	/**
	 * Set in onCreate; setAliasAndTags depends on it, so it must run after the activity is
	 * created.
	 */
	private static Context appContext;
	private PowerManager.WakeLock mWakeLock;
	public static Herosgame instance;
	public static boolean isForeground = false;

	 static {
		 // Runs when the class is first loaded, so the native library is present before onCreate.
		 System.loadLibrary("game");
	 }
	 

	 public static void onNativeCrashed()
	 {
	 	Log.i("dev_tag","asdasdasdasdadasd");
		 Throwable t = new RuntimeException("crashed here(native trace should follow after the Java trace)");
	 }

	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 
		 appContext = this.getApplicationContext();
		 Log.i("-----appContext-----",appContext == null?" is NULL ":appContext.getPackageName());

		 String crashReportAppID = "YOUR_BUGLY_APP_ID";
		 boolean isDebugMode = true;
		 CrashReport.initCrashReport(appContext, crashReportAppID, isDebugMode);
	     GotyeAPI.getInstance().init(this, "YOUR_GOTYE_APP_KEY", 1);

	     TestinAgent.init(this);

		 PSNative.init(this);
		 PSNetwork.init(this);
		 JPushInterface.setDebugMode(true);
		 JPushInterface.init(this);

		 Intent push_server = new Intent(this, PushServer.class);
		 this.startService(push_server);

		 PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		 // Created here but acquired only in onResume and released in onPause, so acquire and
		 // release stay paired for each visible period.
		 mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Herosgame");

		 // With the flag false, PushServer's worker clears due messages without posting them,
		 // until setNotificate(true) is called.
		 PushServer.setNotificate(false);
		 instance = this;

		 DCAgent.setReportMode(2);
	 }
	 
	 /**
	  * Uses uid as the push alias and adds tags "s_" plus the server and "m_" plus the uid; e.g.
	  * server "3" and uid "42" give s_3 and m_42.
	  */
	 public static void setAliasAndTags(String server, String uid) {
		 Log.i("setAliasAndTags", server + ":" + uid);
		 Set<String> tags = new HashSet<String>();
		 tags.add("s_" + server);
		 tags.add("m_" + uid);
		 JPushInterface.setAliasAndTags(appContext, uid, tags, null);
	 }
	 
	 @Override  
	 public void onResume() {
         isForeground = true;
		 super.onResume();
		 JPushInterface.onResume(this);
		 // A full wake lock keeps the screen on while the game is in front.
		 mWakeLock.acquire();
		 DCAgent.onResume(this);
	 }
	 @Override  
	 public void onPause() {
         isForeground = false;
		 super.onPause();
		 JPushInterface.onPause(this);
		 mWakeLock.release();
		 DCAgent.onPause(this);
	 }
	 
	 @Override
	 public void onDestroy() {
	 	super.onDestroy();
	 	DCAgent.onKillProcessOrExit();
	 	// System.exit ends the process, so static state such as instance and appContext does not
	 	// outlive the activity.
	 	System.exit(0);
	 }

	 @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data){
          super.onActivityResult(requestCode, resultCode, data);
     }

	 @Override
	 public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5/6/5 RGB bits, no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
     }
     
     private static String buildTransaction(final String type) {
         // Builds a transaction id from the type followed by the current time in ms, or just the
         // time when type is null.
         return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
     }

	 /**
	  * Replaces herosgame.log at the external storage root with logs, then calls the Lua callback
	  * with "success" or with the exception message.
	  */
	 public static void saveLog(String logs,int luaCallbackFunction_)
	 {
		 File sdCardDir = Environment.getExternalStorageDirectory();
		 String logs_file = sdCardDir.getPath() + "/herosgame.log";
		 
		 File log = new File(logs_file);
		 if(log.exists())
		 {
			 log.delete();
		 }
		 
		 FileOutputStream outputStream = null;
		 
		 try
		 {
		     log.createNewFile();
		 }
		 catch (IOException e)
		 {
		     e.printStackTrace();
			 Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction_, e.getMessage());
		     return;
		 }
		 
		 try
		 {
		     outputStream = new FileOutputStream(log);
		     // getBytes uses the platform default charset.
		     outputStream.write(logs.getBytes());
		     outputStream.flush();
		     outputStream.close();
		 }
		 catch (FileNotFoundException e)
		 {
		     e.printStackTrace();
			 Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction_, e.getMessage());
			 return;
		 }
		 catch (IOException e)
		 {
		     // Here the stream is open, since a failed open lands in the FileNotFoundException
		     // branch, so it is closed before reporting.
		     e.printStackTrace();
		     try
		     {
		         outputStream.close();
		     }
		     catch (IOException closing)
		     {
		         closing.printStackTrace();
		     }
			 Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction_, e.getMessage());
			 return;
		 }
		 
		 Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction_, "success");
	 }
}
