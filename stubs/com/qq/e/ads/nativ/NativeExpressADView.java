/* Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: called members only; every load answers "no ad". */

package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public AdData getBoundData() {
        return null;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void render() {
    }

    public void destroy() {
    }
}
