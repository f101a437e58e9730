/*
 * Callback that receives a new keyboard height together with the screen orientation.
 */
package com.garrador.library;

public interface KeyboardHeightObserver {

    void onKeyboardHeightChanged(int height, int orientation);
}
