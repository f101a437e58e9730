/*
 * Codes for where an ad slot's content comes from: 0 for internal data, 1 to 3 for ad networks.
 */
package com.elmelix.bigimg.ui.ad.util;

public class ADType {
    /*****
     * 1:华为
     * 2:穿山甲
     * 3:广点通
     *
     * 0:内部数据
     */
    public static final int TYPE_DATA = 0;
    public static final int TYPE_AD_HW = 1;
    public static final int TYPE_AD_CSJ = 2;
    public static final int TYPE_AD_GDT = 3;
}
