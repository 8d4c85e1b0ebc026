/*
 * Creates a StartApp full-page interstitial for the given activity, requests it to load, then
 * immediately asks it to show it.
 */
package com.galberix.getalllicensedetails;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class IntAdsManager {

    public static void ShowIntAds(Activity context, String AdId) {
        StartAppAd startAppAd = new StartAppAd(context);
        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
        startAppAd.showAd();
    }
}
