/*
 * Opens the SharedPreferences file named PRE_DATA in private mode, so only this app can read it,
 * and holds it in mPreferences.
 */
package cyralia.com.vna.mydatabase;

import android.content.Context;
import android.content.SharedPreferences;

import static cyralia.com.vna.common.VariableCommon.PRE_DATA;

/**
 * The app's own preferences, named PRE_DATA.
 */
public class PreferenceData {

    private SharedPreferences mPreferences;

    public PreferenceData(Context context) {
        mPreferences = context.getSharedPreferences(PRE_DATA, Context.MODE_PRIVATE);
    }
}
