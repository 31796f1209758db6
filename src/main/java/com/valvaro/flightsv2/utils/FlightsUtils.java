package com.valvaro.flightsv2.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;

import com.valvaro.flightsv2.activity.FlightsLandingActivity;

/** Helpers of the flights bookings and cancellation screens. */
public final class FlightsUtils {

    private FlightsUtils() {
    }

    /** Server text may carry simple HTML markup; it is shown styled. */
    @SuppressWarnings("deprecation")
    public static CharSequence formatText(String text) {
        if (text == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }

    /** Opens the flight search (landing) screen on top of the given one. */
    public static void openFlightSearch(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, FlightsLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
