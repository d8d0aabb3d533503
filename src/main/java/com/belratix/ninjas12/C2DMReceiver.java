package com.belratix.ninjas12;

import com.google.android.c2dm.C2DMBaseReceiver;

/**
 * Receives push messages for this app; the static block sets the shared notification appearance
 * once, when the class is first loaded.
 */
public class C2DMReceiver extends C2DMBaseReceiver {
	public static final String C2DM_SENDER = "push-sender@mail.example"; //replace this with the sender of the push notification
	public C2DMReceiver() {
		super(C2DM_SENDER);
	}
	
	static {
		//this block customizes the app notification's look and feel.
		c2dmNotification.toastLayout = R.layout.notification_toast;
		c2dmNotification.toastTextId = R.id.text;
		c2dmNotification.iconDrawable = R.drawable.icon;
		c2dmNotification.mainClass = Main.class;
		c2dmNotification.appName = Main.APP_NAME;
	}
}
