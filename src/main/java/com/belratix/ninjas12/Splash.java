package com.belratix.ninjas12;

import com.belratix.base.Storm8Splash;

/**
 * Gives the shared splash base class this app's splash layout id.
 */
public class Splash extends Storm8Splash {
	@Override
	public int getSplashLayoutId() {
		return R.layout.splash;
	}
}
