/* Stand-in for the Adivery ad SDK (see Adivery): told when an interstitial is loaded. */
package com.adivery.sdk;

public interface AdiveryInterstitialCallback {
	void onAdLoaded(AdiveryLoadedAd ad);
}
