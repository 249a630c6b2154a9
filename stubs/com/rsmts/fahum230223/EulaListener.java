// Stand-in for the smartwall ad SDK's EULA callbacks (not served).
package com.rsmts.fahum230223;

public interface EulaListener {
    void showingEula();

    void optinResult(boolean optinResult);
}
