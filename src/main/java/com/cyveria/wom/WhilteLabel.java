/*
 * ImageView that shows the cyveria_whitelabel drawable and opens a link on tap when the stored
 * preference "image" is true. Only the two-argument constructor, the one used when inflating from
 * XML, reads that preference. Views built with the other constructors keep enabled false, so they
 * show nothing extra and ignore taps.
 */
package com.cyveria.wom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyveria.android.SdkUtils;
import com.cyveria.android.UserPrefs;

public class WhilteLabel extends ImageView {
    private Context context;
    private boolean enabled;

    public WhilteLabel(Context context) {
        super(context);
        this.context = context;
    }

    public WhilteLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        try {
            new UserPrefs(context);
            enabled = UserPrefs.getBoolean("image");
            if (enabled) {
                // The drawable is looked up by name at runtime, and getIdentifier returns 0 if it
                // is missing.
                int image = context.getResources().getIdentifier("cyveria_whitelabel", "drawable", context.getPackageName());
                setBackgroundResource(image);
                setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

    }

    public WhilteLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                // On release, opens SdkUtils.utmSourceUrl followed by the app's package name; a
                // failing startActivity is printed and swallowed.
                case MotionEvent.ACTION_UP:
                    if (enabled) {
                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(SdkUtils.utmSourceUrl + context.getPackageName()));
                        context.startActivity(in);

                    }
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        // Returning true for every event consumes the gesture, which is needed to receive
        // ACTION_UP after ACTION_DOWN; it also keeps touches from reaching parent views.
        return true;
    }
}
