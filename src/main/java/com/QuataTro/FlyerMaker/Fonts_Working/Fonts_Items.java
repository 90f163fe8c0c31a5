package com.QuataTro.FlyerMaker.Fonts_Working;

/**
 * Holds one font's path in the assets, which FontsAdapter loads as a typeface.
 */
public class Fonts_Items {
    String font;

    public Fonts_Items(String font){
        this.font = font;
    }

    public String getFont() {
        return font;
    }
}
