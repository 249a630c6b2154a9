// Stand-in for the smartwall ad SDK's settings (not served): keeps the listeners that Main calls.
package com.rsmts.fahum230223;

public class AdConfig {
    public enum EulaLanguage { ENGLISH }

    public enum AdType { smartwall }

    static AdListener adListener;

    public static void setAppId(int appId) {
    }

    public static void setApiKey(String apiKey) {
    }

    public static void setEulaListener(EulaListener listener) {
    }

    public static void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public static void setCachingEnabled(boolean enabled) {
    }

    public static void setPlacementId(int placementId) {
    }

    public static void setEulaLanguage(EulaLanguage language) {
    }
}
