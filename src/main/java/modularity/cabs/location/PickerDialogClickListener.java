/*
 * Click listener bound to one OfflineLocationPickerActivity. It forwards every button press, with
 * the dialog and button index, to the activity's static onLeaveDialogClick, and create is the only
 * way to build one.
 */
package modularity.cabs.location;

import android.content.DialogInterface;

final class PickerDialogClickListener implements DialogInterface.OnClickListener {
  private final OfflineLocationPickerActivity activity;

  private PickerDialogClickListener(OfflineLocationPickerActivity activity) {
    this.activity = activity;
  }

  @java.lang.Override public void onClick(DialogInterface dialog, int which) {
    OfflineLocationPickerActivity.onLeaveDialogClick(this.activity, dialog, which);
  }

  public static DialogInterface.OnClickListener create(OfflineLocationPickerActivity activity) {
    return new PickerDialogClickListener(activity);
  }
}
