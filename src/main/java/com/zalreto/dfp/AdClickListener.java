/*
 * Shared click listener that DfpAdHelper.getClickListener hands to the ad loads in AdLoadAction
 * and AdRequestAction, so one instance serves all of them.
 */
package com.zalreto.dfp;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

final class AdClickListener implements NativeCustomTemplateAd.OnCustomClickListener {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final com.zalreto.dfp.AdClickListener INSTANCE = new AdClickListener();

    private AdClickListener(){

    }

    public static NativeCustomTemplateAd.OnCustomClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCustomClick(NativeCustomTemplateAd nativeCustomTemplateAd, String s) {

    }
}
