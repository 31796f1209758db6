/*
 * Loads font typefaces from the app's assets and caches them per FontType for the life of the
 * process. getTypeface copies the asset into a temp file, builds a Typeface from that file and
 * stores it, so later calls for the same type return the cached object. Any failure returns the
 * default typeface without caching it, so the next call tries again.
 */
package com.library.zomato.ordering.ui;

import android.content.Context;
import android.graphics.Typeface;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

public class FontCache {
    public static final Hashtable<FontType, Typeface> cache = new Hashtable<FontType, Typeface>();

    /**
     * Only IconFont maps to an asset name; every other type gets an empty name.
     */
    public static String getFontFileName(FontType type) {
        if (type == FontType.IconFont) {
            return "zomato_icons.ttf";
        } else {
            return "";
        }
    }

    public static Typeface getTypeface(Context context, FontType type) {
        // Locking the shared table makes the check, load and put one step, so two threads never
        // load the same type twice.
        synchronized (cache) {
            if (!cache.containsKey(type)) {

                try {
                    File f = copyToTempFile(context.getAssets().open(getFontFileName(type)));
                    if (null == f) {
                        // Copying the font to a temp file failed
                        return Typeface.DEFAULT;
                    }
                    Typeface t = Typeface.createFromFile(f);
                    cache.put(type, t);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    return Typeface.DEFAULT;
                }
            }
            return cache.get(type);
        }
    }

    private static File copyToTempFile(InputStream in)
    {
        File out = null;
        try {
            out = File.createTempFile("font", null);
            OutputStream os = new FileOutputStream(out);
            byte[] buff = new byte[1024];
            while (true) {
                int bytesRead = in.read(buff);
                // read returns -1 at end of stream, and the loop copies 1024-byte chunks until
                // then.
                if (bytesRead <= 0) {
                    break;
                } else {
                    os.write(buff, 0, bytesRead);
                }
            }

            os.close();
            in.close();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            out = null;
        }
        return out;
    }
}
