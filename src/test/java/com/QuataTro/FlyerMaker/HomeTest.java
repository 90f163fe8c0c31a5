/*
 * Checks the app's entry path. It covers the splash's timed hand-off to home and home opened by a
 * restored process with no splash. It also covers the storage permission request, when that
 * request is skipped, and where each home button leads.
 */
package com.QuataTro.FlyerMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class HomeTest extends AppTest {

    /** The README's run of the app: the splash, then home once 8000 ms have passed. */
    @Test
    public void launchShowsTheSplashThenHome() {
        // The clock is read before setup so the splash's 8000 ms delay is measured from its
        // creation. Idling to 7999 ms after that must not start home yet, and one more millisecond
        // must.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The title is taken as the first child of the content frame.
        TextView title = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), title.getText().toString());
        assertNotNull(SplashActivity.splashAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 7999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
        next(splash, StartActivity.class);
    }

    @Test
    public void homeRestoredWithoutTheSplashOpens() {
        // The system restores a killed process straight into the home screen: no splash has run.
        SplashActivity.splashAd = null;
        // Setting up with a Bundle goes through the restore path of the lifecycle, with the splash
        // ad already cleared; home must still add its banner.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup(new Bundle()).get();
        assertTrue(((LinearLayout) start.findViewById(R.id.fbAdLayout)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void homeAsksNothingOnceStorageIsGranted() {
        // With the permission granted before launch, home must make no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertNull(shadowOf(next(splash, StartActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void homeShowsBannerAsksStorageAndOpensEachScreen() {
        StartActivity start = launch();
        assertTrue(((LinearLayout) start.findViewById(R.id.fbAdLayout)).getChildAt(0) instanceof AdView);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(start).getLastRequestedPermission().requestedPermissions[0]);
        // launch() already took the permission request off the queue, so nothing else is started
        // before a button is tapped.
        assertNull(shadowOf(start).getNextStartedActivity());

        click(start, R.id.create);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        click(start, R.id.saved);
        assertEquals(SaveWork.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        click(start, R.id.shareApps);
        Intent page = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The share button opens a web page, checked only by a fragment of its address.
        assertTrue(page.getData().toString().contains("developer"));
    }
}
