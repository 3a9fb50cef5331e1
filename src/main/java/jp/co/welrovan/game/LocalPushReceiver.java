/*
 * Turns each alarm from LocalPushManager into a notification. The notification shows the stored
 * message under the app name and opens MainActivity when tapped. The notification id is the
 * label's hash code, so a later alarm with the same label replaces the earlier notification
 * instead of adding another.
 */
package jp.co.welrovan.game;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import jp.co.welrovan.pcloset.R;

// LocalPushManager のアラームで通知を出す
public class LocalPushReceiver extends BroadcastReceiver {

	private static final String TAG = "LocalPushReceiver";
	private static final String CHANNEL_ID = "local_push";

	@Override
	public void onReceive(Context context, Intent intent) {
		String label = intent.getStringExtra(LocalPushManager.EXTRA_LABEL);
		String message = intent.getStringExtra(LocalPushManager.EXTRA_MESSAGE);
		Log.i(TAG, "onReceive: " + label + " " + message);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// Notification channels exist only from API 26; on older versions the builder is made
		// without a channel.
		if (Build.VERSION.SDK_INT >= 26) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		// Request code 0 and a plain MainActivity intent are the same for every notification, so
		// all of them share one PendingIntent to open the app.
		PendingIntent open = PendingIntent.getActivity(context, 0,
				new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
		builder.setSmallIcon(R.drawable.push_icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(message)
				.setContentIntent(open)
				.setAutoCancel(true);
		nm.notify(label.hashCode(), builder.build());
	}
}
