/*
 * Shows one menu group's options as rows of radio buttons or checkboxes and writes a valid
 * selection back to the group. newInstance puts the group, currency and suffix flag into the
 * arguments. onCreateDialog builds the rows from selectedGroup, a CartNode copied from the group,
 * and each row click goes through GroupItemClickListener to selectItem, which changes selection
 * flags and glyphs. Confirm checks the count with validateSelection, copies the working state into
 * the argument group with copyFrom, marks it expanded and calls refreshGroups on the item dialog.
 * Cancel only dismisses, so the argument group is not written.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.CartNode;
import com.library.zomato.ordering.data.Dish;
import com.library.zomato.ordering.utils.OrderUtils;

/**
 * Dialog for choosing options within one menu group. Min and max both 1 means a radio-style single
 * choice; otherwise checkboxes are used. A valid selection is returned to the item dialog that
 * opened this one, held as the target fragment.
 */
public class GroupSelectionDialogFragment extends DialogFragment {

    /**
     * Read back from the target fragment in onCreateDialog; confirm calls its refreshGroups after
     * the selection is copied back.
     */
    ItemSelectionDialogFragment itemSelectionFragment;
    LayoutInflater inflater;
    Activity activity;
    /**
     * The working group: rows, selectItem and validateSelection all act on its items, and the
     * argument group is changed only through copyFrom on confirm.
     */
    CartNode selectedGroup;
    int screenWidth;
    int screenHeight;
    AlertDialog dialog = null;
    String currency = "";
    boolean currencySuffix;

