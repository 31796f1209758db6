package com.zalreto.utilities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * AppUtils under another name, plus reading a picture the camera or gallery returned, scaled
 * down to the target size set with setImageDimensions.
 */
public class ImageUtils extends AppUtils {

    private static final String TAG = "ImageUtils";
    private static final String CAMERA_FILE = "camera_image.jpg";
    private static int maxWidth = 1024;
    private static int maxHeight = 1024;

    protected ImageUtils() {
    }

    public static void setImageDimensions(int width, int height) {
        maxWidth = width;
        maxHeight = height;
    }

    /** The file the camera writes its picture to. */
    public static File getCameraImageFile(Context context) {
        File folder = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(folder, CAMERA_FILE);
    }

    /**
     * The picture of an image request's result: the gallery's content URI when the intent has
     * one, else the camera file. Null when it can't be read.
     */
    public static Bitmap getBitmapFromResult(Context context, int requestCode, int resultCode, Intent data) {
        Uri uri = data != null && data.getData() != null ? data.getData() : Uri.fromFile(getCameraImageFile(context));
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            Logger.logException(TAG, e);
            return null;
        }
    }
}
