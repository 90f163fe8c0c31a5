/*
 * RecyclerView adapter that lists font entries, each row showing its text in that entry's font
 * loaded from app assets. The holder finds the row's TextView once, and each bind only swaps its
 * typeface by position.
 */
package com.QuataTro.FlyerMaker.Fonts_Working;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuataTro.FlyerMaker.R;

import java.util.List;

public class FontsAdapter  extends RecyclerView.Adapter<FontsAdapter.MyViewHolder> {
    /**
     * Kept by reference, so the row count always follows this list's current size.
     */
    public List<Fonts_Items> itemList;

    public FontsAdapter(List<Fonts_Items> itemList)
    {
        this.itemList = itemList;
    }

    @Override
    public FontsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing parent gives correct layout params, while false leaves attaching to
        // RecyclerView.
        View inflatedView = layoutInflater.inflate(R.layout.fonts_items, parent, false);
        return new FontsAdapter.MyViewHolder(inflatedView);
    }

    /**
     * A fresh Typeface is built from the asset path on every bind.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Preview each font by applying the asset typeface to the row's text
        holder.mTextView.setTypeface(Typeface.createFromAsset(holder.mTextView.getContext().getAssets(), itemList.get(position).getFont()));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.fontTextView);
        }
    }
}
