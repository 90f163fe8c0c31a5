/*
 * Shows a full-width dialog that asks for text and, on OK, places that text on the shared sticker
 * canvas as a centered text sticker. A new TextSticker is stored in MainActivity.textSticker when
 * the dialog opens, so the static field is replaced even if the user then cancels. With non-empty
 * input, OK sets the sticker's text and alignment, sizes it, adds it to MainActivity.stickerView,
 * and redraws the canvas. It then closes the dialog and lets ManageAllVisibilites update the
 * visible panels.
 */
package com.QuataTro.FlyerMaker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.xiaopo.flying.logoSticker.TextSticker;

public class AddTextWorkings {

    Context context;
    ManageAllVisibilites manageAllVisibilites;

    public AddTextWorkings(Context context) {
        manageAllVisibilites = new ManageAllVisibilites(context);
        this.context = context;
    }

    public void textDialog(){
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.text_dialog);
        final EditText editText = dialog.findViewById(R.id.editText);
        TextView ok = dialog.findViewById(R.id.button2);
        TextView cancel = dialog.findViewById(R.id.button);
        // This is written to the static field before any input is read, so any code reading
        // MainActivity.textSticker from here on gets this sticker with no text set.
        MainActivity.textSticker = new TextSticker(context);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        MainActivity.textSticker.setDrawable(drawable);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exact empty string is refused, so input made only of spaces still
                // becomes a sticker.
                if (editText.getText().toString().equals("")){
                    Toast.makeText(context, "No Input", Toast.LENGTH_SHORT).show();
                } else {
                    MainActivity.textSticker.setText(editText.getText().toString());
                    MainActivity.textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    // This runs after the text and alignment are set, so it acts on the entered
                    // string.
                    MainActivity.textSticker.resizeText();
                    MainActivity.stickerView.addSticker(MainActivity.textSticker);
                    MainActivity.stickerView.invalidate();
                    dialog.dismiss();
                    manageAllVisibilites.textDialogVisibility();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Touching outside does not close the dialog; only OK with text, Cancel or the back key
        // do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The transparent window background and the translucent theme leave only the layout's own
        // drawing visible over the editor.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }
}
