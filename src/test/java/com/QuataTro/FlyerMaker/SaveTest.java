/*
 * Robolectric tests that take the editor through adding one shape and pressing Save, then check
 * the PNG written to disk, the toast and the hand-off to ShareActivity. savedEditor is the common
 * starting point: it waits until the editor finishes, after which the static Save.fileTosave names
 * the file that was written. ShareActivity reads that same static, so one test clears it to null
 * to act as a process restart. The last test puts a plain file where the folder should be, so the
 * write fails.
 */
package com.QuataTro.FlyerMaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

public class SaveTest extends AppTest {

    /** The editor with one shape on it, after Save has run. */
    static MainActivity savedEditor() throws Exception {
        // Each test relies on the save ending with the editor finishing, whether or not the write
        // succeeds.
        MainActivity editor = editor();
        click(editor, R.id.shapesButton);
        // Tapping the first entry in the shapes list adds a shape, so the canvas has something to
        // save.
        EditorTest.tap((RecyclerView) editor.findViewById(R.id.shapesRecyclerView), 0);
        click(editor, R.id.saveButton);
        waitFor(editor::isFinishing);
        return editor;
    }

    @Test
    public void saveWritesTheCanvasAsAPngAndOpensShare() throws Exception {
        MainActivity editor = savedEditor();
        File file = Save.fileTosave;
        assertEquals(new File(Environment.getExternalStorageDirectory(), "FlyerMaker"), file.getParentFile());
        // The name is digits followed by .png, for example 12345.png.
        assertTrue(file.getName().matches("\\d+\\.png"));
        // A PNG file starts with 0x89 followed by the ASCII letters P, N and G.
        byte[] signature = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(signature);
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, signature);
        assertEquals("Successfully Saved", ShadowToast.getTextOfLatestToast());
        next(editor, ShareActivity.class);
    }

    @Test
    public void shareShowsAndSendsThePictureJustSaved() throws Exception {
        ShareActivity share = next(savedEditor(), ShareActivity.class);
        // The image may load after setup, so the test polls until a drawable is set.
        waitFor(() -> ((ImageView) share.findViewById(R.id.image)).getDrawable() != null);
        click(share, R.id.share);
        // The share button starts a chooser, and the send intent sits inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.QuataTro.FlyerMaker.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(Save.fileTosave.getName()));
    }

    @Test
    public void shareRestoredAfterTheProcessDiedClosesForNothingIsSaved() {
        // With no saved file recorded, a restored ShareActivity has nothing to show and must
        // finish.
        Save.fileTosave = null;
        assertTrue(Robolectric.buildActivity(ShareActivity.class).setup(new Bundle()).get().isFinishing());
    }

    @Test
    public void aSaveThatCannotWriteSaysWhyAndOpensNothing() throws Exception {
        // A file where the app's folder should be: the PNG cannot be written into it.
        new File(Environment.getExternalStorageDirectory(), "FlyerMaker").createNewFile();
        MainActivity editor = savedEditor();
        // The failure toast names the file that could not be written.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(Save.fileTosave.getName()));
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
