/*
 * Stand-in for the Facebook Audience Network SDK: no network and no ads. Only the members that
 * FlyerMaker calls are here.
 */
package com.facebook.ads;

/** The error a listener is told of. */
public class AdError {
}
