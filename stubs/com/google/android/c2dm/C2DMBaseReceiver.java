/*
 * Stand-in for the push-service (C2DM) client helper, which no registry serves: it keeps the
 * registration id, and shows each message from the app's sender as a notification and a toast.
 */
package com.google.android.c2dm;

import android.app.*;
import android.content.*;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

public class C2DMBaseReceiver extends BroadcastReceiver {
	// The REGISTRATION extra, and the preference that keeps it.
	public static final String REGISTRATION_ID = "registration_id";

	public static class NotificationSettings {
		public int toastLayout, toastTextId, iconDrawable;
		public Class<?> mainClass;
		public String appName;
	}
	protected static final NotificationSettings c2dmNotification = new NotificationSettings();

	private final String sender;

	public C2DMBaseReceiver(String sender) {
		this.sender = sender;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
			// Error and unregistered replies store null here, unlike the C2DM helper, which
			// reports them separately.
			PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(REGISTRATION_ID, intent.getStringExtra(REGISTRATION_ID)).apply();
		} else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())
				&& sender.equals(intent.getStringExtra("from"))) {
			String message = intent.getStringExtra("message");
			context.getSystemService(NotificationManager.class).notify(0, new Notification.Builder(context)
				.setSmallIcon(c2dmNotification.iconDrawable)
				.setContentTitle(c2dmNotification.appName)
				.setContentText(message)
				.setContentIntent(PendingIntent.getActivity(context, 0,
					new Intent(context, c2dmNotification.mainClass), PendingIntent.FLAG_IMMUTABLE))
				.build());
			View view = LayoutInflater.from(context).inflate(c2dmNotification.toastLayout, null);
			((TextView) view.findViewById(c2dmNotification.toastTextId)).setText(message);
			Toast toast = new Toast(context);
			toast.setView(view);
			toast.show();
		}
	}
}
