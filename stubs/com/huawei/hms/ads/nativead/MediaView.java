/* Stand-in for the HMS ads SDK (com.huawei.hms.ads), which no registry serves: called members only; every load answers "no ad". */

package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(NativeAd.MediaContent content) {
    }
}
