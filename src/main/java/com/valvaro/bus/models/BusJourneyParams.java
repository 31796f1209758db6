/*
 * Holds the text and image resource for one journey display entry, filled through constructors
 * that each set a few more fields on top of a shorter one.
 */
package com.valvaro.bus.models;

import android.support.annotation.AnyRes;

public class BusJourneyParams {
    public @AnyRes int imageRes;
    public String title;
    public String code = null;
    public String subtitle = null;
    public String detail = null;
    public String extra = null;
    public String footer = null;
    public String note = null;

    public BusJourneyParams() {
    }

    /**
     * Sets only imageRes, title, code and subtitle; detail, extra, footer and note keep their null
     * defaults.
     */
    public BusJourneyParams(@AnyRes int imageRes, String title, String code, String subtitle) {
        this.imageRes = imageRes;
        this.title = title;
        this.code = code;
        this.subtitle = subtitle;
    }

    public BusJourneyParams(@AnyRes int imageRes, String title, String code, String subtitle, String detail) {
        this(imageRes, title, code, subtitle);
        this.detail = detail;
    }

    public BusJourneyParams(@AnyRes int imageRes, String title, String code, String subtitle, String detail, String extra) {
        this(imageRes, title, code, subtitle, detail);
        this.extra = extra;
    }

    /**
     * Chains through the six-argument form first, then stores the notes argument in the note
     * field.
     */
    public BusJourneyParams(@AnyRes int imageRes, String title, String code, String subtitle, String detail, String extra, String footer, String notes) {
        this(imageRes, title, code, subtitle, detail, extra);
        this.footer = footer;
        this.note = notes;
    }
}
