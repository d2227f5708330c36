/*
 * Stores wallpaper image URIs in one SQLite table, each row tagged with a category string from
 * "one" to "five" and ordered by its autoincrement id. The fifteen public methods are thin
 * per-category wrappers over three private ones that count, seed and list a category. Each of
 * those opens the database and closes it before returning. Seeding does not check for existing
 * rows, so callers such as FragmentTwo check the count first to seed only once.
 */
package cyralia.com.vna.mydatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cyralia.com.vna.model.MainModel;

import java.util.ArrayList;

import static cyralia.com.vna.common.VariableCommon.END_FIVE;
import static cyralia.com.vna.common.VariableCommon.END_FOUR;
import static cyralia.com.vna.common.VariableCommon.END_ONE;
import static cyralia.com.vna.common.VariableCommon.END_THREE;
import static cyralia.com.vna.common.VariableCommon.END_TWO;

/**
 * The local wallpaper database: one table for all five categories. Each category's defaults are
 * the images wallpaper/CATEGORY_N.png in the assets, N from 1 to that category's END_ count.
 */
public class DbWallpaper extends SQLiteOpenHelper {

    private static final String DB_NAME = "wallpaper.db";
    /**
     * Raising this runs onUpgrade, which drops the table with every row it holds.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE_WALLPAPER = "wallpaper";
    private static final String COL_ID = "id";
    private static final String COL_CATEGORY = "category";
    private static final String COL_IMG_MAIN = "img_main";
    private static final String ASSET_WALLPAPER = "file:///android_asset/wallpaper/";

    public DbWallpaper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement id records insertion order, which getAllWallpaper sorts by.
        db.execSQL("CREATE TABLE " + TABLE_WALLPAPER + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_CATEGORY + " TEXT NOT NULL, " + COL_IMG_MAIN + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WALLPAPER);
        onCreate(db);
    }

    /**
     * The category literals here must match across count, create and get; a differing string would
     * name a separate, empty category.
     */
    public int countWallpaperOne() { return countWallpaper("one"); }
    public int countWallpaperTwo() { return countWallpaper("two"); }
    public int countWallpaperThree() { return countWallpaper("three"); }
    public int countWallpaperFour() { return countWallpaper("four"); }
    public int countWallpaperFive() { return countWallpaper("five"); }

    public void createWallpaperDefaultOne() { createWallpaperDefault("one", END_ONE); }
    public void createWallpaperDefaultTwo() { createWallpaperDefault("two", END_TWO); }
    public void createWallpaperDefaultThree() { createWallpaperDefault("three", END_THREE); }
    public void createWallpaperDefaultFour() { createWallpaperDefault("four", END_FOUR); }
    public void createWallpaperDefaultFive() { createWallpaperDefault("five", END_FIVE); }

    public ArrayList<MainModel> getAllWallpaperOne() { return getAllWallpaper("one"); }
    public ArrayList<MainModel> getAllWallpaperTwo() { return getAllWallpaper("two"); }
    public ArrayList<MainModel> getAllWallpaperThree() { return getAllWallpaper("three"); }
    public ArrayList<MainModel> getAllWallpaperFour() { return getAllWallpaper("four"); }
    public ArrayList<MainModel> getAllWallpaperFive() { return getAllWallpaper("five"); }

    private int countWallpaper(String category) {
        SQLiteDatabase db = getReadableDatabase();
        try {
            // queryNumEntries returns a long, which is narrowed to int here.
            return (int) DatabaseUtils.queryNumEntries(db, TABLE_WALLPAPER, COL_CATEGORY + " = ?",
                    new String[]{category});
        } finally {
            db.close();
        }
    }

    /**
     * Inserts rows numbered 1 to end, so category "two" with end 3 gets two_1.png, two_2.png and
     * two_3.png; an end of 0 or less inserts nothing.
     */
    private void createWallpaperDefault(String category, int end) {
        SQLiteDatabase db = getWritableDatabase();
        // The transaction commits all the inserts together; if one throws, endTransaction rolls
        // back every insert of this call.
        db.beginTransaction();
        try {
            for (int i = 1; i <= end; i++) {
                ContentValues values = new ContentValues();
                values.put(COL_CATEGORY, category);
                values.put(COL_IMG_MAIN, ASSET_WALLPAPER + category + "_" + i + ".png");
                db.insert(TABLE_WALLPAPER, null, values);
            }
            // Without this mark, endTransaction would roll the inserts back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    private ArrayList<MainModel> getAllWallpaper(String category) {
        ArrayList<MainModel> arrWallpaper = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Only the image column is read, ordered by id, so the list runs from _1.png to _end.png
        // as seeded.
        Cursor cursor = db.query(TABLE_WALLPAPER, new String[]{COL_IMG_MAIN}, COL_CATEGORY + " = ?",
                new String[]{category}, null, null, COL_ID);
        try {
            while (cursor.moveToNext()) {
                arrWallpaper.add(new MainModel(cursor.getString(0)));
            }
        } finally {
            // The cursor is closed before the database that owns it.
            cursor.close();
            db.close();
        }
        return arrWallpaper;
    }
}
