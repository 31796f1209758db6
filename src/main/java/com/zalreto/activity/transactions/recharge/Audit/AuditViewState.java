/*
 * Keeps the last AuditResponseData shown by an AuditView so it can survive a Bundle round trip.
 * setAuditResponseData stores it, and saveInstanceState writes it through Parceler under one key.
 * restoreInstanceState reads it back, and apply hands it to the view again.
 */
package com.zalreto.activity.transactions.recharge.Audit;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.activity.transactions.recharge.Data.AuditResponseData;
import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import org.parceler.Parcels;

public class AuditViewState implements RestorableViewState<AuditView> {

    private static final String TAG = AuditViewState.class.getSimpleName();
    private static final String RESP_DATA_KEY = "audit_resp_data";
    private AuditResponseData auditResponseData;

    public void setAuditResponseData(AuditResponseData auditResponseData) {
        this.auditResponseData = auditResponseData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState");
        // Nothing is written when no data was set, so a later restore finds no key and returns
        // null.
        if (this.auditResponseData != null) {
            out.putParcelable(RESP_DATA_KEY, Parcels.wrap(this.auditResponseData));
        }
    }

    @Override
    public RestorableViewState<AuditView> restoreInstanceState(Bundle in) {
        RestorableViewState<AuditView> result = this;
        log("restoreInstanceState: " + in);
        // A null bundle or a missing key yields null instead of this object, which reports that no
        // state was restored.
        if (in != null && in.containsKey(RESP_DATA_KEY)) {
            this.auditResponseData = Parcels.unwrap(in.getParcelable(RESP_DATA_KEY));
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public void apply(AuditView view, boolean retained) {
        log("apply");
        // The retained flag is never consulted, and the view is redrawn only when data exists.
        if (this.auditResponseData != null) {
            view.showAudits(auditResponseData);
        }
    }

    private static void log(Object message) {
        Logger.log(TAG, message);
    }

}
