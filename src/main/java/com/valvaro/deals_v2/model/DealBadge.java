/*
 * Plain holder for up to four lines of badge text plus one Android resource id.
 */
package com.valvaro.deals_v2.model;

import android.support.annotation.AnyRes;

public class DealBadge {

    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public String footerText;
    @AnyRes
    public int iconRes;
}
