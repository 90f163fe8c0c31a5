/*
 * Small replacement for the logoSticker library, which no package registry serves: written from
 * FlyerMaker's calls, with only the members it uses.
 */
package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** Text drawn over a background drawable, whose size is the sticker's size. */
public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;

    public TextSticker(Context context) {
        maxTextSize = 48 * context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(maxTextSize);
    }

    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /** Keeps the alpha that setAlpha gave. */
    public void setTextColor(int color) {
        int alpha = paint.getAlpha();
        paint.setColor(color);
        paint.setAlpha(alpha);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        resizeText();
    }

    public void setShadowLayer(float radius, float dx, float dy, int color) {
        paint.setShadowLayer(radius, dx, dy, color);
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    /** Takes the largest text size, down to one pixel, at which the text fits the bounds. */
    public TextSticker resizeText() {
        float size = maxTextSize;
        do {
            paint.setTextSize(size--);
            layout = new StaticLayout(text, paint, getWidth(), alignment, 1, 0, false);
        } while (size >= 1 && layout.getHeight() > getHeight());
        return this;
    }

    @Override
    int getWidth() {
        return drawable.getBounds().width();
    }

    @Override
    int getHeight() {
        return drawable.getBounds().height();
    }

    @Override
    void draw(Canvas canvas) {
        drawable.draw(canvas);
        if (layout != null) {
            canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
            layout.draw(canvas);
        }
    }
}
