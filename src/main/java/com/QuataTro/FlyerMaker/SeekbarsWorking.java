/*
 * Wires the two seek bars kept as static fields on MainActivity. One sets the alpha of the
 * currently selected sticker, and the other sets the alpha of the effect image. Both run from 0 to
 * 255, the alpha range. AllSeekbarsWorking must be called after MainActivity has assigned
 * opacitySeekbar, effectsSeekbar, stickerView and effectImageView.
 */
package com.QuataTro.FlyerMaker;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.Toast;

import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.TextSticker;

public class SeekbarsWorking {
    Context context;

    public SeekbarsWorking(Context context){
        this.context = context;
    }

    public void AllSeekbarsWorking(){
        MainActivity.opacitySeekbar.setMax(255);
        // Progress starts at the maximum, 255, which is fully opaque.
        MainActivity.opacitySeekbar.setProgress(MainActivity.opacitySeekbar.getMax());
        // The listener is attached after the initial progress is set, so that set neither changes
        // a sticker nor shows the toast.
        MainActivity.opacitySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Text and drawable stickers are cast separately because each type has its own
                // setAlpha. Any other case, including no selection, only shows the toast, once per
                // progress change.
                if(MainActivity.stickerView.getCurrentSticker() instanceof TextSticker){
                    ((TextSticker) MainActivity.stickerView.getCurrentSticker()).setAlpha(i);
                    MainActivity.stickerView.invalidate();
                } else if (MainActivity.stickerView.getCurrentSticker() instanceof DrawableSticker){
                    ((DrawableSticker) MainActivity.stickerView.getCurrentSticker()).setAlpha(i);
                    MainActivity.stickerView.invalidate();
                } else {
                    Toast.makeText(context, "Select Sticker", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Progress 100 is set while the max is still the default 100; the max then grows to 255
        // and progress stays at 100, leaving the bar at about 39 percent.
        MainActivity.effectsSeekbar.setProgress(100);
        MainActivity.effectsSeekbar.setMax(255);
        MainActivity.effectsSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // There is no sticker check, so the effect image's alpha follows the bar whatever
                // is selected.
                MainActivity.effectImageView.setAlpha(i);
                MainActivity.effectImageView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
}
