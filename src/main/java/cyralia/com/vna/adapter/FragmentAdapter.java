/*
 * Feeds a view pager five fixed tabs: getItem builds a new fragment for positions 0 to 4, and
 * getPageTitle returns the label for the same positions. getCount reports whatever page count the
 * caller passed in. As a FragmentStatePagerAdapter, pages scrolled away may be destroyed with
 * their state saved, and getItem is called again to rebuild them.
 */
package cyralia.com.vna.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cyralia.com.vna.livewallpaper4k.FragmentFive;
import cyralia.com.vna.livewallpaper4k.FragmentFour;
import cyralia.com.vna.livewallpaper4k.FragmentOne;
import cyralia.com.vna.livewallpaper4k.FragmentThree;
import cyralia.com.vna.livewallpaper4k.FragmentTwo;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Returned unchanged by getCount, so it sets how many positions the pager asks getItem and
     * getPageTitle for.
     */
    private int pageNumber;

    public FragmentAdapter(FragmentManager fm, int pageNumber) {
        super(fm);
        this.pageNumber = pageNumber;
    }

    @Override
    public Fragment getItem(int position) {

        // A position outside 0 to 4 matches no case and returns this null.
        Fragment fragment = null;

        switch (position){

            case 0:
                fragment = new FragmentOne();
                break;

            case 1:
                fragment = new FragmentTwo();
                break;

            case 2:
                fragment = new FragmentThree();
                break;

            case 3:
                fragment = new FragmentFour();
                break;

            case 4:
                fragment = new FragmentFive();
                break;

        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Positions line up with getItem, so position 2 gives both FragmentThree and the pet
        // title.
        String strTitle = null;

        switch (position){

            case 0:
                strTitle = "Trend Wallpapers";
                break;

            case 1:
                strTitle = "Cutout Wallpapers";
                break;

            case 2:
                strTitle = "Pet Wallpapers";
                break;

            case 3:
                strTitle = "Inspirational Wallpapers";

                break;

            case 4:
                strTitle = "Film Wallpapers";
                break;

        }

        return strTitle;
    }

    @Override
    public int getCount() {
        return pageNumber;
    }
}
