/*
 * Opens the item selection dialog for a dish, passing the menu's currency and suffix, and restyles
 * the platform dialog's title divider and panels. The tag lookup keeps a second tap from stacking
 * another copy. Any exception while showing or styling is caught and its stack trace printed, so
 * the tap does not end in an uncaught exception.
 */
package com.library.zomato.ordering.order;

import com.library.zomato.ordering.utils.OrderUtils;
import android.app.Dialog;
import android.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Dish;

class ItemSelectionClickListener implements View.OnClickListener {
    final AddressSuggestionAdapter adapter;
    final Dish item;

    ItemSelectionClickListener(AddressSuggestionAdapter adapter, Dish item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        OrderUtils.hideKeyboard(adapter.activity, v);
        try {
            if (adapter.activity.getFragmentManager().findFragmentByTag("ItemSelectionDialog") == null) {
                DialogFragment dialog = ItemSelectionDialogFragment.newInstance(item, adapter.activity.deliveryMenuInfo.getCurrency(), adapter.activity.deliveryMenuInfo.getCurrencySuffix());
                dialog.show(adapter.activity.getFragmentManager(), "ItemSelectionDialog");
                // Committing the show transaction right away makes the dialog exist, so getDialog
                // below returns it for styling.
                adapter.activity.getFragmentManager().executePendingTransactions();
                Dialog dia = dialog.getDialog();
                // Platform view ids are looked up by name at run time. Each may be missing from a
                // given dialog layout, hence the null checks before styling.
                int divierId = dia.getContext().getResources().getIdentifier("android:id/titleDivider", "id", "android");
                View divider = dia.findViewById(divierId);
                if (divider != null) {
                    divider.getLayoutParams().height = (int) adapter.activity.getResources().getDimension(R.dimen.ordersdk_height0_5);
                    divider.setBackgroundColor(adapter.activity.getResources().getColor(R.color.color_mid_grey));
                }
                View topPanel = dia.findViewById(dia.getContext().getResources().getIdentifier("android:id/topPanel", "id", "android"));
                if (topPanel != null) {
                    // Paddings scale with screen width. On a 1080 px wide screen the sides get
                    // 1080/40 = 27 px and the top gets 1080*5/40 = 135 px.
                    topPanel.setPadding(adapter.activity.screenWidth / 40, adapter.activity.screenWidth * 5 / 40, adapter.activity.screenWidth / 40, 0);
                    topPanel.setBackgroundResource(R.color.color_transparent);
                }
                View customPanel = dia.findViewById(dia.getContext().getResources().getIdentifier("android:id/customPanel", "id", "android"));
                if (customPanel != null) {
                    customPanel.setPadding(adapter.activity.screenWidth / 40, 0, adapter.activity.screenWidth / 40, adapter.activity.screenWidth * 5 / 40);
                    customPanel.setBackgroundResource(R.color.color_transparent);
                }
                View mainPanel = dia.findViewById(dia.getContext().getResources().getIdentifier("android:id/parentPanel", "id", "android"));
                if (mainPanel != null) {
                    ((FrameLayout.LayoutParams) mainPanel.getLayoutParams()).gravity = Gravity.CENTER;
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
