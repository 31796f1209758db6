/*
 * Forwards each action from ValvaroCashUpgradeAlertDialog's click callback, unchanged as an int,
 * to the static access$5000 on AuditActivity together with the captured activity. The factory
 * hides the concrete type behind the listener interface.
 */
package com.zalreto.activity.transactions.recharge;

import com.zalreto.tapzocash.fragment.ValvaroCashUpgradeAlertDialog;

final class AuditDialogClickListener implements ValvaroCashUpgradeAlertDialog.ActionClickListener {
  private final AuditActivity activity;

  private AuditDialogClickListener(AuditActivity activity) {
    this.activity = activity;
  }

  public static ValvaroCashUpgradeAlertDialog.ActionClickListener create(AuditActivity activity) {
    return new AuditDialogClickListener(activity);
  }

  @Override
  public void onClick(int action) {
    AuditActivity.access$5000(activity, action);
  }
}
