/*
 * Binds a list of Logos_Items to grid cells that each show a plain color instead of an image. Each
 * item's int is used as a packed ARGB color for the cell's background.
 */
package com.QuataTro.FlyerMaker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {
    List<Logos_Items> itemList;


    public ColorAdapter(List<Logos_Items> itemList){
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ColorAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorAdapter.MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bg_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorAdapter.MyViewHolder holder, final int position) {
        // The bitmap is cleared so the cell shows only the background color.
        holder.mImageView.setImageBitmap(null);
        // The int is read as a packed color; for example, 0xFFFF0000 gives opaque red.
        holder.mImageView.setBackgroundColor(itemList.get(position).getLogos());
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
