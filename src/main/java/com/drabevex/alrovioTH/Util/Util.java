package com.drabevex.alrovioTH.Util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's typefaces. No font file ships, so they are the system's sans-serif faces.
 */
public class Util {

    public static Typeface getTBoldFont(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static Typeface getTMediumFont(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }
}
