/*
 * Forwards each click, together with the clicked view, to the static access$5100 on AuditActivity
 * for the captured activity. The factory returns it typed as a plain View.OnClickListener.
 */
package com.zalreto.activity.transactions.recharge;

import android.view.View;

final class AuditClickListener implements View.OnClickListener {
  private final AuditActivity activity;

  private AuditClickListener(AuditActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AuditActivity activity) {
    return new AuditClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AuditActivity.access$5100(activity, view);
  }
}
