/*
 * Delivers messages on the main looper to an IHandler that it holds only weakly, so a pending
 * message does not keep that receiver alive.
 */
package com.elmelix.bigimg.ui.ad.ad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler，只弱引用消息的处理者
 */
public class WeakHandler extends Handler {
    private final WeakReference<IHandler> handler;

    public WeakHandler(IHandler handler) {
        super(Looper.getMainLooper());
        this.handler = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler target = handler.get();
        // Once the receiver has been collected, messages are dropped silently.
        if (target != null) target.handleMsg(msg);
    }

    public interface IHandler {
        void handleMsg(Message msg);
    }
}
