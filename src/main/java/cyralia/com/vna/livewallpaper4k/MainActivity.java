package cyralia.com.vna.livewallpaper4k;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import cyralia.com.vna.adapter.FragmentAdapter;

/**
 * The launcher: the five wallpaper categories as the pages of one pager, under their tab titles.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager vpgMain = findViewById(R.id.vpg_main);
        vpgMain.setAdapter(new FragmentAdapter(getSupportFragmentManager(), 5));
    }
}
