// Stand-in for the ads SDK, which is not served here: no ad loads, so onAdLoaded never fires.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
