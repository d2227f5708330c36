/*
 * Answers whether the device has a connected active network, and loads an interstitial ad that
 * shows itself once loaded. The activity given to the constructor is used only to build the ad;
 * the network check uses whatever Context it is passed.
 */
package cyralia.com.vna.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Helpers shared by the category tabs: the network check and the interstitial ad.
 */
public class FunctionCommon {

    private Activity mActivity;

    public FunctionCommon(Activity activity) {
        mActivity = activity;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, and && returns false before
        // isConnected is reached.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Requests an interstitial and shows it once it has loaded.
     */
    public void onShowInterstitial() {
        final InterstitialAd interstitialAd = new InterstitialAd(mActivity);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        // The listener is set before loadAd so the loaded callback has somewhere to go.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
