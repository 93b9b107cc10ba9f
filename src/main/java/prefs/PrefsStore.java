/*
 * Opens the private preferences file FILE and one editor on it. Values put through editor reach
 * the file only after apply or commit.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: what the finder and the picker store and the info tab reads.
 */
public final class PrefsStore {
    public static final String FILE = "satellite_finder";

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsStore(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
