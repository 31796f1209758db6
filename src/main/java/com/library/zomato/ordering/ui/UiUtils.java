/*
 * Shared UI helpers for adjusting colours, styling an action-bar title or a text view with the
 * regular FontSpan in white at primary text size, reading the screen width and setting a
 * background by API level. The title helpers build a SpannableString whose span covers the whole
 * text. For AppCompatActivity contexts they also paint the support action bar with the primary
 * colour.
 */
package com.library.zomato.ordering.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;

public class UiUtils {

    /**
     * Read once, when the class is initialised.
     */
    public final static int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Scales the HSV value component by saturationFactor and replaces the alpha with alphaFactor
     * times 255, dropping the original alpha; for example, alphaFactor 0.7 gives 178.
     */
    public static int adjustColor(int color, float saturationFactor, float alphaFactor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= saturationFactor;
        return Color.HSVToColor((int) (alphaFactor*255), hsv);
    }

    /**
     * Marker strings that FontSpan compares by content against its own equal values; only the bold
     * marker selects the bold typeface.
     */
    public static String boldFontFilename = "BOLD_FONT_FILENAME";
    public static String regularFontFilename = "REGULAR_FONT_FILENAME";

    public static LogLevel logLevel = LogLevel.Verbose;

    /**
     * Styles the title with the regular font in white and sets the primary colour as the bar
     * background, only for AppCompatActivity activities.
     */
    public static void setActionBarFont(String text, Activity activity) {
        SpannableString s = new SpannableString(text);

        s.setSpan(new FontSpan(activity.getApplicationContext(), regularFontFilename,
                activity.getResources().getColor(R.color.color_original_white), activity.getResources().getDimension(R.dimen.textview_primarytext)), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            actionBar.setBackgroundDrawable(activity.getResources().getDrawable(R.color.color_primary));

            // LG devices on API 17 get the plain string, so the span's font, colour and size are
            // dropped there.
            if (DeviceUtils.isLgDevice17()) {
                actionBar.setTitle(s.toString());
            } else {
                actionBar.setTitle(s);
            }
        }
    }

    /**
     * The text is set only when context is a AppCompatActivity; otherwise the text view is left unchanged.
     */
    public static void setTextViewFont(String text, Context context, TextView textView) {
        SpannableString s = new SpannableString(text);

        s.setSpan(new FontSpan(context.getApplicationContext(), regularFontFilename,
                context.getResources().getColor(R.color.color_original_white), context.getResources().getDimension(R.dimen.textview_primarytext)), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (context instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity)context).getSupportActionBar();
            actionBar.setBackgroundDrawable(context.getResources().getDrawable(R.color.color_primary));

            // The span is applied only to textView, but the action bar background is changed as
            // well.
            textView.setText(s);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void setBackgroundCompat(View view, Drawable d) {
        // setBackground exists from API 16 (Jelly Bean); earlier versions fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            view.setBackground(d);
        }else{
            view.setBackgroundDrawable(d);
        }
    }

}
