/*
 * LCE view for audit pages: showAudits takes each page or null, and the other two switch the
 * loading overlay.
 */
package com.zalreto.activity.transactions.recharge.Audit;

import com.zalreto.activity.transactions.recharge.Data.AuditResponseData;

import in.garmefen.mvp.lce.LceView;

public interface AuditView extends LceView<AuditResponseData> {
    void showAudits(AuditResponseData data);
    void hideLoading();
    void showLoadingView();

}
