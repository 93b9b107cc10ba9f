/*
 * A static holder shared by the AR screens; it stays null until the satellites screen sets it in
 * onCreate.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain;

import android.content.SharedPreferences;

/** The "pref" file, holding "check" + index for each satellite the AR view marks. */
public final class ARViewPrefs {
    public static SharedPreferences prefs;
}