    public static GroupSelectionDialogFragment newInstance(CartNode group,String currency,boolean isCurrencySuffix, ItemSelectionDialogFragment ItemSelectionFragment) {
        GroupSelectionDialogFragment frag = new GroupSelectionDialogFragment();
        // Held as the target fragment, which the fragment manager points at the item dialog
        // recreated with this one after a rotation.
        frag.setTargetFragment(ItemSelectionFragment, 0);
        Bundle args = new Bundle();
        args.putSerializable("selectedGroup", group);
        args.putString("currency", currency);
        args.putBoolean("isCurrencySuffix", isCurrencySuffix);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        // The cast requires the target set in newInstance to be an ItemSelectionDialogFragment.
        itemSelectionFragment = (ItemSelectionDialogFragment) getTargetFragment();
        inflater = activity.getLayoutInflater();
        // Raw display pixels that scale every padding and height below, e.g. a width of 1080 gives
        // row side padding of 54 and vertical padding of 18.
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        CartNode group = (CartNode) getArguments().getSerializable("selectedGroup");
        currency = getArguments().getString("currency", "");
        currencySuffix = getArguments().getBoolean("isCurrencySuffix");
        if (group != null) {
            selectedGroup = new CartNode(group);
        }

        // With no items this returns a plain empty dialog.
        if (selectedGroup == null || selectedGroup.getItems() == null || selectedGroup.getItems().isEmpty())
            return super.onCreateDialog(savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        boolean singleSelection = false;
        // Only min 1 with max 1 gives radio buttons; for example, min 0 with max 1, or min 1 with
        // max 2, gives checkboxes.
        if (selectedGroup.getMax() == 1 && selectedGroup.getMin() == 1)
            singleSelection = true;

        View groupView = inflater.inflate(R.layout.ordering_delivery_menu_group, null);
        ScrollView variantScrollView = (ScrollView) groupView.findViewById(R.id.delivery_variant_scrollview);
        variantScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        groupView.findViewById(R.id.action_buttons_container).setVisibility(View.VISIBLE);
        groupView.findViewById(R.id.delivery_menu_group_name_container).setVisibility(View.GONE);
        groupView.findViewById(R.id.delivery_menu_group_name_separator).setVisibility(View.GONE);
        LinearLayout groupContainer = (LinearLayout) groupView.findViewById(R.id.delivery_menu_group_container);
        // For a width of 1080 this is 18 px on top and 36 px at the bottom.
        groupContainer.setPadding(0, screenWidth / 60, 0, screenWidth / 30);

        for (Dish variant : selectedGroup.getItems()) {
            // Items with a blank name get no row but stay in the group, so validateSelection still
            // counts them if they are selected.
            if (variant.getName() == null || variant.getName().trim().length() <= 0)
                continue;
            variant.setSingleSelection(singleSelection);
            View dishVariantView = inflater.inflate(R.layout.ordering_delivery_menu_variant, null);
            // selectItem finds each row's Dish through this tag.
            dishVariantView.setTag(variant);
            dishVariantView.setPadding(screenWidth / 20, screenWidth / 60, screenWidth / 20, screenWidth / 60);
            ((TextView)dishVariantView.findViewById(R.id.delivery_menu_variant_name)).setText(variant.getName());
            // Prices of zero or less leave the price text empty.
            if (variant.getPrice() > 0)
                ((TextView)dishVariantView.findViewById(R.id.delivery_menu_variant_price)).setText(OrderUtils.formatPrice(currency, variant.getPrice(),currencySuffix));
            TextView selector = (TextView) dishVariantView.findViewById(R.id.delivery_menu_variant_selector);

            if (variant.isSelected())
                selector.setTextColor(activity.getResources().getColor(R.color.color_green));
            else
                selector.setTextColor(activity.getResources().getColor(R.color.color_textview_bodytext));

            if (singleSelection) {
                if (variant.isSelected())
                    selector.setText(activity.getResources().getString(R.string.ziconfont_selected_radio_button));
                else
                    selector.setText(activity.getResources().getString(R.string.ziconfont_unselected_radio_button));
            } else {
                if (variant.isSelected())
                    selector.setText(activity.getResources().getString(R.string.ziconfont_selected_checkbox));
                else
                    selector.setText(activity.getResources().getString(R.string.ziconfont_unselected_checkbox));
            }

            // A second tag, keyed by id, links each row to the container that holds it.
            dishVariantView.setTag(R.id.variant_parent_group_layout, groupContainer);

            // Inserting at index 1 keeps child 0 in place (selectItem starts scanning at 1 for the
            // same reason) and reverses the order: items A, B, C show as C, B, A.
            groupContainer.addView(dishVariantView, 1);
            dishVariantView.setClickable(true);
            dishVariantView.setOnClickListener(new GroupItemClickListener(this, variant, groupContainer));
        }
        builder.setCancelable(true);

        View actionButtonContainer = groupView.findViewById(R.id.action_buttons_container);
        View confirmSelection = actionButtonContainer.findViewById(R.id.confirm_group_selection);
        View cancelSelection = actionButtonContainer.findViewById(R.id.cancel_group_selection);

        // Both buttons are 3/20 of the screen width tall, e.g. 162 px on a 1080 px wide display.
        confirmSelection.getLayoutParams().height = screenWidth * 3 / 20;
        cancelSelection.getLayoutParams().height = screenWidth * 3 / 20;

        confirmSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the count is out of range, validateSelection has already shown a toast and
                // the dialog stays open.
                if (validateSelection(selectedGroup)) {
                    // The copy happens before refreshGroups, so the item dialog redraws from the
                    // updated group, which is also marked expanded.
                    CartNode.copyFrom(group, selectedGroup);
                    group.setExpanded(true);
                    itemSelectionFragment.refreshGroups();
                    dismiss();
                }
            }
        });

        cancelSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        View headerView = inflater.inflate(R.layout.ordering_delivery_menu_selection_header, null);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setPadding(screenWidth / 20, screenWidth / 40, screenWidth / 20, screenWidth / 40);
        ((TextView) headerView.findViewById(R.id.delivery_menu_group_dialog_title)).setText(selectedGroup.getName());
        String limitText = "";

        // Checked in order: min 0 with max 3 gives "max 3"; min 1 with max 1 gives the mandatory
        // single-choice text before the third test can match; min 2 with max 4 gives both limits;
        // max 0 leaves the text empty.
        if (selectedGroup.getMin() < 1 && selectedGroup.getMax() > 0)
            limitText = activity.getResources().getString(R.string.max_n_choices, selectedGroup.getMax());
        else if (selectedGroup.getMin() == 1 && selectedGroup.getMax() == 1)
            limitText = activity.getResources().getString(R.string.single_mandatory_choice);
        else if (selectedGroup.getMin() > 0 && selectedGroup.getMax() > 0)
            limitText = activity.getResources().getString(R.string.min_n_max_n_choices, selectedGroup.getMin(), selectedGroup.getMax());
        ((TextView) headerView.findViewById(R.id.delivery_menu_group_dialog_title_info)).setText(limitText);

        ((TextView) headerView.findViewById(R.id.delivery_menu_group_dialog_title_info)).setPadding(0, screenWidth / 100, 0, 0);

        builder.setCustomTitle(headerView);

        // Both measure specs carry mode bits 0, i.e. UNSPECIFIED, so the measured height is the
        // full content height. If that exceeds two fifths of the screen (768 px on a 1920 px
        // screen), the list is capped and scrolls.
        variantScrollView.measure(0, screenHeight * 2 / 5);
        if (variantScrollView.getMeasuredHeight() > screenHeight * 2 / 5) {
            variantScrollView.getLayoutParams().height = screenHeight * 2 / 5;
            groupContainer.getLayoutParams().height = screenHeight * 2 / 5;
        }

        builder.setView(groupView);

        dialog = builder.create();
        // The overshoot animation is set only when the window and its attributes exist.
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog_overshoot;
        }


        final CartNode finalGroup = group;
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Uses the min of the group from the arguments: above 0 enables the positive
                // button, and 0 disables it.
                if (finalGroup != null) {
                    if (finalGroup.getMin() > 0)
                        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    else
                        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                }
            }
        });
        return dialog;
    }

    /**
     * Works only when the container holds at least one row besides child 0. Radio mode visits
     * every row: the row matching item's id is checked only when selection is true, and every
     * other row is unchecked along with its nested group items. Checkbox mode toggles only the
     * first matching row, also clearing that row's nested items when unchecking it, and then
     * returns.
     */
    void selectItem(CartNode group,Dish item, LinearLayout groupContainer, boolean selection) {
        if (groupContainer.getChildCount() > 1) {
            Dish selectedItem;
            View clickedView = null;
            if (group.getMin() == 1 && group.getMax() == 1) {
                for (int i = 1; i < groupContainer.getChildCount(); i++) {
                    clickedView = groupContainer.getChildAt(i);
                    if (clickedView == null || clickedView.getTag() == null
                            || !(clickedView.getTag() instanceof Dish))
                        continue;
                    selectedItem = (Dish) clickedView.getTag();
                    if (selectedItem.getId() == item.getId()) {
                        // When selection is false, the matching row keeps its state and only the
                        // other rows are cleared.
                        if (selection) {
                            selectedItem.setSelected(true);
                            ((TextView) clickedView.findViewById(R.id.delivery_menu_variant_selector)).setText(
                                    activity.getResources().getString(R.string.ziconfont_selected_radio_button));
                            ((TextView) clickedView.findViewById(R.id.delivery_menu_variant_selector)).
                                    setTextColor(getResources().getColor(R.color.color_green));
                        }
                    } else {
                        selectedItem.setSelected(false);
                        ((TextView) clickedView.findViewById(R.id.delivery_menu_variant_selector)).setText(
                                activity.getResources().getString(R.string.ziconfont_unselected_radio_button));
                        ((TextView) clickedView.findViewById(R.id.delivery_menu_variant_selector)).
                                setTextColor(getResources().getColor(R.color.color_textview_bodytext));

                        // unselect the variants nested under this item
                        for (CartNode subGroup : selectedItem.getGroups()) {
                            for (Dish variant : subGroup.getItems()) {
                                variant.setSelected(false);
                            }
                        }
                    }
                }

            } else {
                for (int i = 1; i < groupContainer.getChildCount(); i++) {
                    clickedView = groupContainer.getChildAt(i);
                    if (clickedView == null || clickedView.getTag() == null || !(clickedView.getTag() instanceof Dish))
                        continue;

                    selectedItem = (Dish) clickedView.getTag();
                    if (selectedItem.getId() == item.getId()) {
                        Dish finalselectedItem = selectedItem;
                        View finalClickedView = clickedView;
                        if (finalselectedItem.isSelected()) {
                            finalselectedItem.setSelected(false);

                            // unselect the variants nested under this item
                            for (CartNode subGroup : selectedItem.getGroups()) {
                                for (Dish variant : subGroup.getItems()) {
                                    variant.setSelected(false);
                                }
                            }
                            ((TextView) clickedView.findViewById(R.id.delivery_menu_variant_selector)).
                                    setText(activity.getResources().getString(R.string.ziconfont_unselected_checkbox));
                                    ((TextView) finalClickedView.findViewById(R.id.delivery_menu_variant_selector)).
                                            setTextColor(getResources().getColor(R.color.color_textview_bodytext));
                        } else {
                            finalselectedItem.setSelected(true);
                            ((TextView) clickedView.findViewById(R.id.delivery_menu_variant_selector)).setText(
                                    activity.getResources().getString(R.string.ziconfont_selected_checkbox));
                            ((TextView) finalClickedView.findViewById(R.id.delivery_menu_variant_selector)).
                                    setTextColor(getResources().getColor(R.color.color_green));
                        }
                        // Stops at the first id match, so a later row with the same id is not
                        // toggled.
                        return;
                    }
                }
            }
        }
    }


    /**
     * Counts every selected item, including unnamed items that have no row. For example, with max
     * 2, three selections show the max toast and return false; with min 1, none selected shows the
     * min toast. Confirm passes selectedGroup, so the toast numbers match the limits checked.
     */
    final boolean validateSelection(CartNode group) {
        int selectedCount = 0;
        for (Dish variant : group.getItems()) {
            if (variant.isSelected())
                selectedCount += 1;
        }
        if (selectedCount > group.getMax())
        {
            Toast.makeText(activity, activity.getResources().getString(R.string.max_n_choices, selectedGroup.getMax()), Toast.LENGTH_SHORT).show();
            return false;
        }
        else
        {
            if (selectedCount < group.getMin()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.min_n_choices, selectedGroup.getMin()), Toast.LENGTH_SHORT).show();
                return false;
            } else
                return true;
        }
    }
}
