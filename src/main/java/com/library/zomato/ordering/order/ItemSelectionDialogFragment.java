/*
 * Shows a non-cancelable dialog for customizing one dish that has option groups, then hands the
 * dish to the hosting activity. onCreateDialog builds a working Dish from the arguments and lays
 * out its header and price views. populateGroups then recursively inserts one row per option group
 * into a single vertical container, auto-selecting items up to each group's minimum and adding
 * selected prices to the working dish's total. addItemToCart checks quantity and each top-level
 * group's min/max before updating the activity. refreshGroups rebuilds every row from the same
 * shared fields, so it relies on onCreateDialog having built the view first.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.CartNode;
import com.library.zomato.ordering.data.Dish;
import com.library.zomato.ordering.utils.AnimationHelper;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.views.ItemClickListener;

import java.util.ArrayList;
import java.util.Collections;

public class ItemSelectionDialogFragment extends DialogFragment
        implements ItemClickListener {

    Activity activity;
    /**
     * Dish built from the argument in onCreateDialog; populateGroups marks selections and
     * accumulates the total price on it.
     */
    Dish menuItem;
    /**
     * Entries of the form "Group : a, b" joined by ", ", for example "Size : Large, Toppings :
     * Olives, Onion"; cleared by refreshGroups before each rebuild.
     */
    String selectionSummary = "";
    TextView totalPriceView;
    View customizationView;
    /**
     * Stays null when the dish has no groups; addItemToCart dismisses it only if it was built.
     */
    AlertDialog dialog = null;
    LayoutInflater inflater;
    String currency = "";
    boolean isCurrencySuffix;
    private AnimationHelper dialogItemListener;
    /**
     * Paddings and button heights below are fractions of this width, so the layout scales with the
     * display.
     */
    int screenWidth;
    int screenHeight;
    LinearLayout groupsContainer;

    /**
     * Values go into the arguments bundle rather than fields so the fragment can read them again
     * in onCreateDialog after being recreated.
     */
    public static ItemSelectionDialogFragment newInstance(Dish selectedItem, String currency, boolean isCurrencySuffix) {
        ItemSelectionDialogFragment frag = new ItemSelectionDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("selectedItem", selectedItem);
        args.putString("currency", currency);
        args.putBoolean("isCurrencySuffix", isCurrencySuffix);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        activity = getActivity();

        inflater = activity.getLayoutInflater();
        screenWidth = activity.getWindowManager().getDefaultDisplay()
                .getWidth();
        screenHeight = activity.getWindowManager().getDefaultDisplay()
                .getHeight();
        dialogItemListener = new AnimationHelper(this);
        Dish selectedItem = (Dish) getArguments().getSerializable("selectedItem");
        // A missing currency reads as an empty string, which formatPrice then receives as is.
        currency = getArguments().getString("currency", "");
        isCurrencySuffix = getArguments().getBoolean("isCurrencySuffix");

        // With a null argument, menuItem stays null and the build below is skipped.
        if (selectedItem != null)
            menuItem = new Dish(selectedItem, 1, true); // Clone selected dish.


        if (menuItem != null && menuItem.getGroups() != null && menuItem.getGroups().size() > 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                    R.style.Dialog);

            customizationView = inflater.inflate(
                    R.layout.ordering_delivery_menu_item_customization, null);
            // For a 1080 px wide screen this gives 54 px left and right and 27 px top and bottom.
            customizationView.findViewById(R.id.total_price_container).setPadding(screenWidth/20,screenWidth/40, screenWidth/20, screenWidth/40);


            // populateGroups expands only selected dishes, so the root must be selected or no
            // group rows appear.
            menuItem.setSelected(true);
            TextView itemName, itemDescription, itemprice;
            View groupContainer = customizationView
                    .findViewById(R.id.delivery_menu_item_container);

            groupContainer.setPadding(screenWidth/20,screenWidth/40, screenWidth/20, screenWidth/40);

            View variantsDetailsView = customizationView
                    .findViewById(R.id.delivery_menu_variants_details);

            customizationView.findViewById(R.id.delivery_menu_item_groups_container_scroll).setPadding(0,0,0,0);
            itemName = (TextView) customizationView
                    .findViewById(R.id.delivery_menu_item_name);

            itemDescription = (TextView) customizationView
                    .findViewById(R.id.delivery_menu_item_description);
            itemDescription.setPadding(0,screenWidth/160,0,0);

            itemName.setText(menuItem.getName());
            // A null or whitespace-only description hides the view instead of showing blank space.
            if (menuItem.getDescription() == null
                    || menuItem.getDescription().trim().length() <= 0) {
                itemDescription.setVisibility(View.GONE);
            } else {
                itemDescription.setText(menuItem.getDescription());
                itemDescription.setVisibility(View.VISIBLE);
            }

            groupsContainer = (LinearLayout) customizationView
                    .findViewById(R.id.delivery_menu_item_groups_container);
            // Clearing first keeps rows from a previous build from stacking up with the new ones.
            groupsContainer.removeAllViews();

            customizationView.findViewById(R.id.delivery_menu_variants_choice_container).setPadding(screenWidth/20,screenWidth/25,screenWidth/20,screenWidth/50);

            // Must run before the total is shown at the end of this block, because it adds each
            // selected option's price to menuItem's total.
            populateGroups(menuItem, groupsContainer, 0, false);

            itemprice = (TextView) customizationView
                    .findViewById(R.id.delivery_menu_item_price);
            // A base price of zero or less hides both the price and its label; options may still
            // carry prices.
            if (menuItem.getPrice() > 0) {
                itemprice.setVisibility(View.VISIBLE);
                customizationView.findViewById(R.id.delivery_menu_item_price_text).setPadding(0,screenWidth/140,0,0);
                customizationView.findViewById(R.id.delivery_menu_item_price_text).setVisibility(View.VISIBLE);
                itemprice.setText(OrderUtils.formatPrice(currency, menuItem.getPrice(), isCurrencySuffix));
                itemprice.setPadding(0,screenWidth/140,0,0);
            } else {

                itemprice.setVisibility(View.GONE);
                customizationView.findViewById(R.id.delivery_menu_item_price_text).setVisibility(View.GONE);
            }

            totalPriceView = (TextView) customizationView.findViewById(R.id.total_price_value);
            totalPriceView.setText(OrderUtils.formatPrice(currency, menuItem.getTotalPrice(), isCurrencySuffix));
            variantsDetailsView.setVisibility(View.VISIBLE);
            View headerView = inflater.inflate(
                    R.layout.ordering_delivery_menu_selection_header, null);

            headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            headerView.setPadding(screenWidth/20,screenWidth/40,screenWidth/20,screenWidth/40);

            ((TextView) headerView
                    .findViewById(R.id.delivery_menu_group_dialog_title))
                    .setText(activity.getResources().getString(
                            R.string.customize_item));

            ((TextView) headerView
                    .findViewById(R.id.delivery_menu_group_dialog_title_info))
                    .setVisibility(View.GONE);
            builder.setCustomTitle(headerView);

            View dialogButtonContainer = this.customizationView
                    .findViewById(R.id.add_item_to_cart_container);

            View itemPlus = dialogButtonContainer
                    .findViewById(R.id.add_item_to_cart);

            View itemMinus = dialogButtonContainer
                    .findViewById(R.id.cancel_item_selection);

            itemPlus.getLayoutParams().height = screenWidth*3/20;
            itemMinus.getLayoutParams().height = screenWidth*3/20;

            // The add button is given the argument dish, while selections and totals live on
            // menuItem.
            itemPlus.setOnClickListener(new ItemAddClickListener(this, selectedItem));
            itemMinus.setOnClickListener(new ItemDialogDismissListener(this));

            builder.setView(customizationView);
            // Back presses and outside touches do not close the dialog; it closes through code
            // such as the dismiss in addItemToCart.
            builder.setCancelable(false);
            dialog = builder.create();
            if(dialog.getWindow()!=null && dialog.getWindow().getAttributes()!=null){
                dialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog_overshoot;

            }
        }
        // When the dish has no groups this returns the field's initial null.
        return dialog;
    }

    /**
     * Inserts rows at index and below, recursing for each expanded option so its sub-groups appear
     * after their parent row; isGroupRefresh is only passed down.
     */
    private void populateGroups(Dish mainItem, ViewGroup groupsContainer,
                                int index, boolean isGroupRefresh) {
        // Only dishes with a positive id, a group list and a selected flag are expanded;
        // unselected options add no rows and no price.
        if (mainItem != null && mainItem.getId() > 0
                && mainItem.getGroups() != null && mainItem.isSelected()) {

            for (final CartNode group : mainItem.getGroups()) {
                // Prefix used for this group's part of selectionSummary.
                String str = group.getName() + " : ";
                View groupItemView = inflater.inflate(
                        R.layout.ordering_delivery_menu_group, null);

                groupItemView.findViewById(R.id.delivery_menu_group_name_container).setPadding(screenWidth/20,screenWidth/40,screenWidth/20,screenWidth/40);

                // A trailing " *" marks groups that require at least one selection.
                if (group.getMinSelection() > 0) {
                    ((TextView) groupItemView
                            .findViewById(R.id.delivery_menu_group_name))
                            .setText(group.getName() + " *");
                } else {
                    ((TextView) groupItemView
                            .findViewById(R.id.delivery_menu_group_name))
                            .setText(group.getName());
                }

                // Nested rows go one slot after this group's row, and the next sibling group goes
                // after this row and all of its nested rows.
                int incre = index + 1;
                // Snapshot taken so the rows added by this group and its nested groups can be
                // counted afterwards.
                int rowsBefore = groupsContainer.getChildCount();
                groupsContainer.addView(groupItemView, index);
                if (group.getItems() != null && !group.getItems().isEmpty()) {

                    // Optional groups recurse into every item, but the guard at the top skips the
                    // unselected ones.
                    if (group.getMinSelection() == 0) {
                        for (Dish item1 : group.getItems()) {
                            populateGroups(item1, groupsContainer, incre,
                                    isGroupRefresh);
                        }
                    } else {

                        int curSelected = 0;
                        for (Dish dish : group.getItems()) {

                            if (dish.isSelected())
                                ++curSelected;
                        }

                        // Fill the required minimum: default items first, then in comparator order.
                        if (curSelected < group.getMinSelection()) {

                            // Every default item is selected and counted here, even if that passes
                            // the minimum.
                            for (Dish dish : group.getItems()) {

                                if (dish.isDefault()) {
                                    dish.setSelected(true);
                                    ++curSelected;
                                }
                            }

                            // The clone is sorted so the group's own list keeps its order, which
                            // governs row order and the joined names.
                            if (curSelected < group.getMinSelection()) {
                                ArrayList<Dish> groupItems = (ArrayList<Dish>) group
                                        .getItems().clone();
                                Collections.sort(groupItems, new ItemPriceComparator(this));

                                // Sorted entries are matched back to the group's own objects by
                                // id, since selection must be set on those; it stops once the
                                // count equals the minimum. For minimum 2 with nothing selected or
                                // default, the first two unselected items in comparator order get
                                // selected.
                                for (Dish xx : groupItems) {
                                    for (Dish dish : group.getItems()) {
                                        if (xx.getId() == dish.getId()
                                                && !dish.isSelected()) {
                                            dish.setSelected(true);
                                            ++curSelected;
                                            break;
                                        }
                                    }
                                    if (group.getMinSelection() == curSelected)
                                        break;
                                }
                            }
                        }

                        // Each selected item's rows are inserted at the same slot incre, so a
                        // later item's sub-groups end up above an earlier one's.
                        for (Dish dd : group.getItems()) {
                            if (dd.isSelected()) {
                                populateGroups(dd, groupsContainer, incre,
                                        isGroupRefresh);
                            }
                        }
                    }

                    // totalCost covers this group only; the same prices are also added to
                    // menuItem's running total, and nested groups add theirs during the recursion
                    // above. With a total starting at 200, a 50 size and a 30 topping give 280.
                    String selectedItemName = "";
                    double totalCost = 0;
                    for (Dish dish : group.getItems()) {
                        if (dish.isSelected()) {
                            totalCost += dish.getPrice();
                            menuItem.setTotalPrice(menuItem.getTotalPrice() + dish.getPrice());
                            // The first name goes in without a leading comma; later ones get ", ".
                            if (selectedItemName.trim().length() < 1) {
                                selectedItemName += dish.getName();
                            } else {
                                selectedItemName += ", " + dish.getName();
                            }
                        }
                    }

                    TextView selectedItemNameView = (TextView) groupItemView
                            .findViewById(R.id.delivery_menu_group_selection);
                    TextView selectedItemPriceView = (TextView) groupItemView
                            .findViewById(R.id.delivery_menu_group_selection_price);
                    TextView itemPriceText = (TextView) groupItemView
                            .findViewById(R.id.delivery_menu_group_cost_text);
                    TextView changeTextView = (TextView) groupItemView
                            .findViewById(R.id.delivery_menu_group_selection_change);

                    selectedItemNameView.setPadding(0,screenWidth/160,0,0);
                    selectedItemPriceView.setPadding(screenWidth/80,screenWidth/160,0,0);
                    itemPriceText.setPadding(0,screenWidth/160,0,0);

                    if (group.isAddable()
                            && isGroupRefresh) {
                    }

                    // With no selection the row shows a prompt string and adds nothing to
                    // selectionSummary.
                    if (selectedItemName.trim().length() > 0) {
                        selectedItemNameView.setText(selectedItemName);
                        if (selectionSummary.trim().length() < 1) {
                            selectionSummary += str + selectedItemName;
                        } else {
                            selectionSummary += ", " + str + selectedItemName;
                        }
                    } else {

                        selectedItemNameView.setText(activity.getResources()
                                .getString(R.string.select_your_choice));
                    }

                    // The group's price and its label show only when the selected items cost more
                    // than zero.
                    if (totalCost > 0) {

                        itemPriceText.setVisibility(View.VISIBLE);
                        selectedItemPriceView.setVisibility(View.VISIBLE);
                        selectedItemPriceView.setText(OrderUtils.formatPrice(
                                currency, totalCost, isCurrencySuffix));
                    } else {

                        selectedItemPriceView.setVisibility(View.GONE);
                        itemPriceText.setVisibility(View.GONE);

                    }

                    View groupItemContainer = groupItemView
                            .findViewById(R.id.delivery_menu_group_container);

                    // Each row gets its own listener bound to its group, so tapping a row opens
                    // that group's choices.
                    groupItemContainer
                            .setOnClickListener(new OpenGroupSelectionListener(
                                    this, group));
                }

                // Advances past this row and every nested row it added. Starting at index 0 on an
                // empty container, a group whose selected option adds one sub-group row leaves two
                // rows, so the next sibling goes in at 2.
                index += groupsContainer.getChildCount() - rowsBefore;
            }
        }
    }

    /**
     * Checks quantity and groups on selectedItem; on any failure it returns with no change and the
     * dialog stays open. The activity must be a DeliveryMenuActivity, or the casts below throw.
     */
    void addItemToCart(Dish mainDishItem, final Dish selectedItem) {

        boolean isError = false;

        if (selectedItem.getQuantity() < 1)
            isError = true;

        if (!isError) {
            // Only the dish's direct groups are checked here; nested groups of selected options
            // are not looked at.
            for (CartNode group : selectedItem.getGroups()) {
                if (!isGroupSatisfied(group)) {
                    isError = true;
                    break;
                }
            }
        }

        if (!isError) {

            OrderUtils.logMessage(
                    "menu",
                    " itemselection " + selectedItem.getName() + " "
                            + selectedItem.getId() + " "
                            + selectedItem.getSelectionInfo());
            // Adds to the menu dish's existing count rather than replacing it, e.g. 2 already plus
            // 1 gives 3.
            mainDishItem.setQuantity(mainDishItem.getQuantity()
                    + selectedItem.getQuantity());

            ((DeliveryMenuActivity) activity).refreshDishCount(mainDishItem);
            ((DeliveryMenuActivity) activity).addDish(selectedItem, false);
            ((DeliveryMenuActivity) activity).refreshMenuAdapter();

            if (null != dialog)
                dialog.dismiss();
        }
    }

    /**
     * Counts the selected items and requires the count to fall within minSelection and
     * maxSelection, both ends included. The group's item list must not be null. An empty list
     * passes only when the minimum is zero.
     */
    public boolean isGroupSatisfied(CartNode group) {
        int curSelected = 0;

        for (Dish dish : group.getItems()) {

            if (dish.isSelected())
                ++curSelected;
        }

        // With minimum 1 and maximum 2, three selected items or none both fail.
        if (curSelected > group.getMaxSelection() || curSelected < group.getMinSelection())
            return false;

        return true;
    }

    /**
     * Rebuilds every row after selections change; groupsContainer and totalPriceView must already
     * exist, so this only works after onCreateDialog built the view for a dish with groups.
     */
    public void refreshGroups() {

        groupsContainer.removeAllViews();
        // Resetting to the base price first stops the rebuild from adding option prices on top of
        // the previous total.
        menuItem.setTotalPrice(menuItem.getPrice());
        selectionSummary = "";

        populateGroups(menuItem, groupsContainer, 0, true);
        totalPriceView.setText(OrderUtils.formatPrice(currency, menuItem.getTotalPrice(), isCurrencySuffix));

    }

    /**
     * The ItemClickListener callbacks do nothing here; row taps are handled by the per-group
     * listeners set in populateGroups.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onItemChildClick(View childView, int position) {
    }


}
