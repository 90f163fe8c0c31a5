/*
 * Shows the splash layout for a fixed eight seconds, then opens StartActivity and closes itself.
 * Meanwhile it starts loading an interstitial into the static splashAd, which StartActivity shows
 * if it has loaded. After that ad is dismissed, the listener loads a fresh one.
 */
package com.QuataTro.FlyerMaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class SplashActivity extends AppCompatActivity {
    public static InterstitialAd splashAd;
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        handler = new Handler();
        // The 8000 ms delay is the same whether or not the ad has loaded by then.
        handler.postDelayed(new StartActivityRunnable(), 8000);
        loadFBInterstitialAd();
    }

    /**
     * A splash left before its time starts no home screen.
     */
    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void loadFBInterstitialAd(){
        splashAd = new InterstitialAd(this, getString(R.string.fbInterstitial));
        splashAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading after a dismissal keeps a loaded ad ready for the next show.
                splashAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        splashAd.loadAd();
    }

    class StartActivityRunnable implements Runnable {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, StartActivity.class));
            // Finishing removes the splash from the back stack, so Back from the home screen does
            // not return here.
            finish();
        }

    }
}
