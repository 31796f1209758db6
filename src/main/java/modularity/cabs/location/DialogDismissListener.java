/*
 * Shared stateless click listener that forwards every dialog button press, with its button index,
 * to OfflineLocationPickerActivity.closeDialog.
 */
package modularity.cabs.location;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
  private static final DialogDismissListener INSTANCE = new DialogDismissListener();

  private DialogDismissListener() {
  }

  @java.lang.Override public void onClick(DialogInterface dialog, int which) {
    OfflineLocationPickerActivity.closeDialog(dialog, which);
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }
}
