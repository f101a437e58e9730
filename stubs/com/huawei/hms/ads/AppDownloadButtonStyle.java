/* Stand-in for the HMS ads SDK (com.huawei.hms.ads), which no registry serves: called members only; every load answers "no ad". */

package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AppDownloadButtonStyle {
    protected Style normalStyle = new Style();
    protected Style processingStyle = new Style();

    public AppDownloadButtonStyle(Context context) {
    }

    public static class Style {
        public void setTextColor(int color) {
        }

        public void setBackground(Drawable background) {
        }
    }
}
