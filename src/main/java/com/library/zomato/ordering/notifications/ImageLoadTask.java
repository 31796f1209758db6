/*
 * Background task that downloads the image for a NotificationBuilder and decodes it twice: once
 * for its size only, then from a second download with a sample size derived from the screen width.
 * The builder's largeIcon is cleared before the work and set after it, and the notification is
 * posted whether or not the image loaded.
 */
package com.library.zomato.ordering.notifications;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.library.zomato.ordering.network.ApiHttpClient;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

class ImageLoadTask extends AsyncTask<Void, Void, Void> {
    final NotificationBuilder owner;
    String imageUrl = "";

    ImageLoadTask(NotificationBuilder builder, String url) {
        owner = builder;
        imageUrl = url;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the download, so a bitmap left from an earlier
        // notification is not reused.
        owner.largeIcon = null;
        super.onPreExecute();
    }

    private Bitmap bitmap;

    protected Void doInBackground(Void[] params) {
        try {
            URL url = new URL(imageUrl);
            InputStream in = (InputStream) url.getContent();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads width and height without allocating pixels; with a screen
            // width of 1080, the target passed on is 1080 by 540.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            options.inSampleSize = OrderUtils.calculateInSampleSize(options,
                    owner.screenWidth, owner.screenWidth / 2);
            options.inJustDecodeBounds = false;
            // The first stream was consumed by the bounds pass, so the image is fetched again
            // through ApiHttpClient for the real decode.
            HttpGet httpRequest = new HttpGet(imageUrl);
            HttpResponse response = ApiHttpClient.executeGet(httpRequest);
            InputStream responseStream = OrderUtils
                    .getResponseStream(response);
            bitmap = BitmapFactory.decodeStream(responseStream, null, options);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        try {
            // Without a bitmap, the builder keeps a null largeIcon and falls back to the text
            // style.
            if (bitmap != null) {
                owner.largeIcon = bitmap;
            }
            owner.postNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
