/*
 * Started service keeping a static, thread-safe map of PushMessage by id, which addMessages fills
 * or updates. One worker thread, begun on the first onStartCommand, wakes each second, passes the
 * current time to every message and posts a notification for those that became due when the static
 * isNotificate flag allows. Due messages are cleared even while posting is off. onDestroy
 * interrupts the worker.
 */
package org.cocos2dx.herosgame;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.mitalor.uc.R;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushServer extends Service {
	/**
	 * Concurrent map because addMessages can run on other threads while the worker iterates.
	 */
	private static Map<Integer, PushMessage> messages = new ConcurrentHashMap<Integer, PushMessage>();
	private static volatile boolean isNotificate = false;
	private Thread curThread;
	private Calendar c;
	
	public static void setNotificate(boolean isNotificate) {
		PushServer.isNotificate = isNotificate;
	}
	
	/**
	 * An existing entry is updated in place; setTime goes last because it reads notiId to decide
	 * the fixed-time split.
	 */
	public static void addMessages(int notiId, boolean isNotifate, String title, String context, int time){
		PushMessage mes = messages.get(notiId);
		if (mes == null) {
			mes = new PushMessage();
			messages.put(notiId, mes);
		}
		mes.notiId = notiId;
		mes.isNotifate = isNotifate;
		mes.title = title;
		mes.context = context;
		mes.setTime(time);
	}
	

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("push_service", "push_service onCreate");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("push_service", "push_service start");
		// The guard keeps repeated start commands from spawning more workers.
		if (curThread == null) {
			// checks every queued message once per second
			curThread = new Thread(new Runnable() {
				@Override
				public void run() {
					while(true){
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
							// onDestroy ends the thread
							return;
						}

						// Only the worker thread writes and reads c.
						c = Calendar.getInstance();
						int hour = c.get(Calendar.HOUR_OF_DAY);
						int mins = c.get(Calendar.MINUTE);
						int secs = c.get(Calendar.SECOND);
						
						for (PushMessage mes : messages.values()) {
							mes.update(hour, mins, secs);
							if (mes.canNotifate)
								notificate(mes);
						}
					}
				}
			});
			curThread.start();
		}
        return super.onStartCommand(intent, flags, startId);
	}
	
	private void notificate(PushMessage mes) {
		// Cleared first so a due message is not handled again next second, even when posting is
		// off.
		mes.canNotifate = false;
		if (!isNotificate)
			return;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		int imageId = R.drawable.icon;
		CharSequence tickerText = mes.context;// 状态栏显示的通知文本提示
		long when = System.currentTimeMillis();// 通知产生的时间，会在通知信息里显示

		Notification notification = new Notification(imageId, tickerText, when);
		notification.defaults = Notification.DEFAULT_ALL;
		Context context = getApplicationContext();// 上下文
		CharSequence contentTitle = mes.title;// 通知栏标题
		CharSequence contentText = mes.context;// 通知栏内容
		Intent notificationIntent = new Intent(context, Herosgame.class);
		PendingIntent contentItent = PendingIntent.getActivity(
				context.getApplicationContext(), 0, notificationIntent, 0);
		notification.setLatestEventInfo(this, contentTitle, contentText,
				contentItent);
		if (notification != null) {
			// Posting with notiId as the id replaces an earlier notification from the same
			// message.
			mNotificationManager.notify(mes.notiId, notification);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (curThread != null)
			curThread.interrupt();
		Log.i("push_service", "push_service destroy");
	}
}
