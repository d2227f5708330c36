/*
 * Holds app-wide constants: a log tag, a save folder path, a permission request code, keys for
 * passing data, and per-tab end values.
 */
package cyralia.com.vna.common;

public class VariableCommon {

    public static final String LOG_TAG = "vna_high";

    public static final String VNA_KEY = "YOUR_LICENSE_PUBLIC_KEY";

    public static final String FOLDER_SAVE = "/WallpaperHd";

    //Request Code
    public static final int REQUEST_PERMISSION = 2022;

    //Key Send Data
    public static final String PRE_DATA = "preference_data";
    /**
     * Intent extra key under which the fragments put a Bundle holding the tapped wallpaper.
     */
    public static final String VNA_DATA = "vna_data";
    /**
     * Key inside that Bundle for the serialized MainModel.
     */
    public static final String VNA_OBJ = "vna_obj";


    //Pager Data
    public static final int END_ONE = 29;
    public static final int END_TWO = 29;
    public static final int END_THREE = 21;
    public static final int END_FOUR = 29;
    public static final int END_FIVE = 23;

}
