/*
 * Captures the generic type ZoomInUpdateEntity so that Gson can parse retry replies.
 */
package com.elmelix.bigimg.ui.repair;

import com.google.gson.reflect.TypeToken;
import com.elmelix.bigimg.ui.zoomin.ZoomInUpdateEntity;

class ZoomInUpdateType extends TypeToken<ZoomInUpdateEntity> {
}
