/*
 * Captures a view's drawing as a bitmap and writes it as a PNG into a folder under external
 * storage, with a progress dialog shown meanwhile. The bitmap is taken in the constructor on the
 * calling thread. doInBackground writes the file, records it in the static fileTosave and opens
 * ShareActivity. onPostExecute then shows the result message, asks the media scanner to index the
 * file, and finishes the calling activity, so context must be an Activity.
 */
package com.QuataTro.FlyerMaker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Save extends AsyncTask<Void, Void, String> {
    private View imageView;

    Context context;
    /**
     * It is static and set before the write, so it names the newest file even when the write
     * fails.
     */
    public static File fileTosave;
    private ProgressDialog progressDialog;
    private Bitmap imageToSave;

    public Save(View imageView, Context context){
        this.context = context;
        this.imageView = imageView;
        // The capture happens here, before execute, because views may only be touched on the main
        // thread; doInBackground only compresses this bitmap.
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();
        imageToSave = imageView.getDrawingCache();
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = new File(path + File.separator + context.getResources().getString(R.string.fileName));
        if (!dir.exists()){
            dir.mkdir();
        }
        // The name is the current time in milliseconds plus .png, so each save gets a new name.
        File file = new File(dir, System.currentTimeMillis() +".png");
        fileTosave = file;
        FileOutputStream outputStream = null;

        try {

            outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            imageToSave.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            Intent intent = new Intent(context, ShareActivity.class);
            context.startActivity(intent);

            return "Successfully Saved";
        } catch (IOException e){
            // On failure, the exception message becomes the toast text, and ShareActivity is not
            // opened.
            return e.getMessage();
        }
    }



    @Override
    protected void onPostExecute(String messege) {
        progressDialog.dismiss();
        Toast.makeText(imageView.getContext(), messege, Toast.LENGTH_SHORT).show();
        // The broadcast asks the media scanner to index the new file so gallery apps can list it.
        imageView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileTosave)));
        // Disabling the cache releases the captured bitmap; this happens only after the PNG has
        // been written.
        imageView.setDrawingCacheEnabled(false);
        ((Activity)context).finish();
    }
}
