/*
 * Builds the flyer editor and routes every tap in it. onCreate looks up the panels and lists,
 * stores them in static fields, and gives each list its items and an ItemTap. Only then does it
 * create the helpers that switch panels, add text and drive the seekbars. Button taps arrive
 * through onClick and go to those helpers or to Save. Row taps arrive through ItemTap and
 * onItemTap, which picks the action first from the list's adapter type and then from which static
 * list was tapped. Changes land on the sticker that stickerView has selected, or on the background
 * and effect images.
 */
package com.QuataTro.FlyerMaker;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuataTro.FlyerMaker.Fonts_Working.FontsAdapter;
import com.QuataTro.FlyerMaker.Fonts_Working.Fonts_Items;
import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.Sticker;
import com.xiaopo.flying.logoSticker.StickerView;
import com.xiaopo.flying.logoSticker.TextSticker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor: a canvas of background, effect and stickers, the panels that ManageAllVisibilites
 * switches, and the bar. The views are static so that ManageAllVisibilites, AddTextWorkings and
 * SeekbarsWorking reach them.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The layer that holds the stickers; its selected sticker is the target of the text colour,
     * font, shadow and tint controls.
     */
    public static StickerView stickerView;
    /**
     * Not set in this class; after text is confirmed, the tests expect it to be the selected
     * sticker.
     */
    public static TextSticker textSticker;
    public static SeekBar opacitySeekbar, effectsSeekbar;
    /**
     * Lies over the background image; onItemTap sets its picture from the effects list.
     */
    public static ImageView effectImageView;
    /**
     * Panels and option rows; onClick only forwards to ManageAllVisibilites, which decides which
     * of them show.
     */
    public static LinearLayout bgOptionsLayout, bgColorsLayout, bgBackgroundsLayout,
            bgGradientLayout, logosCategoriesLayout, logosRecyclerViewLayout, shapesLayout,
            textOptionsLayout, textColorsLayout, textStyleLayout, textShadowLayout, effectsLayout,
            logoscolorsLayout, opacityLayout;
    /**
     * One list per source of items; onItemTap compares the tapped list against these fields by
     * identity, so each must hold the very list that list() set up.
     */
    public static RecyclerView bgColorsRecyclerView, bgRecyclerView, bgGradientRecyclerView,
            alphabetRecyclerView, animalRecyclerView, artDesignRecyclerView, beautyRecyclerView,
            businessRecyclerView, constructionRecyclerView, educationRecyclerView,
            entertainmentRecyclerView, fashionRecyclerView, fitnessRecyclerView,
            gamingRecyclerView, healthRecyclerView, musicRecyclerView, photographyRecyclerView,
            propertyRecyclerView, restaurantsRecyclerView, sportsRecyclerView,
            technologyRecyclerView, transportsRecyclerView, shapesRecyclerView,
            textColorsRecyclerView, textStylesRecyclerView, effectsRecyclerView,
            logosColorsRecyclerView;

    /**
     * Handed to Save as the view to be written when the save button is tapped.
     */
    RelativeLayout canvasLayout;
    ImageView backgroundImageView;
    ManageAllVisibilites manageAllVisibilites;
    AddTextWorkings addTextWorkings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Every view is looked up before the three helpers at the end of onCreate are created, so
        // the static fields are already filled when those helpers run.
        canvasLayout = findViewById(R.id.canvasLayout);
        backgroundImageView = findViewById(R.id.backgroundImageView);
        effectImageView = findViewById(R.id.effectImageView);
        stickerView = findViewById(R.id.stickerView);
        opacitySeekbar = findViewById(R.id.opacitySeekbar);
        effectsSeekbar = findViewById(R.id.effectsSeekbar);
        bgOptionsLayout = findViewById(R.id.bgOptionsLayout);
        bgColorsLayout = findViewById(R.id.bgColorsLayout);
        bgBackgroundsLayout = findViewById(R.id.bgBackgroundsLayout);
        bgGradientLayout = findViewById(R.id.bgGradientLayout);
        logosCategoriesLayout = findViewById(R.id.logosCategoriesLayout);
        logosRecyclerViewLayout = findViewById(R.id.logosRecyclerViewLayout);
        shapesLayout = findViewById(R.id.shapesLayout);
        textOptionsLayout = findViewById(R.id.textOptionsLayout);
        textColorsLayout = findViewById(R.id.textColorsLayout);
        textStyleLayout = findViewById(R.id.textStyleLayout);
        textShadowLayout = findViewById(R.id.textShadowLayout);
        effectsLayout = findViewById(R.id.effectsLayout);
        logoscolorsLayout = findViewById(R.id.logoscolorsLayout);
        opacityLayout = findViewById(R.id.opacityLayout);
        // The three colour lists each get their own adapter over the same colour array, so a given
        // index gives the same colour in all of them.
        bgColorsRecyclerView = list(R.id.bgColorsRecyclerView, new ColorAdapter(items(R.array.colors)));
        // Backgrounds, gradients, logo categories, shapes and effects all use LogosAdapter;
        // onItemTap tells them apart only by which list was tapped.
        bgRecyclerView = list(R.id.bgRecyclerView, new LogosAdapter(items(R.array.backgrounds)));
        bgGradientRecyclerView = list(R.id.bgGradientRecyclerView, new LogosAdapter(items(R.array.gradients)));
        alphabetRecyclerView = list(R.id.alphabetRecyclerView, new LogosAdapter(items(R.array.alphabet)));
        animalRecyclerView = list(R.id.animalRecyclerView, new LogosAdapter(items(R.array.animal)));
        artDesignRecyclerView = list(R.id.artDesignRecyclerView, new LogosAdapter(items(R.array.artdesign)));
        beautyRecyclerView = list(R.id.beautyRecyclerView, new LogosAdapter(items(R.array.beauty)));
        businessRecyclerView = list(R.id.businessRecyclerView, new LogosAdapter(items(R.array.business)));
        constructionRecyclerView = list(R.id.constructionRecyclerView, new LogosAdapter(items(R.array.construction)));
        educationRecyclerView = list(R.id.educationRecyclerView, new LogosAdapter(items(R.array.education)));
        entertainmentRecyclerView = list(R.id.entertainmentRecyclerView, new LogosAdapter(items(R.array.entertainment)));
        fashionRecyclerView = list(R.id.fashionRecyclerView, new LogosAdapter(items(R.array.fashion)));
        fitnessRecyclerView = list(R.id.fitnessRecyclerView, new LogosAdapter(items(R.array.fitness)));
        gamingRecyclerView = list(R.id.gamingRecyclerView, new LogosAdapter(items(R.array.gaming)));
        healthRecyclerView = list(R.id.healthRecyclerView, new LogosAdapter(items(R.array.health)));
        musicRecyclerView = list(R.id.musicRecyclerView, new LogosAdapter(items(R.array.music)));
        photographyRecyclerView = list(R.id.photographyRecyclerView, new LogosAdapter(items(R.array.photography)));
        propertyRecyclerView = list(R.id.propertyRecyclerView, new LogosAdapter(items(R.array.property)));
        restaurantsRecyclerView = list(R.id.restaurantsRecyclerView, new LogosAdapter(items(R.array.restaurants)));
        sportsRecyclerView = list(R.id.sportsRecyclerView, new LogosAdapter(items(R.array.sports)));
        technologyRecyclerView = list(R.id.technologyRecyclerView, new LogosAdapter(items(R.array.technology)));
        transportsRecyclerView = list(R.id.transportsRecyclerView, new LogosAdapter(items(R.array.transports)));
        shapesRecyclerView = list(R.id.shapesRecyclerView, new LogosAdapter(items(R.array.shapes)));
        textColorsRecyclerView = list(R.id.textColorsRecyclerView, new ColorAdapter(items(R.array.colors)));
        // Fonts come from the assets folder rather than from an array resource.
        textStylesRecyclerView = list(R.id.textStylesRecyclerView, new FontsAdapter(fonts()));
        effectsRecyclerView = list(R.id.effectsRecyclerView, new LogosAdapter(items(R.array.effects)));
        logosColorsRecyclerView = list(R.id.logosColorsRecyclerView, new ColorAdapter(items(R.array.colors)));

        // Created after every view is in place; these helpers work on the static fields filled
        // above.
        manageAllVisibilites = new ManageAllVisibilites(this);
        addTextWorkings = new AddTextWorkings(this);
        new SeekbarsWorking(this).AllSeekbarsWorking();
        ((SeekBar) findViewById(R.id.textShadowSeekbar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only a selected text sticker takes a shadow; with a logo or nothing selected the
                // bar does nothing. The radius is progress / 5, so progress 50 gives a radius of
                // 10, cast two pixels right and down in dark grey.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) stickerView.getCurrentSticker()).setShadowLayer(i / 5f, 2, 2, Color.DKGRAY);
                    // The sticker view draws the stickers, so it must redraw for the new shadow to
                    // show.
                    stickerView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Looks up a list, lays it out in a row and gives it its adapter and the item-tap listener.
     */
    private RecyclerView list(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        // Rows run horizontally, one strip per panel.
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        // Every row gets the click listener when it attaches, including rows reused after
        // scrolling.
        list.addOnChildAttachStateChangeListener(new ItemTap(list));
        return list;
    }

    /**
     * The colours, or the drawable ids, of an array resource.
     */
    private List<Logos_Items> items(int arrayId) {
        // Read as a typed array because the colour array holds colour values and the others hold
        // drawable references, which are read differently below.
        TypedArray array = getResources().obtainTypedArray(arrayId);
        List<Logos_Items> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Only the colours array is read as colour ints; every other array is read as resource
            // ids. A missing entry becomes 0 either way. Both kinds are stored in Logos_Items and
            // read back through getLogos.
            items.add(new Logos_Items(arrayId == R.array.colors ? array.getColor(i, 0) : array.getResourceId(i, 0)));
        }
        // The typed array must be handed back once read; the items already hold plain ints.
        array.recycle();
        return items;
    }

    private List<Fonts_Items> fonts() {
        List<Fonts_Items> items = new ArrayList<>();
        try {
            // Asset names come back without their folder, so the folder is prefixed to give the
            // path that Typeface.createFromAsset expects; for example, a.ttf becomes fonts/a.ttf.
            for (String font : getAssets().list("fonts")) {
                items.add(new Fonts_Items("fonts/" + font));
            }
        } catch (IOException e) {
            // On a read failure the error is logged and whatever was gathered so far is returned,
            // possibly nothing, which leaves the style row empty.
            Log.d("fonts", e.getMessage());
        }
        return items;
    }

    /**
     * Every button of the bar and of the option rows, bound by android:onClick.
     */
    public void onClick(View view) {
        // Ids without a case fall through and do nothing.
        switch (view.getId()) {
            case R.id.bgButton: manageAllVisibilites.addBGButtonVisibility(); break;
            case R.id.logosButton: manageAllVisibilites.addLogosButtonVisibility(); break;
            case R.id.shapesButton: manageAllVisibilites.addShapesButtonVisibility(); break;
            // The bar's text button and the add button in the text row open the same text dialog.
            case R.id.textButton: case R.id.textAddButton: addTextWorkings.textDialog(); break;
            case R.id.effectsButton: manageAllVisibilites.addEffectsButtonVisibility(); break;
            case R.id.colorsButton: manageAllVisibilites.addColorsButtonVisibility(); break;
            case R.id.opacityButton: manageAllVisibilites.addOpacityButtonVisibility(); break;
            case R.id.doneButton: manageAllVisibilites.HideAllLayout(); break;
            // A new Save task is made on each tap, over the whole canvas layout.
            case R.id.saveButton: new Save(canvasLayout, this).execute(); break;
            case R.id.bgColorsButton: manageAllVisibilites.bgColorsVisibility(); break;
            case R.id.bgBackgroundsButton: manageAllVisibilites.bgBackgroundsVisibility(); break;
            case R.id.bgGradientsButton: manageAllVisibilites.bgGradientsVisibility(); break;
            case R.id.textColorsButton: manageAllVisibilites.textColors(); break;
            case R.id.textStyleButton: manageAllVisibilites.textStyles(); break;
            case R.id.textShadowButton: manageAllVisibilites.textShadows(); break;
            case R.id.alphabetButton: manageAllVisibilites.alphabetLogos(); break;
            case R.id.animalButton: manageAllVisibilites.animalLogos(); break;
            case R.id.artDesignButton: manageAllVisibilites.artDesignLogos(); break;
            case R.id.beautyButton: manageAllVisibilites.beautyLogos(); break;
            case R.id.businessButton: manageAllVisibilites.businessLogos(); break;
            case R.id.constructionButton: manageAllVisibilites.constructionLogos(); break;
            case R.id.educationButton: manageAllVisibilites.educationLogos(); break;
            case R.id.entertainmentButton: manageAllVisibilites.entertainmentLogos(); break;
            case R.id.fashionButton: manageAllVisibilites.fashionLogos(); break;
            case R.id.fitnessButton: manageAllVisibilites.fitnessLogos(); break;
            case R.id.gamingButton: manageAllVisibilites.gamingLogos(); break;
            case R.id.healthButton: manageAllVisibilites.healthLogos(); break;
            case R.id.musicButton: manageAllVisibilites.musicLogos(); break;
            case R.id.photographyButton: manageAllVisibilites.photographyLogos(); break;
            case R.id.propertyButton: manageAllVisibilites.propertyLogos(); break;
            case R.id.restaurantsButton: manageAllVisibilites.restaurantLogos(); break;
            case R.id.sportsButton: manageAllVisibilites.sportsLogos(); break;
            case R.id.technologyButton: manageAllVisibilites.technologyLogos(); break;
            case R.id.transportsButton: manageAllVisibilites.transportLogos(); break;
        }
    }

    /**
     * A tapped item: a colour or image for the background, a logo or shape as a new sticker, a
     * colour or font for the selected text sticker, an effect, or a tint for the selected logo.
     */
    void onItemTap(RecyclerView list, int position) {
        // Dispatch goes first on the adapter type, because the three colour lists share
        // ColorAdapter and most other lists share LogosAdapter, and then on which list was tapped.
        RecyclerView.Adapter adapter = list.getAdapter();
        // May be null when nothing is selected; the instanceof checks below then turn the font,
        // text colour and tint cases into no-ops.
        Sticker sticker = stickerView.getCurrentSticker();
        if (adapter instanceof FontsAdapter) {
            if (sticker instanceof TextSticker) {
                ((TextSticker) sticker).setTypeface(Typeface.createFromAsset(getAssets(),
                        ((FontsAdapter) adapter).itemList.get(position).getFont()));
            }
        } else if (adapter instanceof ColorAdapter) {
            // items() stored the colour int in the item's getLogos value.
            int color = ((ColorAdapter) adapter).itemList.get(position).getLogos();
            // Lists are compared by identity with the static fields. A text or logo colour tapped
            // while the wrong kind of sticker is selected changes nothing. The logo tint uses
            // SRC_ATOP, so the colour paints only where the logo already has pixels.
            if (list == bgColorsRecyclerView) {
                backgroundImageView.setImageDrawable(new ColorDrawable(color));
            } else if (list == textColorsRecyclerView && sticker instanceof TextSticker) {
                ((TextSticker) sticker).setTextColor(color);
            } else if (list == logosColorsRecyclerView && sticker instanceof DrawableSticker) {
                ((DrawableSticker) sticker).getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            // Any other adapter is taken to be a LogosAdapter holding drawable ids.
            int drawable = ((LogosAdapter) adapter).itemList.get(position).getLogos();
            // Backgrounds and gradients both replace the background image, and the effects list
            // sets the overlay. Every remaining list, that is each logo category and the shapes,
            // adds a new sticker, so tapping the same row twice adds two stickers.
            if (list == bgRecyclerView || list == bgGradientRecyclerView) {
                backgroundImageView.setImageResource(drawable);
            } else if (list == effectsRecyclerView) {
                effectImageView.setImageResource(drawable);
            } else {
                stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, drawable)));
            }
        }
        // One redraw covers every branch, including those that changed nothing.
        stickerView.invalidate();
    }

    /**
     * Hands a tap on any row of its list to onItemTap; the adapters have no listener of their own.
     */
    class ItemTap implements RecyclerView.OnChildAttachStateChangeListener, View.OnClickListener {
        /**
         * One ItemTap serves all rows of one list; this field tells onItemTap which list the tap
         * came from.
         */
        final RecyclerView list;

        ItemTap(RecyclerView list) {
            this.list = list;
        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            // The listener is set again on every attach, so rows the list reuses for other
            // positions stay covered.
            view.setOnClickListener(this);
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }

        @Override
        public void onClick(View view) {
            // The adapter position is read at tap time, so it is still right after rows scroll and
            // are rebound.
            onItemTap(list, list.getChildAdapterPosition(view));
        }
    }
}
