/*
 * Sets up the application process on startup: it stores itself as the static instance, starts
 * Countly with a key from resources and installs the default uncaught-exception handler.
 * registerCrashlytics posts setDefaultUncaughtExceptionHandler to the handler, which installs the
 * handler again.
 */
package com.drabevex.alrovioTH.Util;

import android.app.Application;
import android.os.Handler;

import com.drabevex.alrovioTH.R;

import ly.count.android.api.Countly;

public class UIApplication extends Application {
	
	public static final String TAG = UIApplication.class.getSimpleName();
	
	/**
	 * Set in onCreate, so getInstance returns null before then.
	 */
	private static UIApplication instance;
	/**
	 * A Handler with no arguments is bound to the looper of the thread that builds the
	 * application.
	 */
	Handler handler = new Handler();
	public boolean isShowedAdsFullScreen = false;

	public UIApplication() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Countly.sharedInstance().init(this, "http://stats.example",
				getString(R.string.trueHits_key));
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler(this));
	}

	public static synchronized UIApplication getInstance() {
		return instance;
	}
	
	Runnable registerCrashlytics = new Runnable() {
		@Override
		public void run() {
            handler.post(setDefaultUncaughtExceptionHandler);
		}
	};
	
	Runnable setDefaultUncaughtExceptionHandler = new Runnable() {
		@Override
		public void run() {
	    	Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler(UIApplication.this));
		}
	};
}
