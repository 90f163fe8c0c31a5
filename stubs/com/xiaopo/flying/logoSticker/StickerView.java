/*
 * Small replacement for the logoSticker library, which no package registry serves: written from
 * FlyerMaker's calls, with only the members it uses.
 */
package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Draws its stickers in the order added; a touch selects the topmost one under it and a drag moves it. */
public class StickerView extends View {
    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker currentSticker;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the sticker in the centre of the view and makes it the current one. */
    public void addSticker(Sticker sticker) {
        sticker.left = (getWidth() - sticker.getWidth()) / 2f;
        sticker.top = (getHeight() - sticker.getHeight()) / 2f;
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.translate(sticker.left, sticker.top);
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            currentSticker = null;
            for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
                if (stickers.get(i).contains(event.getX(), event.getY())) {
                    currentSticker = stickers.get(i);
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && currentSticker != null) {
            currentSticker.left += event.getX() - lastX;
            currentSticker.top += event.getY() - lastY;
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return true;
    }
}
