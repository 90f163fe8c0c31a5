package com.QuataTro.FlyerMaker;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Opened by Save once the PNG is written: shows Save.fileTosave and shares it.
 */
public class ShareActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // A process restored straight into this screen has no picture to show or share.
        if (Save.fileTosave == null) {
            finish();
            return;
        }

        Glide.with(this)
                .load(Save.fileTosave)
                .into((ImageView) findViewById(R.id.image));
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowSave.share(ShareActivity.this, Save.fileTosave);
            }
        });
    }
}
