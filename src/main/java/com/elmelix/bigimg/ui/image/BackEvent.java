package com.elmelix.bigimg.ui.image;

/**
 * 返回事件
 */
public class BackEvent {
}
