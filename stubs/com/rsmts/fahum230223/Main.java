// Stand-in for the smartwall ad SDK (not served): it has no real ad, so a cached ad shows and
// closes at once, told to the AdListener that AdConfig holds.
package com.rsmts.fahum230223;

import android.app.Activity;

public class Main {
    public Main(Activity activity) {
    }

    public void start360BannerAd(Activity activity) {
    }

    public void startInterstitialAd(AdConfig.AdType adType) {
    }

    public void showCachedAd(AdConfig.AdType adType) {
        AdConfig.adListener.onAdShowing();
        AdConfig.adListener.onAdClosed();
    }
}
