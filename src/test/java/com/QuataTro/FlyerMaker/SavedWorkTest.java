/*
 * Tests for the saved-works screens. They check that SaveWork shows the PNGs in the FlyerMaker
 * folder as a grid, and that ShowSave opens a tapped picture, shares it and deletes it only after
 * confirmation. savedPicture writes real PNG files into that folder. savedWorks opens the grid
 * through the start screen's button, and grid forces a layout so that view holders exist. The
 * statics SaveWork.files and SaveWork.pos carry the listed files and the tapped index from the
 * grid to ShowSave. The tests set these statics to null to act as a restarted process.
 */
package com.QuataTro.FlyerMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SavedWorkTest extends AppTest {

    /**
     * Creates the folder if it is missing and writes a blank 8 by 8 PNG with the given name. The
     * quality of 100 has no effect because PNG is lossless.
     */
    static File savedPicture(String name) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "FlyerMaker");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Builds SaveWork from the intent the start screen actually launched, so its extras match real
     * navigation. It returns the controller so that a test can pause and resume the grid.
     */
    static ActivityController<SaveWork> savedWorks() {
        StartActivity start = launch();
        click(start, R.id.saved);
        return Robolectric.buildActivity(SaveWork.class, shadowOf(start).getNextStartedActivity()).setup();
    }

    static RecyclerView grid(SaveWork saveWork) {
        RecyclerView grid = saveWork.findViewById(R.id.recylerView);
        // Without a measure and a layout at a real size, RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    @Test
    public void savedWorksListsTheSavedPicturesAndOpensTheTappedOne() throws Exception {
        savedPicture("1.png");
        savedPicture("2.png");
        SaveWork saveWork = savedWorks().get();
        RecyclerView grid = grid(saveWork);
        // The grid lays pictures out in two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());

        // Tapping position 1 opens the second picture, and its index is kept in SaveWork.pos.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, SaveWork.pos);
        ShowSave show = next(saveWork, ShowSave.class);
        ImageView image = show.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void showSavedRestoredAfterTheProcessDiedGoesBackToTheGridThatOpensIt() throws Exception {
        savedPicture("1.png");
        // A new process, restored straight into the screen: neither home nor the grid has run.
        StartActivity.interstitialAd = null;
        SaveWork.files = null;
        assertTrue(Robolectric.buildActivity(ShowSave.class).setup(new Bundle()).get().isFinishing());
        // A SaveWork built without an intent still reads the folder, so its first cell opens the
        // picture.
        SaveWork saveWork = Robolectric.buildActivity(SaveWork.class).setup(new Bundle()).get();
        grid(saveWork).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShowSave show = next(saveWork, ShowSave.class);
        ImageView image = show.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void savedWorksWithNoFolderIsEmpty() {
        // With no folder, the grid never gets an adapter.
        assertNull(grid(savedWorks().get()).getAdapter());
    }

    @Test
    public void showSavedSharesAndDeletesAfterConfirming() throws Exception {
        savedPicture("1.png");
        savedPicture("2.png");
        ActivityController<SaveWork> saveWork = savedWorks();
        grid(saveWork.get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShowSave show = next(saveWork.get(), ShowSave.class);
        // Pausing now lets the resume at the end run the grid's resume step, and the final count
        // checks that step after the delete.
        saveWork.pause();
        // Position 0 was tapped, so files[0] is the picture on screen.
        File shown = SaveWork.files[0];

        click(show, R.id.share);
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.QuataTro.FlyerMaker.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(shown.getName()));

        // Delete first shows a confirmation layout; answering no hides it and leaves both the file
        // and the screen in place.
        click(show, R.id.del);
        assertTrue(shown(show.findViewById(R.id.deleteWorkLayout)));
        click(show, R.id.deleteNo);
        assertFalse(shown(show.findViewById(R.id.deleteWorkLayout)));
        assertTrue(shown.exists());
        assertFalse(show.isFinishing());

        click(show, R.id.del);
        // Confirming removes the file and closes ShowSave.
        click(show, R.id.deleteYes);
        assertFalse(shown.exists());
        assertTrue(show.isFinishing());
        saveWork.resume();
        // Of the two pictures, one remains in the resumed grid.
        assertEquals(1, grid(saveWork.get()).getAdapter().getItemCount());
    }
}
