// Stand-in for Google Mobile Ads' LoadAdError (no registry here serves that SDK): why no ad was loaded.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
