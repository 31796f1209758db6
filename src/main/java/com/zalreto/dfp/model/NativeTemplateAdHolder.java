/*
 * Pairs a template id string with a NativeCustomTemplateAd instance.
 */
package com.zalreto.dfp.model;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

public class NativeTemplateAdHolder {
    public String templateId;
    public NativeCustomTemplateAd nativeAd;
}
