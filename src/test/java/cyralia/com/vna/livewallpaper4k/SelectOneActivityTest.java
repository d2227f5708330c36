/*
 * Robolectric tests of the detail screen opened through the real click path, so the intent's
 * bundle is built by the fragment rather than by hand. The expected colour is the asset's top-left
 * pixel, while every check reads a centre pixel, so the tests rely on those two pixels of
 * three_4.png matching. Setup waits for Picasso, so each test starts with the BitmapDrawable that
 * the set and save actions read back.
 */
package cyralia.com.vna.livewallpaper4k;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import static cyralia.com.vna.common.VariableCommon.FOLDER_SAVE;
import static cyralia.com.vna.common.VariableCommon.REQUEST_PERMISSION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail screen, opened as a click on the fourth cell of the "Pet Wallpapers" tab opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectOneActivityTest {

    /**
     * The fourth default of category "three", which the pager shows at position 2.
     */
    private static final String IMAGE = "wallpaper/three_4.png";

    private Application app;
    private SelectOneActivity activity;
    private int expectedColour;

    @Before
    public void openFromGrid() throws IOException, InterruptedException {
        app = RuntimeEnvironment.getApplication();
        expectedColour = BitmapFactory.decodeStream(app.getAssets().open(IMAGE)).getPixel(0, 0);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.vpg_main)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.findViewById(R.id.rcv_main_wallpaper_three);
        // Adapter position 3 is the fourth row by id, so the click carries three_4.png.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        // The captured intent is passed to buildActivity, and setup runs the lifecycle through
        // resume so onCreate reads the bundle as it does in the app.
        activity = Robolectric.buildActivity(SelectThreeActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.img_select);
        MainActivityTest.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    private static int centreColour(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private File savedFile() {
        // The name matches the last path segment that onSaveWallpaper takes from the image URI.
        return new File(new File(Environment.getExternalStorageDirectory(), FOLDER_SAVE), "three_4.png");
    }

    @Test
    public void showsTheSelectedWallpaper() {
        ImageView image = activity.findViewById(R.id.img_select);
        assertEquals(expectedColour, centreColour(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void setWallpaperPutsItOnTheDevice() {
        activity.findViewById(R.id.btn_set_wallpaper).performClick();

        // setBitmap without flags also sets the system wallpaper, which the shadow returns for
        // FLAG_SYSTEM.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(expectedColour, centreColour(wallpaper));
        assertEquals(app.getString(R.string.msg_wallpaper_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAsksForStorageAndWritesOnlyWhenGranted() throws IOException {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        activity.findViewById(R.id.btn_save).performClick();
        // Robolectric grants no runtime permission by default, so the click requests it instead of
        // saving.
        assertEquals(REQUEST_PERMISSION, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(savedFile().exists());

        // Calling the callback directly plays the user's answer to the request.
        activity.onRequestPermissionsResult(REQUEST_PERMISSION, permissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(savedFile().exists());
        assertEquals(app.getString(R.string.msg_permission_denied), ShadowToast.getTextOfLatestToast());

        activity.onRequestPermissionsResult(REQUEST_PERMISSION, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // onRequestPermissionsResult saves without rechecking the permission, so the grant result
        // alone is enough; decoding the file checks its pixels, not just that it exists.
        assertEquals(expectedColour, centreColour(BitmapFactory.decodeStream(new FileInputStream(savedFile()))));
    }
}
