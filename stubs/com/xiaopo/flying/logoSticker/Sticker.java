/*
 * Small replacement for the logoSticker library, which no package registry serves: written from
 * FlyerMaker's calls, with only the members it uses.
 */
package com.xiaopo.flying.logoSticker;

import android.graphics.Canvas;

/** Something drawn on a StickerView at an offset that a drag moves. */
public abstract class Sticker {
    float left, top;

    abstract int getWidth();

    abstract int getHeight();

    /** Draws the sticker with its top-left corner at the canvas origin. */
    abstract void draw(Canvas canvas);

    boolean contains(float x, float y) {
        return x >= left && y >= top && x <= left + getWidth() && y <= top + getHeight();
    }
}
