package com.belratix.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/** Shows the splash layout over the game for two seconds. */
public abstract class Storm8Splash extends Activity {
	public abstract int getSplashLayoutId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getSplashLayoutId());
		// The Handler runs on the main looper, and finish() comes 2000 ms after creation.
		new Handler().postDelayed(this::finish, 2000);
	}
}
