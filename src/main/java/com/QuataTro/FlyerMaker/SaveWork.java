/*
 * Lists the saved-images folder in a two-column grid and publishes that listing in the static
 * files, which ShowSave reads together with pos. Both onCreate and onResume list the folder.
 * onResume runs after onCreate and again on every return to this screen, so a file deleted in
 * ShowSave drops out of the grid when the user comes back.
 */
package com.QuataTro.FlyerMaker;

import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;

public class SaveWork extends AppCompatActivity {
    RecyclerView recyclerView;
    public static File[] files;
    /**
     * This is the index into files of the image that ShowSave opens.
     */
    public static int pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_work);

        AdView adView = new AdView(this, getString(R.string.fbBanner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adLayout = findViewById(R.id.fbAdLayout);
        adLayout.addView(adView);
        adView.loadAd();




        recyclerView = findViewById(R.id.recylerView);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        // This is the same folder Save writes to: the external storage root plus the fileName
        // string.
        String path = Environment.getExternalStorageDirectory().toString() + "/" + getResources().getString(R.string.fileName);
        File directory = new File(path);
        if (directory.exists()){
            files = directory.listFiles();
            // listFiles returns null on an I/O error, in which case no adapter is set here.
            if (files!=null){
                SaveAdapter saveAdapter = new SaveAdapter(files, this);
                recyclerView.setAdapter(saveAdapter);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String path = Environment.getExternalStorageDirectory().toString() + "/" + getResources().getString(R.string.fileName);
        File directory = new File(path);
        if (directory.exists()){
            // There is no null check here; SaveAdapter's getItemCount turns a null array into zero
            // items.
            files = directory.listFiles();
            SaveAdapter saveAdapter = new SaveAdapter(files, this);
            recyclerView.setAdapter(saveAdapter);
        }
    }
}
