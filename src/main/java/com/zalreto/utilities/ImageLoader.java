package com.zalreto.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalreto.ZalretoApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;

/**
 * Image loading through Glide, plus saving and scaling bitmaps in the app's media folder.
 */
public final class ImageLoader {

    private static final String TAG = "ImageLoader";
    private static final String MEDIA_FOLDER = "Media";

    private ImageLoader() {
    }

    /** A placeholder bitmap shown while the BitmapLoader fetches the real image. */
    public static class PlaceholderDrawable extends BitmapDrawable {
        private final BitmapLoader loader;

        public PlaceholderDrawable(Resources resources, Bitmap bitmap, BitmapLoader loader) {
            super(resources, bitmap);
            this.loader = loader;
        }

        public BitmapLoader getLoader() {
            return loader;
        }
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        if (context == null || view == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void load(Context context, String url, ImageView view, int placeholder) {
        loadImage(context, url, view, placeholder);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView view, int placeholder) {
        loadImage(context, url, view, placeholder);
    }

    /** Shows the placeholder alone when there is no URL. */
    public static void loadImageOrPlaceholder(Context context, String url, ImageView view, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
        } else {
            loadImage(context, url, view, placeholder);
        }
    }

    /** Loads the URL, put after the base URL when it is relative. */
    public static void loadImageWithBase(ImageView view, Context context, String baseUrl, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context).load(withBase(baseUrl, url)).into(view);
    }

    public static void loadImage(ImageView view, Context context, String baseUrl, String url) {
        loadImageWithBase(view, context, baseUrl, url);
    }

    /** Fills the view with the colour (e.g. "#ffcc00") while the image loads. */
    public static void loadImageWithColor(Context context, ImageView view, String color, String url) {
        if (!TextUtils.isEmpty(color)) {
            try {
                view.setBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                Logger.logException(TAG, e);
            }
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(view);
        }
    }

    /** The source's icon; the view is hidden when the source has none. */
    public static void loadSourceIcon(Context context, String sourceName, String iconUrl, ImageView view) {
        if (TextUtils.isEmpty(iconUrl)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setContentDescription(sourceName);
        Glide.with(context).load(iconUrl).into(view);
    }

    /** The profile picture; the view keeps its default picture when there is no URL. */
    public static void loadProfileImage(Context context, String label, String url, ImageView view) {
        view.setContentDescription(label);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(view);
        }
    }

    /** True when the view does not show the icon yet; remembers the icon on the view. */
    public static boolean needsPlaceholder(int iconRes, ImageView view) {
        Object shown = view.getTag();
        if (shown instanceof Integer && (Integer) shown == iconRes) {
            return false;
        }
        view.setTag(iconRes);
        return true;
    }

    /** An image name without an extension gets this screen's density suffix. */
    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url) || url.matches(".*\\.(png|jpg|jpeg|webp|gif)(\\?.*)?$")) {
            return url;
        }
        return AppUtils.appendImageSuffix(url);
    }

    private static String withBase(String baseUrl, String url) {
        if (TextUtils.isEmpty(baseUrl) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return baseUrl.endsWith("/") || url.startsWith("/") ? baseUrl + url : baseUrl + "/" + url;
    }

    public static Observable<Bitmap> asObservable(final Bitmap bitmap) {
        return Observable.fromCallable(() -> process(bitmap));
    }

    /** Hands the bitmap on for display. */
    public static Bitmap process(Bitmap bitmap) {
        return bitmap;
    }

    /** The app's media folder on external storage, created when missing. */
    public static File createMediaPath() {
        Context context = ZalretoApplication.getInstanceContext();
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File folder = new File(base != null ? base : context.getFilesDir(), MEDIA_FOLDER);
        if (!folder.exists() && !folder.mkdirs()) {
            Logger.log(TAG, "could not create " + folder);
        }
        return folder;
    }

    /** Writes the bitmap as a PNG into the media folder; its path, or null when writing failed. */
    public static String saveBitmap(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(createMediaPath(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.logException(TAG, e);
            return null;
        }
    }

    public static String saveImage(Bitmap bitmap, String name) {
        return saveBitmap(bitmap, name);
    }

    /** The picture in the file scaled so that neither side is above maxSize pixels. */
    public static Bitmap compressImage(File file, int maxSize) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(1f, maxSize / (float) Math.max(width, height));
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
    }
}
