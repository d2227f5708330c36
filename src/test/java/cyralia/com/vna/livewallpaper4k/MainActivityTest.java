/*
 * Robolectric tests that drive MainActivity through all five pager pages: the tab titles, each
 * tab's seeded grid and rounded cells, the ad frame's dependence on the network, and the intent a
 * cell click starts. The static arrays are parallel and indexed by pager position, so entry i of
 * each belongs to the same tab. showTab switches pages and drains the main looper so the page's
 * views exist before lookups. waitFor is shared with SelectOneActivityTest for Picasso's
 * asynchronous loads.
 */
package cyralia.com.vna.livewallpaper4k;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cyralia.com.vna.model.MainModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static cyralia.com.vna.common.VariableCommon.END_FIVE;
import static cyralia.com.vna.common.VariableCommon.END_FOUR;
import static cyralia.com.vna.common.VariableCommon.END_ONE;
import static cyralia.com.vna.common.VariableCommon.END_THREE;
import static cyralia.com.vna.common.VariableCommon.END_TWO;
import static cyralia.com.vna.common.VariableCommon.VNA_DATA;
import static cyralia.com.vna.common.VariableCommon.VNA_OBJ;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics give bitmaps real pixels, which the alpha and colour checks read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private static final String[] TITLES = {"Trend Wallpapers", "Cutout Wallpapers", "Pet Wallpapers",
            "Inspirational Wallpapers", "Film Wallpapers"};
    private static final int[] GRIDS = {R.id.rcv_main_wallpaper_one, R.id.rcv_main_wallpaper_two,
            R.id.rcv_main_wallpaper_three, R.id.rcv_main_wallpaper_four, R.id.rcv_main_wallpaper_five};
    private static final int[] AD_FRAMES = {R.id.frm_main_ads_one, R.id.frm_main_ads_two,
            R.id.frm_main_ads_three, R.id.frm_main_ads_four, R.id.frm_main_ads_five};
    private static final int[] ENDS = {END_ONE, END_TWO, END_THREE, END_FOUR, END_FIVE};
    private static final Class<?>[] SELECTS = {SelectOneActivity.class, SelectTwoActivity.class,
            SelectThreeActivity.class, SelectFourActivity.class, SelectFiveActivity.class};

    /** Runs the main looper, letting Picasso's background thread work, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds, each advancing the looper 50 ms and sleeping 10 ms of real time
        // so Picasso's background thread can finish; that caps the wait at about one second of
        // sleep.
        for (int round = 0; round < 100 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Asserting here fails with a clear timeout instead of a cast error in the caller.
        assertTrue(done.getAsBoolean());
    }

    private static View showTab(MainActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.vpg_main)).setCurrentItem(position, false);
        // Idling runs the pending fragment work so the new page's view is attached.
        shadowOf(Looper.getMainLooper()).idle();
        // The root view lets callers also find views outside the grid, such as the ad frame.
        return activity.findViewById(GRIDS[position]).getRootView();
    }

    private static MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void startShowsFiveTabsTitledInOrder() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.vpg_main);
        assertEquals(5, pager.getAdapter().getCount());
        PagerTabStrip strip = (PagerTabStrip) pager.getChildAt(0);
        for (int i = 0; i < TITLES.length; i++) {
            showTab(activity, i);
            // The strip's middle text is the current page's title.
            assertEquals(TITLES[i], ((TextView) strip.getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void eachTabShowsItsDefaultsOnceAsRoundedCells() throws InterruptedException {
        // Both launches share one database, so the second proves the zero-count check stops a
        // second seeding; otherwise the counts would double.
        for (int launch = 0; launch < 2; launch++) {
            MainActivity activity = start();
            for (int i = 0; i < GRIDS.length; i++) {
                showTab(activity, i);
                RecyclerView grid = activity.findViewById(GRIDS[i]);
                assertEquals(ENDS[i], grid.getAdapter().getItemCount());
                ImageView cell = grid.getChildAt(0).findViewById(R.id.img_cell_wallpaper);
                waitFor(() -> cell.getDrawable() instanceof BitmapDrawable);
                Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
                // A transparent corner with an opaque centre shows the rounding was applied; this
                // relies on the asset's centre pixel being opaque.
                assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
                assertEquals(255, Color.alpha(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
            }
        }
    }

    @Test
    public void adFrameShowsOnlyWithNetwork() {
        for (int i = 0; i < AD_FRAMES.length; i++) {
            // Robolectric starts with a connected active network, so every frame is visible.
            assertEquals(View.VISIBLE, showTab(start(), i).findViewById(AD_FRAMES[i]).getVisibility());
        }
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes isNetworkAvailable return false; fresh activities are
        // started so each fragment checks again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (int i = 0; i < AD_FRAMES.length; i++) {
            assertEquals(View.GONE, showTab(start(), i).findViewById(AD_FRAMES[i]).getVisibility());
        }
    }

    @Test
    public void cellClickOpensItsTabsSelectActivity() {
        MainActivity activity = start();
        for (int i = 0; i < GRIDS.length; i++) {
            showTab(activity, i);
            RecyclerView grid = activity.findViewById(GRIDS[i]);
            // Position 1 is the second cell, seeded as _2.png because numbering starts at 1 in id
            // order.
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();

            // getNextStartedActivity removes the intent it returns, so each tab reads its own
            // click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(SELECTS[i].getName(), started.getComponent().getClassName());
            Bundle bundle = started.getBundleExtra(VNA_DATA);
            MainModel wallpaper = (MainModel) bundle.getSerializable(VNA_OBJ);
            assertTrue(wallpaper.getImgMain().endsWith("_2.png"));
        }
    }
}
