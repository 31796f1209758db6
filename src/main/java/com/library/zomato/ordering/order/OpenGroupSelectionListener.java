/*
 * Opens the group selection dialog for one cart group and then restyles its platform panels. A
 * dialog already registered under the same tag prevents a second one. After show,
 * executePendingTransactions forces the transaction through so that getDialog returns the live
 * dialog. The title divider and the top, custom and parent panels are then looked up by platform
 * resource name and adjusted where found.
 */
package com.library.zomato.ordering.order;

import android.app.Dialog;
import android.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.CartNode;

class OpenGroupSelectionListener implements View.OnClickListener {
    final ItemSelectionDialogFragment fragment;
    final CartNode group;


    OpenGroupSelectionListener(ItemSelectionDialogFragment fragment, CartNode group) {
        this.fragment = fragment;
        this.group = group;
    }

    public void onClick(View v) {
        if (fragment.activity.getFragmentManager().findFragmentByTag("GroupSelectionDialog") == null) {
            DialogFragment groupSelectionDialog = GroupSelectionDialogFragment.newInstance(group, fragment.currency, fragment.isCurrencySuffix, fragment);
            groupSelectionDialog.show(fragment.activity.getFragmentManager(), "GroupSelectionDialog");

            try {
                fragment.activity.getFragmentManager().executePendingTransactions();

                Dialog dialog = groupSelectionDialog.getDialog();
                // getIdentifier returns 0 for an unknown name and findViewById then gives null, so
                // each panel is styled only if the platform provides it.
                View dividerView = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", "id", "android"));
                if (dividerView != null) {

                    dividerView.getLayoutParams().height = (int) fragment.activity.getResources().getDimension(R.dimen.ordersdk_height0_5);
                    dividerView.setBackgroundColor(fragment.getResources().getColor(R.color.color_separator_background_dark));
                }
                View view = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/topPanel", "id", "android"));
                if (view != null) {
                    // Padding scales with screen width; for example, a 1080-pixel width gives 27
                    // on the sides and 81 on top.
                    view.setPadding(fragment.screenWidth / 40, (fragment.screenWidth * 3) / 40, fragment.screenWidth / 40, 0);
                    view.setBackgroundResource(R.color.color_transparent);
                }

                view = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/customPanel", "id", "android"));
                if (view != null) {
                    view.setPadding(fragment.screenWidth / 40, 0, fragment.screenWidth / 40, (fragment.screenWidth * 3) / 40);
                    view.setBackgroundResource(R.color.color_transparent);
                }

                view = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/parentPanel", "id", "android"));
                if (view != null) {
                    ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = Gravity.CENTER;
                }

            } catch (Exception e) {
                // Any failure, such as a null dialog or layout params that are not FrameLayout
                // params, stops the styling partway and leaves the dialog open.
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }
    }
}
