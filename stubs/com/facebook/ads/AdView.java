/*
 * Stand-in for the Facebook Audience Network SDK: no network and no ads. Only the members that
 * FlyerMaker calls are here.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view that stays empty, and so takes no room: no ad is ever loaded into it. */
public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
