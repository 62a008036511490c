/*
 * Stand-in for the AppBrain ad SDK, which no registry serves. It shows no ad: show reports the
 * interstitial done at once and returns false, so the app goes on as it would after an ad.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class InterstitialBuilder {

    private Runnable onDoneCallback;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public InterstitialBuilder setOnDoneCallback(Runnable onDoneCallback) {
        this.onDoneCallback = onDoneCallback;
        return this;
    }

    /**
     * The activity is ignored here, whereas AppBrain finishes it when the interstitial closes.
     */
    public InterstitialBuilder setFinishOnExit(Activity activity) {
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        return this;
    }

    /** Returns whether an ad was shown: never, here. */
    public boolean show(Context context) {
        if (onDoneCallback != null) {
            onDoneCallback.run();
        }
        return false;
    }
}
