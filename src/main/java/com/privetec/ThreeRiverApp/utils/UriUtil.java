/*
 * Chooses by Uri scheme: content Uris are queried through the ContentResolver for the media DATA
 * column, and file Uris give their path directly. A null context, a null Uri or any other scheme
 * gives null.
 */
package com.privetec.ThreeRiverApp.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked (content://media, from ACTION_PICK) or captured (file://) image Uri into a file
 * path that BitmapFactory can open.
 */
public class UriUtil {

    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            // Only the first row is read; a null cursor or an empty result falls through to null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } finally {
            // The close is in finally, so the cursor is also released when getColumnIndexOrThrow
            // throws for an absent column.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
