package com.drabevex.alrovioTH.Util;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler that was the default before this one.
 */
public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public UncaughtExceptionHandler(Context context) {
        this.context = context;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(UIApplication.TAG, "Uncaught exception in " + thread.getName() + " of "
                + context.getPackageName(), ex);
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
