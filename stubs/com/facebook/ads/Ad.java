/*
 * Stand-in for the Facebook Audience Network SDK: no network and no ads. Only the members that
 * FlyerMaker calls are here.
 */
package com.facebook.ads;

/** An ad unit, handed to the listener callbacks. */
public interface Ad {
}
