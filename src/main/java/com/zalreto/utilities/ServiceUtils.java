package com.zalreto.utilities;

import android.content.Context;
import android.content.Intent;

import com.zalreto.data.FormFields;

/**
 * Starts the deals services for an offer opened from a partner (affiliate) link. The services
 * belong to the deals module and are named by class name, so this package does not depend on it.
 */
public class ServiceUtils {

    private static final String OVERLAY_POPUP = "popup";
    private static final String FLOATING_OVERLAY_SERVICE = "com.valvaro.deals.dialog.DealFloatingOverlayV2";
    private static final String COUPON_OVERLAY_SERVICE = "com.valvaro.deals.dialog.DealDialogOverChrome";
    private static final String DEAL_DETAIL_SERVICE = "com.valvaro.deals_v2.service.DealDetailService";

    /**
     * Shows the offer's coupon over the partner's page: the floating offer overlay for overlay
     * type "popup", the coupon banner otherwise. The fields carry the coupon code (note), offer
     * id (extra), offer title (footer), overlay type (detail) and the partner url (hint).
     */
    public static void startPushService(Context context, FormFields fields) {
        Intent intent = new Intent().setClassName(context,
                OVERLAY_POPUP.equals(fields.detail) ? FLOATING_OVERLAY_SERVICE : COUPON_OVERLAY_SERVICE);
        intent.putExtra("Coupon_Code", fields.note);
        intent.putExtra("offer_id", fields.extra);
        intent.putExtra("offer_title", fields.footer);
        intent.putExtra("url", fields.hint);
        context.startService(intent);
    }

    /** Loads the offer's details in the background (the deal detail service). */
    public static void startDealService(Context context, String offerId) {
        Intent intent = new Intent().setClassName(context, DEAL_DETAIL_SERVICE);
        intent.putExtra("offer_id", offerId);
        context.startService(intent);
    }
}
