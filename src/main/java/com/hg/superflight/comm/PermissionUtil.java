package com.hg.superflight.comm;

import android.content.pm.PackageManager;

public abstract class PermissionUtil {

    /**
     * Returns true only when grantResults is non-empty and every entry equals PERMISSION_GRANTED.
     * An empty array gives false. A null array throws NullPointerException.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        boolean isPermissionGranted = false;
        if (grantResults.length < 1) {
            return isPermissionGranted;
        }
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return isPermissionGranted;
            }
        }
        isPermissionGranted = true;
        return isPermissionGranted;
    }

}
