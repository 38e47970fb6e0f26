/*
 * Pairs each runtime-permission group with the request code used to ask for it and to match the
 * later result callback.
 */
package com.melvolio.hafizi_quran.list;

import android.Manifest;

public class PermissionConstants {
    public static int STORAGE_REQUEST_CODE = 20;

    public static String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static int TELEPHONE_REQUEST_CODE = 21;

    public static String[] TELEPHONE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.PROCESS_OUTGOING_CALLS};
}
