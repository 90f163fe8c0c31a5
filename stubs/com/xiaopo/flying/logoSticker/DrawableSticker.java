/*
 * Small replacement for the logoSticker library, which no package registry serves: written from
 * FlyerMaker's calls, with only the members it uses.
 */
package com.xiaopo.flying.logoSticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A sticker that shows a drawable at its own size. */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        // Its own copy, so alpha and tint leave other users of the same resource alone.
        this.drawable = drawable.mutate();
        this.drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    void draw(Canvas canvas) {
        drawable.draw(canvas);
    }
}
