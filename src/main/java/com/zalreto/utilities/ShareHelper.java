package com.zalreto.utilities;

import android.net.Uri;

import com.zalreto.ZalretoApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Takes in the text that another app shared with this one (an ACTION_SEND stream) and keeps the
 * latest one for the screen that handles it.
 */
public class ShareHelper {

    private static final String TAG = ShareHelper.class.getSimpleName();

    private static ShareHelper instance;

    private String sharedText;

    public static synchronized ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    /**
     * Reads the shared stream as text; null when there is no stream or it cannot be read.
     */
    public static String extractText(Uri dataUri) {
        if (dataUri == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        try (InputStream in = ZalretoApplication.getInstanceContext().getContentResolver().openInputStream(dataUri)) {
            if (in == null) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        } catch (Exception e) {
            Logger.log(TAG, e);
            return null;
        }
        return text.toString();
    }

    public void handleSharedText(String text) {
        sharedText = text;
    }
}
