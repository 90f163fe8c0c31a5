/*
 * Shows each entry of a File array as an image cell, and Glide decodes each file for display.
 */
package com.QuataTro.FlyerMaker;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;

public class SaveAdapter extends RecyclerView.Adapter<SaveHolder> {

    File[] files;
    Context context;

    public SaveAdapter(File[] files, Context context){
        this.files = files;
        this.context = context;
    }

    @NonNull
    @Override
    public SaveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.save_item, parent, false);
        return new SaveHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SaveHolder holder, final int position) {
        // Glide loads straight from the File and decodes it off the main thread, so large saved
        // PNGs do not block scrolling.
        Glide.with(context)
                .load(files[position])
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        int temp;
        // A null array makes length throw; the catch turns that into zero items, so the grid shows
        // as empty.
        try {
            temp = files.length;
        } catch (Exception e) {
            temp = 0;
            Log.d("ex", "exception");
        }
        return temp;
    }
}
