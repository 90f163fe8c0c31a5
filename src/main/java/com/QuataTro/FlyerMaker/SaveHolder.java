package com.QuataTro.FlyerMaker;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One cell of the saved-work grid; a tap opens its picture in ShowSave.
 */
public class SaveHolder extends RecyclerView.ViewHolder {
    ImageView imageView;

    public SaveHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.saveImage);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ShowSave reads pos as the index into SaveWork.files.
                SaveWork.pos = getAdapterPosition();
                view.getContext().startActivity(new Intent(view.getContext(), ShowSave.class));
            }
        });
    }
}
