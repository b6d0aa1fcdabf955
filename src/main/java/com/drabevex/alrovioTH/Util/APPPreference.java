/*
 * Keeps per-section on/off flags that survive app restarts: addSection sets a flag, removeSection
 * clears it and isSectionAdded reads it back, each call opening the same preferences file anew.
 */
package com.drabevex.alrovioTH.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Section flags are booleans in the private "Alrovio" preferences file, keyed by section name.
 */
public class APPPreference {
	private static String PreferenceName = "Alrovio";
	public static void addSection(Context c, String name) {
		SharedPreferences preferences = c.getSharedPreferences(PreferenceName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(name, true);
		// commit() writes synchronously before returning, so the caller waits for the disk write.
		editor.commit();
	}
	public static boolean isSectionAdded(Context c, String name) {
		SharedPreferences preferences = c.getSharedPreferences(PreferenceName,
				Context.MODE_PRIVATE);
		// A section that was never added reads as false, just like a removed one.
		return preferences.getBoolean(name, false);
	}
	public static void removeSection(Context c, String name) {
		SharedPreferences preferences = c.getSharedPreferences(PreferenceName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The key is set to false rather than deleted, so it stays in the file.
		editor.putBoolean(name, false);
		editor.commit();
	}
}
