/*
 * Stand-in for the Adivery ad SDK, which no registry here serves: no network and no real ads.
 * A banner request hands its callback a plain placeholder view; an interstitial request hands a
 * loaded ad whose show() shows nothing.
 */
package com.adivery.sdk;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class Adivery {
	public static void configure(Application application, String appId) {
	}

	public static void requestBannerAd(Context context, String placementId, BannerType type,
			AdiveryBannerCallback callback) {
		TextView banner = new TextView(context);
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.DKGRAY);
		// Runs before this method returns; the real SDK loads ads asynchronously.
		callback.onAdLoaded(banner);
	}

	public static void requestInterstitialAd(Context context, String placementId,
			AdiveryInterstitialCallback callback) {
		callback.onAdLoaded(new AdiveryLoadedAd());
	}
}
