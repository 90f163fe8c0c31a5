/*
 * Holds one int per grid item: ColorAdapter uses it as a color, and LogosAdapter passes it to
 * Glide as an image resource.
 */
package com.QuataTro.FlyerMaker;

public class Logos_Items {
    int logos;

    public Logos_Items(int logos){
        this.logos = logos;
    }

    public int getLogos() {
        return logos;
    }

    public void setLogos(int logos) {
        this.logos = logos;
    }
}
