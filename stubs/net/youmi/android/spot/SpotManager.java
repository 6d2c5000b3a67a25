/* Plain stand-in for youmi ads. */
package net.youmi.android.spot;

import android.content.Context;
import android.util.Log;

public class SpotManager {
	public static SpotManager getInstance(Context context) {
		return new SpotManager();
	}

	public void showSpotAds(Context context) {
		// Only logs, under the tag the tests count; youmi shows an interstitial ad.
		Log.i("SpotManager", "interstitial asked for");
	}
}
