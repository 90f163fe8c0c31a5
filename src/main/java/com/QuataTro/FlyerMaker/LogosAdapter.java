/*
 * Binds Logos_Items to grid cells that show images loaded through Glide. It inflates the same cell
 * layout as ColorAdapter, but it hands each item's int to Glide instead of using it as a color.
 * itemList is public, and getItemCount reads its current size on each call.
 */
package com.QuataTro.FlyerMaker;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class LogosAdapter extends RecyclerView.Adapter<LogosAdapter.MyViewHolder> {
    public List<Logos_Items> itemList;

    public LogosAdapter(List<Logos_Items> itemList){
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bg_items, parent, false));
    }

    @Override
    public void onBindViewHolder(final LogosAdapter.MyViewHolder holder, final int position) {
        // The background is reset to transparent so the cell shows only the loaded image.
        holder.mImageView.setBackgroundColor(Color.TRANSPARENT);
        // Glide treats an int as a drawable resource id. It loads the image off the main thread
        // into the view, tied to that view's context lifecycle.
        Glide.with(holder.mImageView.getContext())
                .load(itemList.get(position).getLogos())
                .into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public MyViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.loadImage);
        }
    }
}
