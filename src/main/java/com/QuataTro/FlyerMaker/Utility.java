package com.QuataTro.FlyerMaker;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission helper for StartActivity.
 */
public class Utility {

    /**
     * Asks for the permission when it is not granted, and returns whether it is granted now. The
     * context must be an Activity, which receives the answer.
     */
    public static boolean checkPermissionContects(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 1);
        return false;
    }
}
