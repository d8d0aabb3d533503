/*
 * Starts Main as the launcher would, on a device with a fixed ANDROID_ID, and checks the loaded
 * URL, tab marking, menu handling, backgrounds, sounds and push handling through Robolectric
 * shadows. Each test that needs the activity calls start first. push delivers broadcasts and idles
 * the main looper, so receivers have run before the assertions.
 */
package com.belratix.ninjas12;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.*;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * This is the URL /home.php yields for ANDROID_ID 0123abcd with Main's host, version and
	 * secret. It has no c2dm parameter because no registration id is stored yet, and pf changes
	 * whenever the udid or the secret does.
	 */
	static final String HOME = "http://game.example/home.php?version=a1.56&udid=0123abcd&pf=f17cd9e93121b44cdc72f1b601dc5f97";
	final Application app = RuntimeEnvironment.getApplication();

	// Starts Main as the launcher does, on a device whose ANDROID_ID is 0123abcd.
	Main start() {
		// It must be set before the activity is built, because loadPage reads it during onCreate.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123abcd");
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Checks that the manifest's launcher entry is Main itself.
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());
		// setup drives create, start and resume, so the home load and the intent started in
		// onCreate have already happened.
		return Robolectric.buildActivity(Main.class, launch).setup().get();
	}

	WebView webView(Main main) { return main.findViewById(R.id.webview); }

	String loadedUrl(Main main) { return shadowOf(webView(main)).getLastLoadedUrl(); }

	// Sends a broadcast as the push service does.
	void push(String action, String extra, String value, String from) {
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent." + action).addCategory("com.belratix.ninjas12")
			.putExtra(extra, value).putExtra("from", from));
		// Broadcasts are delivered on the main looper, and idling it runs the receiver before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startLoadsHomePageUnderSplash() {
		Main main = start();
		assertEquals(HOME, loadedUrl(main));
		// On a first start, the activity onCreate started is expected to be the splash.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals("com.belratix.ninjas12.SPLASH", intent.getAction());
		assertEquals(Splash.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
		assertTrue(splash.findViewById(R.id.splashscreen).isShown());
		assertFalse(splash.isFinishing());
		// Advancing the clock by two seconds reaches the 2000 ms delay Storm8Splash posted, which
		// runs its finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tabTapLoadsItsPageAndMarksItsTab() {
		Main main = start();
		ViewGroup bar = main.findViewById(R.id.tab_bar);
		String[] labels = { "Home", "Missions", "Attack", "Dojo", "Recruit" };
		assertEquals(labels.length, bar.getChildCount());
		// Child 2 is "Attack", whose page is fight.php.
		bar.getChildAt(2).performClick();
		assertTrue(loadedUrl(main).startsWith("http://game.example/fight.php?"));
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], ((TextView) bar.getChildAt(i).findViewById(R.id.button_label)).getText().toString());
			// Only the tapped tab's background is shown, because loadPage makes the other
			// backgrounds INVISIBLE.
			assertEquals(i == 2, bar.getChildAt(i).findViewById(R.id.button_bg).isShown());
		}
	}

	@Test
	public void menuItemsLoadTheirPagesAndOthersAreNotHandled() {
		Main main = start();
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		// Menu item i is expected to load pages[i], in the menu resource's order.
		String[] pages = { "home", "missions", "fight", "equipment", "investment_slot", "group" };
		for (int i = 0; i < pages.length; i++) {
			assertTrue(main.onOptionsItemSelected(menu.getItem(i)));
			assertTrue(loadedUrl(main).startsWith("http://game.example/" + pages[i] + ".php?"));
		}
		// An item whose id matches no entry of Main's menu must fall through to false.
		assertFalse(main.onOptionsItemSelected(new RoboMenuItem(R.id.text)));
	}

	@Test
	public void backgroundFollowsLoadingPage() {
		Main main = start();
		String[] pages = { "bank", "group", "home" };
		int[] backgrounds = { R.drawable.bg_bank, R.drawable.bg_recruit, R.drawable.bg_default };
		for (int i = 0; i < pages.length; i++) {
			// Calling the client directly skips any real load, so only the background choice runs:
			// "group" maps to the recruit background and "home" matches no keyword.
			shadowOf(webView(main)).getWebViewClient().onPageStarted(webView(main), "http://game.example/" + pages[i] + ".php", null);
			assertEquals(backgrounds[i], shadowOf(main.findViewById(R.id.content).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void pagePlaysKnownSoundOnly() {
		Main main = start();
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Records each player created from here on, so the test can see whether play made one.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// What a device reads from the sound file.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.belratix.ninjas12/" + R.raw.tap),
			new ShadowMediaPlayer.MediaInfo(100, 0));
		// The object registered under "sound" is the activity itself.
		Main sound = (Main) shadowOf(webView(main)).getJavascriptInterface("sound");
		// getSoundResource gives 0 for an unknown name, so no player is created.
		sound.play("nosuchsound");
		assertTrue(players.isEmpty());
		sound.play("tap");
		assertEquals(R.raw.tap, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	@Test
	public void pushRegistrationIdGoesWithNextPage() {
		Main main = start();
		// The REGISTER intent from onCreate is the first service started.
		Intent register = shadowOf(app).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals("com.google.android.gsf", register.getPackage());
		assertEquals(C2DMReceiver.C2DM_SENDER, register.getStringExtra("sender"));
		// The receiver stores reg-42 in the default preferences, and the next loadPage appends it
		// after pf.
		push("REGISTRATION", "registration_id", "reg-42", null);
		main.loadPage("/home.php");
		assertEquals(HOME + "&c2dm=reg-42", loadedUrl(main));
	}

	@Test
	public void pushMessageFromSenderShowsNotificationAndToast() {
		ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
		// A message from any sender other than the app's is ignored, with no notification and no
		// toast.
		push("RECEIVE", "message", "Ready", "someone@mail.example");
		assertEquals(0, notifications.size());
		assertNull(ShadowToast.getLatestToast());
		push("RECEIVE", "message", "Ready", C2DMReceiver.C2DM_SENDER);
		Notification notification = notifications.getAllNotifications().get(0);
		// The notification title is the app name and its text the message, and the toast layout's
		// text view shows the same message.
		assertEquals(Main.APP_NAME, notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Ready", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Ready", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
	}
}
