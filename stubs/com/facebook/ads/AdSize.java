/*
 * Stand-in for the Facebook Audience Network SDK: no network and no ads. Only the members that
 * FlyerMaker calls are here.
 */
package com.facebook.ads;

/** Banner heights. */
public enum AdSize {
    BANNER_HEIGHT_50,
    BANNER_HEIGHT_90
}
