/*
 * Shares one Gson instance across the app rather than building one per use.
 */
package com.elmelix.bigimg.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }
}
