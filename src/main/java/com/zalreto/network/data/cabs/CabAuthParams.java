package com.zalreto.network.data.cabs;

import org.parceler.Parcel;

/**
 * What the app needs to link a cab partner account, and what to show when linking fails.
 * Parcelled by CabAuthParams$$Parcelable.
 */
@Parcel
public class CabAuthParams {

    public String title;
    public String subtitle;
    public String message;
    public String header;
    public String footer;
    public CabAuthParamsRetryContent retryContent;
    public String token;
    public String url;
    public String redirectUrl;

    @Parcel
    public static class ButtonContent {
        public String text;
        public String link;
    }

    @Parcel
    public static class CabAuthParamsRetryContent {
        public String title;
        public ButtonContent primaryButton;
        public String message;
        public ButtonContent secondaryButton;
    }
}
