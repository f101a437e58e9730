/* Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: called members only; every load answers "no ad". */

package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
    public static void i(String msg) {
        Log.i("GDT", msg);
    }
}
