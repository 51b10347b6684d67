// Stand-in for Google Mobile Ads' InterstitialAd (no registry here serves that SDK, and an ad service is not
// rebuilt): there is no ad server here, so every load reports to its callback that no ad was loaded.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Reports failure at once, within load(); the SDK calls back asynchronously after a
        // network request.
        callback.onAdFailedToLoad(new LoadAdError("No ad server here: no ad loaded for " + adUnitId));
    }

    public abstract void show(Activity activity);
}
