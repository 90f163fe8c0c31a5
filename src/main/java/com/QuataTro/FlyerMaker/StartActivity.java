/*
 * Home screen: shows a banner ad, shows the splash's interstitial if it has loaded, starts loading
 * its own interstitial into the static interstitialAd that ShowSave may show, and asks for storage
 * permissions. Share, Saved and Create are public methods that take a View, the signature used for
 * click handlers named in a layout. Each one starts a single intent.
 */
package com.QuataTro.FlyerMaker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class StartActivity extends AppCompatActivity {
    public static InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        AdView adView = new AdView(this, getString(R.string.fbBanner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adLayout = findViewById(R.id.fbAdLayout);
        adLayout.addView(adView);
        adView.loadAd();

        // SplashActivity creates splashAd; a launch that skips the splash, as when the system
        // restores a killed process straight into this screen, has none.
        if (SplashActivity.splashAd != null && SplashActivity.splashAd.isAdLoaded()){
            SplashActivity.splashAd.show();
        }

        // Each onCreate assigns a new ad object to interstitialAd, replacing any earlier one.
        fbAdWorking();
        permissionManagement();

    }

    private void permissionManagement() {
        // Read access is requested only inside the write branch, and only when
        // Utility.checkPermissionContects returns true for write; if write is already granted,
        // nothing is requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            if (Utility.checkPermissionContects(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    Utility.checkPermissionContects(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        }
    }

    private void fbAdWorking(){
        interstitialAd = new InterstitialAd(this, getString(R.string.fbInterstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading after a dismissal leaves a loaded ad ready for the next time ShowSave
                // opens.
                interstitialAd.loadAd();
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
        interstitialAd.loadAd();
    }

    public void Share(View view) {
        // ACTION_VIEW hands the store link to whatever app handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Example+Developer")));
    }

    public void Saved(View view) {
        // Opens the grid of saved images.
        startActivity(new Intent(this, SaveWork.class));
    }

    public void Create(View view) {
        // Opens the editor screen.
        startActivity(new Intent(this, MainActivity.class));
    }
}
