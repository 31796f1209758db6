/*
 * Opens the dish customization dialog when a variant dish's add button, or its row through
 * PerformClickListener2, is tapped. It builds an ItemSelectionDialogFragment from the dish and the
 * menu's currency and suffix, then shows it under a fixed tag. It then forces the show to finish
 * so the platform dialog's built-in views can be found by id and restyled. Any failure while
 * restyling is caught and printed, and the dialog stays shown as is.
 */
package com.library.zomato.ordering.order;

import android.app.Dialog;
import android.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Dish;

class ItemSelectionClickListener2 implements View.OnClickListener {
    final Dish item;
    final CategoryAdapter adapter;

    ItemSelectionClickListener2(CategoryAdapter adapter, Dish dish) {
        item = dish;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View arg0) {
        adapter.activity.animationHelper.highlight(arg0);
        // The fixed tag stops quick repeated taps from stacking dialogs: a new dialog is created
        // only when none with that tag is attached.
        if (adapter.activity.getFragmentManager().findFragmentByTag("ItemSelectionDialog") == null) {
            DialogFragment customizeDishDialog = ItemSelectionDialogFragment
                    .newInstance(item,
                            adapter.activity.deliveryMenuInfo.getCurrency(),
                            adapter.activity.deliveryMenuInfo.getCurrencySuffix());
            customizeDishDialog.show(adapter.activity.getFragmentManager(),
                    "ItemSelectionDialog");
            try {
                // Without running pending transactions, the fragment's dialog may not exist yet
                // and getDialog could return null.
                adapter.activity.getFragmentManager().executePendingTransactions();
                // Restyle the platform dialog's divider and panels
                Dialog d = customizeDishDialog.getDialog();
                // Platform views are looked up by resource name, and each one is restyled only if
                // it is found.
                int dividerId = d.getContext().getResources()
                        .getIdentifier(
                                "android:id/titleDivider",
                                "id", "android");

                View divider = d.findViewById(dividerId);

                if (divider != null) {

                    ViewGroup.LayoutParams params = divider.getLayoutParams();

                    // The divider is thinned to the ordersdk_height0_5 dimension and given the
                    // light separator colour.
                    params.height = (int) adapter.activity.getResources().getDimension(R.dimen.ordersdk_height0_5);

                    divider.setBackgroundColor(adapter.activity.getResources().getColor(R.color.color_separator_background_light));
                }


                int topPanelId = d.getContext().getResources()
                        .getIdentifier(
                                "android:id/topPanel",
                                "id", "android");

                View topPanel = d.findViewById(topPanelId);

                if (topPanel != null) {
                    // On a 1080 px screen the title panel gets 27 px sides (1080/40) and a 135 px
                    // top (1080*5/40); the content panel below mirrors this with 135 px at the
                    // bottom.
                    topPanel.setPadding(adapter.activity.screenWidth / 40, adapter.activity.screenWidth * 5 / 40,
                            adapter.activity.screenWidth / 40, 0);
                    topPanel.setBackgroundResource(R.color.color_transparent);
                }

                int customPanelId = d.getContext().getResources()
                        .getIdentifier(
                                "android:id/customPanel",
                                "id", "android");

                View customPanel = d.findViewById(customPanelId);

                if (customPanel != null) {
                    customPanel.setPadding(adapter.activity.screenWidth / 40, 0, adapter.activity.screenWidth / 40,
                            adapter.activity.screenWidth * 5 / 40);
                    customPanel.setBackgroundResource(R.color.color_transparent);
                }

                int parentPanelId = d.getContext().getResources()
                        .getIdentifier(
                                "android:id/parentPanel",
                                "id", "android");

                View parentPanel = d.findViewById(parentPanelId);

                // Centres the dialog's outer panel in its FrameLayout parent.
                if (parentPanel != null) {
                    ((FrameLayout.LayoutParams) parentPanel.getLayoutParams()).gravity = Gravity.CENTER;
                }

            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }

        }
    }
}
