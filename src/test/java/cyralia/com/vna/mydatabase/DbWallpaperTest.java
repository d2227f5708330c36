/*
 * Seeds the five categories one after another on a fresh database and checks each one in
 * isolation. Its count goes from 0 to its END_ value, its rows come back numbered from _1.png in
 * id order, and each row opens as a real asset. The set collects every path so the last check can
 * confirm no two rows share one.
 */
package cyralia.com.vna.mydatabase;

import android.app.Application;

import cyralia.com.vna.model.MainModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import static cyralia.com.vna.common.VariableCommon.END_FIVE;
import static cyralia.com.vna.common.VariableCommon.END_FOUR;
import static cyralia.com.vna.common.VariableCommon.END_ONE;
import static cyralia.com.vna.common.VariableCommon.END_THREE;
import static cyralia.com.vna.common.VariableCommon.END_TWO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DbWallpaperTest {

    @Test
    public void eachCategorySeedsItsOwnDefaultsInOrderFromTheAssets() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        DbWallpaper db = new DbWallpaper(app);
        // The creates, counts, lists and ends are parallel, in category order from one to five.
        Runnable[] creates = {db::createWallpaperDefaultOne, db::createWallpaperDefaultTwo,
                db::createWallpaperDefaultThree, db::createWallpaperDefaultFour, db::createWallpaperDefaultFive};
        IntSupplier[] counts = {db::countWallpaperOne, db::countWallpaperTwo, db::countWallpaperThree,
                db::countWallpaperFour, db::countWallpaperFive};
        List<Supplier<ArrayList<MainModel>>> lists = List.of(db::getAllWallpaperOne, db::getAllWallpaperTwo,
                db::getAllWallpaperThree, db::getAllWallpaperFour, db::getAllWallpaperFive);
        int[] ends = {END_ONE, END_TWO, END_THREE, END_FOUR, END_FIVE};
        Set<String> images = new HashSet<>();

        for (int i = 0; i < ends.length; i++) {
            // The categories seeded before this one leave it empty.
            assertEquals(0, counts[i].getAsInt());
            creates[i].run();
            assertEquals(ends[i], counts[i].getAsInt());

            ArrayList<MainModel> rows = lists.get(i).get();
            assertEquals(ends[i], rows.size());
            for (int n = 0; n < rows.size(); n++) {
                String image = rows.get(n).getImgMain();
                // The message argument prints the offending path if the suffix check fails.
                assertTrue(image, image.endsWith("_" + (n + 1) + ".png"));
                // Cutting the URI prefix leaves the path AssetManager expects; a missing asset
                // throws IOException and fails the test.
                app.getAssets().open(image.substring("file:///android_asset/".length())).close();
                images.add(image);
            }
        }
        // The set holds the total only if all paths across the categories are distinct.
        assertEquals(END_ONE + END_TWO + END_THREE + END_FOUR + END_FIVE, images.size());
    }
}
