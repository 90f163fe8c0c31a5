/*
 * Full-screen view of one saved image, chosen by SaveWork.files and SaveWork.pos, with delete and
 * share actions. onCreate may show the home screen's interstitial, then loads the file with Glide.
 * Clicks pass through onClick either to an in-layout delete confirmation or to the static share
 * helper, which sends the file through a FileProvider content URI. Confirming a delete removes the
 * file and closes the screen, and SaveWork lists the folder again on resume.
 */
package com.QuataTro.FlyerMaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;

public class ShowSave extends AppCompatActivity implements View.OnClickListener {
    ImageView imageView;
    TextView del, share;
    RelativeLayout deleteLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_save);

        AdView adView = new AdView(this, getString(R.string.fbBanner), AdSize.BANNER_HEIGHT_90);
        LinearLayout adLayout = findViewById(R.id.fbAdLayout);
        adLayout.addView(adView);
        adView.loadAd();

        imageView = findViewById(R.id.image);
        del = findViewById(R.id.del);
        share = findViewById(R.id.share);
        deleteLayout = findViewById(R.id.deleteWorkLayout);
        // A process restored straight into this screen has no listing: go back to the grid, which
        // lists the folder again. StartActivity.interstitialAd exists only once home has run. The
        // image loads whether or not the ad is shown.
        if (SaveWork.files == null) {
            finish();
            return;
        }
        // Both branches load the same image; only this one also shows the ad.
        if (StartActivity.interstitialAd != null && StartActivity.interstitialAd.isAdLoaded()){
            StartActivity.interstitialAd.show();
            Glide.with(this)
                    .load(SaveWork.files[SaveWork.pos])
                    .into(imageView);
        } else {
            Glide.with(this)
                    .load(SaveWork.files[SaveWork.pos])
                    .into(imageView);
        }
        del.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is compared by identity with the two fields set in onCreate.
        if (view==del){
            delDialog();
        } else if (view==share){
            share(this, SaveWork.files[SaveWork.pos]);
        }
    }

    /**
     * Sends the file through the chooser; ShareActivity shares the picture just saved the same way.
     */
    static void share(Activity activity, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "My Logo");
        intent.putExtra(Intent.EXTRA_TEXT, "Checkout my new Logo");
        // The authority is the package name plus ".provider" and must match a provider declared
        // for the app. The file must also lie under a path that provider exposes, or getUriForFile
        // throws IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider",
                file));
        intent.setType("image/png");
        // This grants the receiving app read access to this one URI for this send.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "send"));
    }

    private void delDialog() {
        // The confirmation is an overlay in the same layout, not a dialog, and its listeners are
        // set again each time it opens, replacing the earlier ones.
        deleteLayout.setVisibility(View.VISIBLE);
        // This local del shadows the field; it is the confirm button inside the overlay.
        TextView del = findViewById(R.id.deleteYes);
        TextView cancel = findViewById(R.id.deleteNo);

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveWork.files[SaveWork.pos].delete();
                // finish returns to SaveWork, whose onResume lists the folder again.
                finish();
                deleteLayout.setVisibility(View.GONE);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteLayout.setVisibility(View.GONE);
            }
        });
    }
}
