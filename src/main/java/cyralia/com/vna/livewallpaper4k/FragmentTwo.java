/*
 * Shows the second category's wallpapers from the local database in a two-column grid under a
 * banner ad, and opens SelectTwoActivity for a tapped item. onCreateView finds the views, then
 * onGetForWidget builds the database, helper and preference objects, requests the banner, seeds
 * default rows when the table is empty, shows or hides the ad frame by network state, and hands
 * off to onFillData to bind the grid. Click positions are looked up in mArrWallpapers, the list
 * passed to the adapter. onDestroyView releases the banner.
 */
package cyralia.com.vna.livewallpaper4k;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import cyralia.com.vna.adapter.MainAdapter;
import cyralia.com.vna.common.FunctionCommon;
import cyralia.com.vna.model.MainModel;
import cyralia.com.vna.mydatabase.DbWallpaper;
import cyralia.com.vna.mydatabase.PreferenceData;
import cyralia.com.vna.util.SpacesItemDecoration;

import java.util.ArrayList;

import static cyralia.com.vna.common.VariableCommon.VNA_DATA;
import static cyralia.com.vna.common.VariableCommon.VNA_OBJ;

/**
 * The "Cutout Wallpapers" tab (pager position 1). It shows a two-column grid from the local
 * database, with a banner ad, and opens SelectTwoActivity on click.
 */
public class FragmentTwo extends Fragment implements MainAdapter.ItemClickListener{

    private RecyclerView mRcvWallpaper;
    private FrameLayout mFrmAds;

    private DbWallpaper mData;
    private PreferenceData mPreData;
    private FunctionCommon mFunctionCommon;
    private AdView mAdView;

    private ArrayList<MainModel> mArrWallpapers;
    private MainAdapter mAdapterMain;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);

        mRcvWallpaper = view.findViewById(R.id.rcv_main_wallpaper_two);
        mFrmAds = view.findViewById(R.id.frm_main_ads_two);
        mAdView = view.findViewById(R.id.ads_view_main_two);

        // Must run after the lookups above, because it reads mAdView and mFrmAds.
        onGetForWidget();

        return view;
    }

    @Override
    public void onDestroyView() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroyView();
    }

    private void onGetForWidget() {
        mData = new DbWallpaper(getActivity());
        mFunctionCommon = new FunctionCommon(getActivity());
        mPreData = new PreferenceData(getActivity());

        onAdsView();

        //Create Default Wallpaper
        if (mData.countWallpaperTwo() == 0) {
            // Seeding only when the count is zero keeps later launches from adding the defaults
            // again.
            mData.createWallpaperDefaultTwo();
        }

        //Check Network
        if (mFunctionCommon.isNetworkAvailable(getActivity())) {
            mFrmAds.setVisibility(View.VISIBLE);

            // The slide-in runs only on the branch where the ad frame has just been made visible.
            Animation animationAds = AnimationUtils.loadAnimation(getActivity(), R.anim.silde_right);
            mFrmAds.startAnimation(animationAds);

        } else {
            mFrmAds.setVisibility(View.GONE);
        }

        onFillData();
    }

    private void onFillData() {
        //Get Data
        mArrWallpapers = mData.getAllWallpaperTwo();
        mAdapterMain = new MainAdapter(getActivity(), mArrWallpapers);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.main_spacing_common);
        // Each cell gets the spacing on all four sides, so two neighbouring cells sit twice apart:
        // with 8 px, columns are 16 px apart and 8 px from the edges.
        mRcvWallpaper.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRcvWallpaper.setLayoutManager(gridLayoutManager);
        mAdapterMain.setClickListener(this);
        mRcvWallpaper.setAdapter(mAdapterMain);
    }

    @Override
    public void onItemClick(View view, int iPosition) {

        Intent intentSelect = new Intent(getActivity(), SelectTwoActivity.class);

        // iPosition comes from the adapter and must lie within mArrWallpapers, which onFillData
        // filled before the listener was set.
        MainModel wallpaperModel = mArrWallpapers.get(iPosition);
        Bundle bundleSelect = new Bundle();
        // MainModel travels as Serializable. SelectTwoActivity must read the VNA_DATA bundle
        // first, then VNA_OBJ.
        bundleSelect.putSerializable(VNA_OBJ, wallpaperModel);

        intentSelect.putExtra(VNA_DATA, bundleSelect);
        startActivity(intentSelect);
        // The interstitial is requested after the detail activity has been started.
        mFunctionCommon.onShowInterstitial();

    }

    private void onAdsView() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
