/* Stand-in for the HMS ads SDK (com.huawei.hms.ads), which no registry serves: called members only; every load answers "no ad". */

package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdParam {
    /** The SDK's "no ad" error code. */
    public static final int ERROR_CODE_NO_AD = 3;

    /** Delivers a load result on the main looper, as the SDK does. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
