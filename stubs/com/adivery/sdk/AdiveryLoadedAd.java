/* Stand-in for the Adivery ad SDK (see Adivery): a loaded interstitial that shows nothing. */
package com.adivery.sdk;

public class AdiveryLoadedAd {
	/**
	 * Empty, unlike the SDK's show(), which displays the interstitial.
	 */
	public void show() {
	}
}
