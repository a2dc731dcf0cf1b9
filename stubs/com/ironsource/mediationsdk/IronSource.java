// Stand-in for the ironSource ad service, which is not rebuilt here: it lets the app's code run.
// One listener is held at a time; loadInterstitial makes one ad ready, and a shown ad closes at once.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

    private static InterstitialListener listener;
    private static boolean adReady;

    public static void init(Activity activity, String appKey) {
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        adReady = true;
        listener.onInterstitialAdReady();
    }

    public static void showInterstitial(String placementName) {
        if (!adReady) {
            listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show for " + placementName));
            return;
        }
        adReady = false;
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdShowSucceeded();
        listener.onInterstitialAdClosed();
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
