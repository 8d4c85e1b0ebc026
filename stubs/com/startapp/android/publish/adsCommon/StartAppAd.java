// Stand-in for StartApp's ad SDK: reaches no network; it logs each full-page ad that is shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public enum AdMode { FULLPAGE }

	private AdMode mode;

	public StartAppAd(Context context) {
	}

	public void loadAd(AdMode mode) {
		this.mode = mode;
	}

	public void showAd() {
		Log.i("StartAppAd", "shown " + mode);
	}
}
