/*
 * Schedules and cancels notification alarms addressed to LocalPushReceiver, one alarm per label.
 * Each label goes into the intent's data URI, so intents for different labels stay distinct while
 * the same label matches. setLocalPush therefore replaces an earlier alarm for that label.
 * resetLocalPush can cancel an alarm without knowing its message.
 */
package jp.co.welrovan.game;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Date;

// ローカル通知: ラベルごとに1つのアラームを LocalPushReceiver へ
public class LocalPushManager {

	private static final String TAG = "LocalPushManager";
	static final String EXTRA_LABEL = "label";
	static final String EXTRA_MESSAGE = "message";
	private final Context context;

	private LocalPushManager(Context context) {
		// The application context is kept, so the manager holds no activity.
		this.context = context.getApplicationContext();
	}

	public static LocalPushManager getInstance(Context context) {
		return new LocalPushManager(context);
	}

	public void setLocalPush(String label, String message, long timeMillis) {
		Log.i(TAG, "setLocalPush: " + label + " at " + new Date(timeMillis));
		// RTC_WAKEUP takes wall-clock milliseconds and wakes the device when the alarm is due.
		alarmManager().set(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent(label, message));
	}

	public void resetLocalPush(String label) {
		Log.i(TAG, "resetLocalPush: " + label);
		PendingIntent pi = pendingIntent(label, null);
		alarmManager().cancel(pi);
		pi.cancel();
	}

	private AlarmManager alarmManager() {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	// data にラベルを入れるので同じラベルなら同じ PendingIntent (上書き)
	private PendingIntent pendingIntent(String label, String message) {
		Intent intent = new Intent(context, LocalPushReceiver.class)
				.setData(Uri.fromParts("localpush", label, null))
				.putExtra(EXTRA_LABEL, label)
				.putExtra(EXTRA_MESSAGE, message);
		return PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
