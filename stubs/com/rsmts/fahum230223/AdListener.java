// Stand-in for the smartwall ad SDK's ad callbacks (not served).
package com.rsmts.fahum230223;

public interface AdListener {
    void onIntegrationError(String errorMsg);

    void onAdError(String errorMsg);

    void noAdListener();

    void onAdShowing();

    void onAdClosed();

    void onAdLoadingListener();

    void onAdLoadedListener();

    void onCloseListener();

    void onAdExpandedListner();

    void onAdCached(AdConfig.AdType adType);

    void onAdClickedListener();
}
