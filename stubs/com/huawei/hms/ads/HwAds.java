/* Stand-in for the HMS ads SDK (com.huawei.hms.ads), which no registry serves: called members only; every load answers "no ad". */

package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {
    }
}
