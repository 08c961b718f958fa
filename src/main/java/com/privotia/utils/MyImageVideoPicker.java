/*
 * Starts the system image picker. After the activity receives the chosen Uri, copies its bytes
 * into the app's private files directory so the image can be read by path. The copy takes the
 * display name the provider reports, or else the Uri's last segment.
 */
package com.privotia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gallery picking. The result comes back to the activity's onActivityResult with request code 111.
 */
public class MyImageVideoPicker {
    public static final int PICK_IMAGE = 111;

    public static void ImageFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, PICK_IMAGE);
    }

    /**
     * Copies the picked content into the app's files directory and returns the copy's path, or
     * null when it cannot be read.
     */
    public static String copyFileToInternalStorage(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        // When the provider returns no cursor or no name, the Uri's last segment is kept; for a
        // media Uri ending in /7, the copy is named 7.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null)
                name = cursor.getString(0);
            cursor.close();
        }
        // Only the last path part of the name is used, so the copy always lands directly in the
        // files directory; an earlier copy with the same name is overwritten.
        File file = new File(context.getFilesDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null stream from openInputStream fails at the first read and ends here as well, so
            // the caller gets null.
            return null;
        }
        return file.getPath();
    }
}
