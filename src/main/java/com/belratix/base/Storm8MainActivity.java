/*
 * Shows a server's game pages in a JavaScript-enabled web view, with a subclass supplying host,
 * secrets and every resource id through the abstract getters. onCreate wires the background that
 * follows the loading page, the tab buttons and push registration, then loads /home.php. Each tab
 * tap goes through loadPage, which adds the device id, a hash and any stored push registration id
 * to the URL and highlights the matching tab.
 */
package com.belratix.base;

import java.math.BigInteger;
import java.security.MessageDigest;

import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import com.google.android.c2dm.C2DMBaseReceiver;

/** The game's pages in a web view, with a tab bar, a menu, backgrounds and sounds. */
public abstract class Storm8MainActivity extends Activity {
	/**
	 * page is the path handed to loadPage, such as "/fight.php", and it is compared with the
	 * loaded page by exact string equality to decide which tab is marked.
	 */
	public record TabButtonInfo(int drawable, String label, String page) {}

	// The digits that end the package name, e.g. 12 for com.belratix.ninjas12; 0 when none.
	protected int pointPackageValue;
	private WebView webView;
	/**
	 * Its children are the tab buttons in tabButtons order, which the index loop in loadPage
	 * depends on.
	 */
	private ViewGroup tabBar;
	private TabButtonInfo[] tabButtons;

	public abstract String getAppName();
	public abstract boolean isQA();
	public abstract String getHostPrefix();
	public abstract String getClientVersion();
	public abstract String getPfSecret();
	public abstract int getMainLayout();
	public abstract int getContentId();
	public abstract int getWebViewId();
	public abstract int getMenuId();
	public abstract int getBankBg();
	public abstract int getDefaultBg();
	public abstract int getEquipmentBg();
	public abstract int getFightBg();
	public abstract int getHospitalBg();
	public abstract int getMissionsBg();
	public abstract int getRecruitBg();
	/**
	 * Zero means no such sound, and play then does nothing.
	 */
	public abstract int getSoundResource(String soundName);
	public abstract int getTabBarId();
	public abstract int getTabButtonLayout();
	public abstract int getTabButtonBgId();
	public abstract int getTabButtonImageId();
	public abstract int getTabButtonLabelId();
	public abstract TabButtonInfo[] getTabButtons();
	public abstract String getC2DMSenderId();
	public abstract String getAdMobId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The greedy pattern strips everything up to the last non-digit, so a package name ending
		// in a letter leaves "" and gives 0.
		String digits = getPackageName().replaceAll(".*\\D", "");
		pointPackageValue = digits.isEmpty() ? 0 : Integer.parseInt(digits);
		setContentView(getMainLayout());
		View content = findViewById(getContentId());
		webView = findViewById(getWebViewId());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setBackgroundColor(Color.TRANSPARENT);
		// Only methods marked @JavascriptInterface, here play, are reachable from page script as
		// sound.play(...).
		webView.addJavascriptInterface(this, "sound");
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// getPath can be null, which valueOf turns into "null" and so the default
				// background. The checks run in order and the first substring match wins, so
				// "/group.php" gets the recruit background and "/home.php" the default.
				String page = String.valueOf(Uri.parse(url).getPath());
				content.setBackgroundResource(page.contains("bank") ? getBankBg()
					: page.contains("equipment") ? getEquipmentBg()
					: page.contains("fight") ? getFightBg()
					: page.contains("hospital") ? getHospitalBg()
					: page.contains("missions") ? getMissionsBg()
					: page.contains("group") ? getRecruitBg() : getDefaultBg());
			}
		});
		tabBar = findViewById(getTabBarId());
		tabButtons = getTabButtons();
		for (TabButtonInfo info : tabButtons) {
			// Passing false makes inflate return the button itself rather than the bar, and
			// addView below attaches it.
			View button = getLayoutInflater().inflate(getTabButtonLayout(), tabBar, false);
			((ImageView) button.findViewById(getTabButtonImageId())).setImageResource(info.drawable());
			((TextView) button.findViewById(getTabButtonLabelId())).setText(info.label());
			button.setOnClickListener(v -> loadPage(info.page()));
			tabBar.addView(button);
		}
		// Registers with the push service; C2DMBaseReceiver keeps the id.
		startService(new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gsf")
			.putExtra("app", PendingIntent.getBroadcast(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE))
			.putExtra("sender", getC2DMSenderId()));
		// This first load carries a c2dm parameter only if an earlier run already stored a
		// registration id.
		loadPage("/home.php");
		// This runs only on first creation, so a recreation from saved state, as after a rotation,
		// doesn't start the intent again.
		if (savedInstanceState == null) {
			startActivity(getIntent());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(getMenuId(), menu);
		return true;
	}

	/**
	 * Always returns true. It marks the tab whose page equals page exactly and hides the other
	 * tabs' backgrounds, so a page that no tab owns leaves every tab unmarked.
	 */
	public boolean loadPage(String page) {
		String udid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		Uri.Builder url = Uri.parse("http://" + getHostPrefix() + page).buildUpon()
			.appendQueryParameter("version", getClientVersion())
			.appendQueryParameter("udid", udid);
		// Every Java platform must provide MD5, so the checked exception is only rethrown
		// unchecked.
		try {
			byte[] pf = MessageDigest.getInstance("MD5").digest((udid + getPfSecret()).getBytes());
			// Signum 1 reads the digest as positive, and %032x restores the leading zeros
			// BigInteger drops: a digest starting with byte 0x0a would otherwise print 31 digits.
			url.appendQueryParameter("pf", String.format("%032x", new BigInteger(1, pf)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		String registrationId = PreferenceManager.getDefaultSharedPreferences(this)
			.getString(C2DMBaseReceiver.REGISTRATION_ID, null);
		if (registrationId != null) {
			url.appendQueryParameter("c2dm", registrationId);
		}
		webView.loadUrl(url.toString());
		for (int i = 0; i < tabButtons.length; i++) {
			tabBar.getChildAt(i).findViewById(getTabButtonBgId())
				.setVisibility(tabButtons[i].page().equals(page) ? View.VISIBLE : View.INVISIBLE);
		}
		return true;
	}

	// sound.play(name) on the game's pages.
	@JavascriptInterface
	public void play(String soundName) {
		int sound = getSoundResource(soundName);
		if (sound != 0) {
			// Each call builds its own player, so sounds can overlap, and the completion listener
			// releases each player once it finishes.
			MediaPlayer player = MediaPlayer.create(this, sound);
			player.setOnCompletionListener(MediaPlayer::release);
			player.start();
		}
	}
}
