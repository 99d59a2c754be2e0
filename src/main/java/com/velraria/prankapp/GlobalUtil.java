package com.velraria.prankapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GlobalUtil {
    /**
     * Folder name for saved screenshots.
     */
    public static final String ALBUM_NAME = "KiddingApp";

    public static void Log(String msg) {
        android.util.Log.d("KiddingApp", msg);
    }

    /**
     * Stores the bitmap as a PNG in the cache folder that the file provider serves, then offers it
     * to other apps through a chooser titled chooserTitle.
     */
    public static void shareBitmapImageIntent(Context context, Bitmap bitmap, String title, String chooserTitle) {
        File folder = new File(context.getCacheDir(), ALBUM_NAME);
        // The result is not checked. mkdirs also returns false when the folder already exists.
        folder.mkdirs();
        // The same title overwrites the earlier file, so repeated shares reuse one file.
        File file = new File(folder, title + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log("Share image failed : " + e);
            return;
        }
        // The authority must match a provider declared as the package name plus ".fileprovider"
        // whose paths cover this cache folder. Otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the URI without a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
