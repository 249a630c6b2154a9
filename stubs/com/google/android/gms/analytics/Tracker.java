// Stand-in for Google Analytics' Tracker (its implementation is not served): tracks nothing.
package com.google.android.gms.analytics;

public class Tracker {
    public void enableAutoActivityTracking(boolean enabled) {
    }
}
