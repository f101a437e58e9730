/* Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: called members only; every load answers "no ad". */

package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADDismissed();

    void onNoAD(AdError error);

    void onADLoaded(long expireTimestamp);
}
