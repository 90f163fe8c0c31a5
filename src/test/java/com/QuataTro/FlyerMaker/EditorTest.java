/*
 * Drives the editor through its buttons and list rows as a user would, starting each test from the
 * home screen's Create. It checks the results on the static views and on the selected sticker, and
 * uses Robolectric shadows and reflection to inspect drawables and paint. The helpers read
 * expected values from the same adapters the editor uses, so the tests hold whatever the colour
 * and drawable arrays contain.
 */
package com.QuataTro.FlyerMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.TextSticker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

public class EditorTest extends AppTest {

    /** Taps a row of a list, once the list has been laid out on screen. */
    static void tap(RecyclerView list, int position) {
        // Idling 100 ms lets a just-shown list lay out its rows; before that, the view holder
        // lookup finds nothing to click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(list.isShown());
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.performClick());
    }

    /**
     * All three colour lists are built from the same array, so the background list's entry at an
     * index is also the text and logo colour at that index.
     */
    static int color(int position) {
        return ((ColorAdapter) MainActivity.bgColorsRecyclerView.getAdapter()).itemList.get(position).getLogos();
    }

    static int drawable(RecyclerView list, int position) {
        return ((LogosAdapter) list.getAdapter()).itemList.get(position).getLogos();
    }

    /**
     * Robolectric records which resource id a drawable was made from, which lets the tests compare
     * images by id.
     */
    static int shownResource(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the dialog so a test can type into it again while it stays open after a rejected
     * entry.
     */
    static Dialog typeText(MainActivity editor, String text) {
        click(editor, R.id.textButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(R.id.button2).performClick();
        return dialog;
    }

    static Paint paint(TextSticker sticker) throws Exception {
        // TextSticker keeps its paint private; reflection exposes the paint whose colour, typeface
        // and shadow the editor changes.
        Field paint = TextSticker.class.getDeclaredField("paint");
        paint.setAccessible(true);
        return (Paint) paint.get(sticker);
    }

    @Test
    public void backgroundTakesATappedColourBackgroundOrGradient() {
        MainActivity editor = editor();
        ImageView background = editor.findViewById(R.id.backgroundImageView);
        click(editor, R.id.bgButton);
        assertTrue(shown(MainActivity.bgOptionsLayout));
        // Opening the background options shows only the option row; the colour strip waits for its
        // own button.
        assertFalse(shown(MainActivity.bgColorsLayout));

        click(editor, R.id.bgColorsButton);
        tap(MainActivity.bgColorsRecyclerView, 2);
        assertEquals(color(2), ((ColorDrawable) background.getDrawable()).getColor());

        click(editor, R.id.bgBackgroundsButton);
        // Opening one background sub-panel hides the one shown before it.
        assertFalse(shown(MainActivity.bgColorsLayout));
        tap(MainActivity.bgRecyclerView, 1);
        assertEquals(drawable(MainActivity.bgRecyclerView, 1), shownResource(background));

        click(editor, R.id.bgGradientsButton);
        tap(MainActivity.bgGradientRecyclerView, 0);
        assertEquals(drawable(MainActivity.bgGradientRecyclerView, 0), shownResource(background));
    }

    @Test
    public void everyLogoCategoryShowsItsOwnListAndATappedLogoBecomesASticker() {
        MainActivity editor = editor();
        click(editor, R.id.logosButton);
        assertTrue(shown(MainActivity.logosCategoriesLayout));
        assertFalse(shown(MainActivity.logosRecyclerViewLayout));

        // The category buttons share one parent and the lists share another, in the same order, so
        // button i must show list i and no other; there are 19 of each.
        LinearLayout buttons = (LinearLayout) editor.findViewById(R.id.alphabetButton).getParent();
        LinearLayout lists = MainActivity.logosRecyclerViewLayout;
        assertEquals(19, buttons.getChildCount());
        for (int i = 0; i < 19; i++) {
            buttons.getChildAt(i).performClick();
            for (int j = 0; j < 19; j++) {
                // isShown also checks the parents, so a list counts as shown only while its whole
                // panel is visible.
                assertEquals(i == j, lists.getChildAt(j).isShown());
            }
        }
        RecyclerView transports = MainActivity.transportsRecyclerView;
        // Transports is the last category clicked in the loop, so its list is the one on screen.
        tap(transports, 1);
        DrawableSticker sticker = (DrawableSticker) MainActivity.stickerView.getCurrentSticker();
        assertEquals(drawable(transports, 1), shadowOf(sticker.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTappedShapeBecomesASticker() {
        MainActivity editor = editor();
        click(editor, R.id.shapesButton);
        assertTrue(shown(MainActivity.shapesLayout));
        RecyclerView shapes = editor.findViewById(R.id.shapesRecyclerView);
        tap(shapes, 2);
        DrawableSticker sticker = (DrawableSticker) MainActivity.stickerView.getCurrentSticker();
        assertEquals(drawable(shapes, 2), shadowOf(sticker.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void textIsAddedOnlyWhenTyped() {
        MainActivity editor = editor();
        // Empty text shows a toast and keeps the dialog open without adding a sticker.
        Dialog dialog = typeText(editor, "");
        assertEquals("No Input", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(MainActivity.stickerView.getCurrentSticker());

        ((EditText) dialog.findViewById(R.id.editText)).setText("Flyer");
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        // Confirmed text becomes the selected sticker and opens the text options.
        assertSame(MainActivity.textSticker, MainActivity.stickerView.getCurrentSticker());
        assertTrue(shown(MainActivity.textOptionsLayout));
    }

    @Test
    public void theTextRowColoursStylesAndShadowsTheSelectedText() throws Exception {
        MainActivity editor = editor();
        typeText(editor, "Flyer");
        Paint paint = paint(MainActivity.textSticker);

        click(editor, R.id.textColorsButton);
        tap(MainActivity.textColorsRecyclerView, 3);
        assertEquals(color(3), paint.getColor());

        click(editor, R.id.textStyleButton);
        // Before any font is chosen, the paint has no typeface set.
        assertNull(paint.getTypeface());
        tap(MainActivity.textStylesRecyclerView, 1);
        assertNotNull(paint.getTypeface());

        click(editor, R.id.textShadowButton);
        assertTrue(shown(MainActivity.textShadowLayout));
        ((SeekBar) editor.findViewById(R.id.textShadowSeekbar)).setProgress(50);
        // The shadow radius is progress / 5, so 50 gives 10.
        assertEquals(10f, shadowOf(paint).getShadowRadius(), 0.01f);
    }

    @Test
    public void aTappedEffectCoversTheBackgroundAtTheSeekbarsAlpha() {
        MainActivity editor = editor();
        click(editor, R.id.effectsButton);
        tap(MainActivity.effectsRecyclerView, 1);
        assertEquals(drawable(MainActivity.effectsRecyclerView, 1), shownResource(MainActivity.effectImageView));
        MainActivity.effectsSeekbar.setProgress(200);
        // The effects bar's progress is used directly as the overlay's image alpha.
        assertEquals(200, MainActivity.effectImageView.getImageAlpha());
    }

    @Test
    public void aTappedColourTintsTheSelectedLogo() {
        MainActivity editor = editor();
        click(editor, R.id.shapesButton);
        tap((RecyclerView) editor.findViewById(R.id.shapesRecyclerView), 0);
        click(editor, R.id.colorsButton);
        assertTrue(shown(MainActivity.logoscolorsLayout));
        tap((RecyclerView) editor.findViewById(R.id.logosColorsRecyclerView), 4);
        DrawableSticker sticker = (DrawableSticker) MainActivity.stickerView.getCurrentSticker();
        // The tint must be an SRC_ATOP filter of the tapped colour.
        assertEquals(new PorterDuffColorFilter(color(4), PorterDuff.Mode.SRC_ATOP), sticker.getDrawable().getColorFilter());
    }

    @Test
    public void opacityFadesTheSelectedStickerOrAsksForOne() {
        MainActivity editor = editor();
        click(editor, R.id.opacityButton);
        assertTrue(shown(MainActivity.opacityLayout));
        MainActivity.opacitySeekbar.setProgress(120);
        // With nothing selected, moving the opacity bar only shows a toast.
        assertEquals("Select Sticker", ShadowToast.getTextOfLatestToast());

        click(editor, R.id.shapesButton);
        tap((RecyclerView) editor.findViewById(R.id.shapesRecyclerView), 0);
        MainActivity.opacitySeekbar.setProgress(90);
        // Once a shape is selected, the bar's progress becomes its drawable's alpha.
        assertEquals(90, ((DrawableSticker) MainActivity.stickerView.getCurrentSticker()).getDrawable().getAlpha());
    }

    @Test
    public void doneClosesEveryOpenPanel() {
        MainActivity editor = editor();
        click(editor, R.id.logosButton);
        click(editor, R.id.alphabetButton);
        click(editor, R.id.doneButton);
        // The alphabet list is checked directly because it was the list open before done was
        // tapped.
        View[] panels = {MainActivity.bgOptionsLayout, MainActivity.logosCategoriesLayout, MainActivity.alphabetRecyclerView,
                MainActivity.shapesLayout, MainActivity.textOptionsLayout, MainActivity.effectsLayout,
                MainActivity.logoscolorsLayout, MainActivity.opacityLayout};
        for (View panel : panels) {
            assertFalse(panel.isShown());
        }
    }
}
