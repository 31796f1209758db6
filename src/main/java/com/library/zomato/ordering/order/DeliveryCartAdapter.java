/*
 * Supplies the cart screen's expandable list from state held on DeliveryMenuActivity. Group 0 is
 * the item summary, with one child per dish in the activity's order and a subtotal on the last
 * row. Group 1 is the special-instructions footer with a single child, and any other group has no
 * children. Group headers come from the CartSection list passed in, while child rows read the
 * order, menu session and formatting settings straight from the activity. Each dish row wires
 * AddQuantityListener and RemoveQuantityListener, which change quantity and call back into the
 * activity, and the footer hooks a SpecialInstructionsWatcher to the EditText it publishes on the
 * activity.
 */
package com.library.zomato.ordering.order;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.ui.TextStyle;
import com.library.zomato.ordering.ui.ZTextView;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.views.StickyHeaderExpandableListView;

import java.util.ArrayList;

class DeliveryCartAdapter extends BaseExpandableListAdapter {
    /**
     * Section headers; the switch in getGroupView fills text only for getType values 0 (item
     * summary) and 1 (instructions).
     */
    ArrayList<CartSection> groups;
    final DeliveryMenuActivity activity;
    StickyHeaderExpandableListView listView;

    public DeliveryCartAdapter(final DeliveryMenuActivity context,
                               final ArrayList groups, final StickyHeaderExpandableListView cartItemsList) {
        activity = context;
        this.groups = groups;
        listView = cartItemsList;
    }

    @Override
    public int getGroupCount() {
        // A null group list gives zero groups; getGroupView also guards against null by returning
        // a hidden empty View.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift as rows change, so ids are declared unstable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition,
                             final boolean isExpanded, View convertView, final ViewGroup parent) {

        View view;
        if (groups != null) {
            // Position, not section type, chooses the view: position 0 inflates the header layout
            // holding section_header and min_order_text, and every other position gets a bare
            // ZTextView that case 1 sets text on directly.
            if (groupPosition == 0) {
                // The parent is passed with attachToRoot false so the list's layout params are
                // generated without attaching the view.
                view = activity.inflater.inflate(
                        R.layout.ordering_cart_list_header, parent, false);

            } else {
                view = new ZTextView(activity);
                ((ZTextView) view).setTextViewType(TextStyle.SECTION_HEADER);
                // The list expects AbsListView.LayoutParams on the rows it lays out.
                view.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            }

            // The view is built before the section is read, so a null section leaves the header
            // without text.
            CartSection group = groups.get(groupPosition);
            if (group != null) {
                switch (group.getType()) {
                    case 0:
                        ((TextView) view.findViewById(R.id.section_header)).setText(activity.getResources().getString(R.string.item_summary));

                        TextView minimum_order_cost = (TextView) view
                                .findViewById(R.id.min_order_text);
                        // When getTotalAmount is positive, the note shows only if the first
                        // subtotal2 entry's total is below it and minOrderText is non-blank; e.g.
                        // amount 200 with subtotal 150 shows it, while subtotal 250 hides it.
                        if (activity.deliveryMenuInfo.getTotalAmount() > 0) {

                            if (((OrderItem) activity.order.getSubtotal2().get(0)).getTotal_cost() >= activity.deliveryMenuInfo
                                    .getTotalAmount()) {
                                minimum_order_cost.setVisibility(View.GONE);
                            } else {
                                if (activity.minOrderText.getText().toString().trim().length() > 0) {
                                    minimum_order_cost.setText(activity.minOrderText.getText());
                                    minimum_order_cost.setVisibility(View.VISIBLE);
                                } else {
                                    minimum_order_cost.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (minimum_order_cost.getVisibility() != View.GONE)
                                minimum_order_cost
                                        .setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        ((TextView) view).setText(activity.getResources().getString(R.string.special_cooking_instructions));
                        break;

                    default:
                        break;
                }
            }
        } else {
            view = new View(activity);
            view.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // Group 0 has one child per dish (zero when the order or its dish list is null), group 1
        // has exactly one, and any other group has none.
        return groupPosition == 0 && activity.order != null
                && activity.order.getDishes() != null ? activity.order
                .getDishes().size() : (groupPosition == 1 ? 1 : 0);
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {

        // Group 0 returns the dish, group 1 the whole order, and other groups a fresh placeholder
        // Object.
        return groupPosition == 0 ? activity.order.getDishes().get(
                childPosition) : groupPosition == 1 ? activity.order : new Object();
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition,
                             final int childPosition, final boolean isLastChild, View convertView,
                             final ViewGroup parent) {

        if (groupPosition == 0) {
            // A recycled view is reused only if it is a dish row; placeholder LinearLayouts and
            // footers lack delivery_menu_item_container, so a new row is inflated for them.
            if (convertView == null
                    || convertView
                    .findViewById(R.id.delivery_menu_item_container) == null) {
                // Inflated with a null parent, so the layout root's own layout params are not
                // applied.
                convertView = activity.inflater.inflate(
                        R.layout.ordering_item_summary_layout, null);

                convertView.setClickable(false);
            }

            // Dishes are read from the activity's order on each call, so rows reflect quantity
            // changes after notifyDataSetChanged.
            final ArrayList<OrderItem> items = activity.order.getDishes();
            // A position past the current dish list yields an empty LinearLayout rather than
            // throwing.
            if (items.size() > childPosition) {
                final OrderItem item = items.get(childPosition);
                // Only real dishes, with a positive id and quantity, get a filled row; others
                // become an empty LinearLayout, which the subtotal step then skips.
                if (item != null && item.getItem_id() > 0
                        && item.getQuantity() > 0) {

                    convertView.findViewById(
                            R.id.delivery_menu_item_group_seperator)
                            .setVisibility(View.VISIBLE);
                    final TextView item_name = (TextView) convertView
                            .findViewById(R.id.delivery_menu_item_name);
                    final TextView item_price = (TextView) convertView
                            .findViewById(R.id.delivery_menu_item_price);
                    final TextView item_unit_price = (TextView) convertView
                            .findViewById(R.id.delivery_menu_item_unit_cost);

                    item_name.setText(item.getItem_name());
                    // The row price is the line total and the smaller text is the unit cost, both
                    // formatted through OrderUtils.formatPrice with the session's order code and
                    // isSuffix flag.
                    item_price.setText(OrderUtils.formatPrice(activity.deliveryMenuInfo
                                    .getOrderCode(), item.getTotal_cost(),
                            activity.deliveryMenuInfo.isSuffix()));

                    item_unit_price.setText(OrderUtils.formatPrice(activity.deliveryMenuInfo
                                    .getOrderCode(), item.getUnit_cost(),
                            activity.deliveryMenuInfo.isSuffix()));

                    final TextView add_item = (TextView) convertView
                            .findViewById(R.id.delivery_menu_item_add);
                    final TextView item_qty = (TextView) convertView
                            .findViewById(R.id.delivery_menu_item_quantity);

                    final TextView remove_item = (TextView) convertView
                            .findViewById(R.id.delivery_menu_item_remove);

                    // add, quantity and remove controls share a fixed 32dp width
                    final int width = (int) TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    32.0f, activity.getResources()
                                            .getDisplayMetrics());
                    remove_item.getLayoutParams().width = width;
                    add_item.getLayoutParams().width = width;
                    item_qty.getLayoutParams().width = width;

                    item_qty.setText(String.valueOf(item.getQuantity()));

                    // New listeners are set on each bind so a recycled row always acts on its
                    // current item.
                    add_item.setOnClickListener(new AddQuantityListener(this, item));

                    remove_item.setOnClickListener(new RemoveQuantityListener(this, item));

                    // tag "1" marks a veg item, tag "2" a non-veg item
                    boolean isIndicatorSet = false;
                    // Tags are comma-separated; the first tag equal to 1 or 2 sets the colour and
                    // stops the scan, so "5,2,1" gives red.
                    if (item.getTag_ids() != null
                            && item.getTag_ids().trim().length() > 0) {

                        final String[] split = item.getTag_ids().split(",");
                        if (split != null) {
                            for (final String tag : split) {
                                if (tag.equals("1")) {
                                    ((TextView) convertView.findViewById(
                                            R.id.delivery_menu_item_name_veg_or_non_veg_icon))
                                            .setTextColor(activity.getResources().getColor(
                                                    R.color.color_green_veg));
                                    isIndicatorSet = true;
                                    break;
                                } else if (tag.equals("2")) {
                                    ((TextView) convertView.findViewById(
                                            R.id.delivery_menu_item_name_veg_or_non_veg_icon))
                                            .setTextColor(activity.getResources().getColor(
                                                    R.color.color_red_non_veg));
                                    isIndicatorSet = true;
                                    break;
                                }
                            }
                        }
                    }

                    // Right padding is a fortieth of the screen width, e.g. 1080 px gives 27 px.
                    convertView
                            .findViewById(
                                    R.id.delivery_menu_item_name_veg_or_non_veg_icon)
                            .setPadding(0, 0, activity.screenWidth / 40, 0);
                    // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                    if (isIndicatorSet) {
                        convertView
                                .findViewById(
                                        R.id.delivery_menu_item_name_veg_or_non_veg_icon)
                                .setVisibility(View.VISIBLE);
                    } else {
                        convertView
                                .findViewById(
                                        R.id.delivery_menu_item_name_veg_or_non_veg_icon)
                                .setVisibility(View.INVISIBLE);
                    }

                    final String text = item.getChoice_text();
                    // Non-blank choice text shows as a description line; otherwise the line is
                    // removed from the layout.
                    if (text != null && text.trim().length() > 0) {
                        convertView.findViewById(
                                R.id.delivery_menu_item_description)
                                .setVisibility(View.VISIBLE);
                        ((TextView) convertView
                                .findViewById(R.id.delivery_menu_item_description))
                                .setText(text);
                    } else {
                        convertView.findViewById(
                                R.id.delivery_menu_item_description)
                                .setVisibility(View.GONE);
                    }
                } else {
                    convertView = new LinearLayout(activity.getApplicationContext());
                }

                // Only the last dish row shows the subtotal, taken from the order's first
                // subtotal2 entry; recycled rows must hide it explicitly.
                if (convertView.findViewById(R.id.subtotal_container) == null) {
                    // A placeholder row has no subtotal views to fill or hide.
                } else if (childPosition == items.size() - 1) {
                    ((View) convertView.findViewById(R.id.subtotal_container))
                            .setVisibility(View.VISIBLE);
                    ((TextView) convertView.findViewById(R.id.subtotal_cost))
                            .setText(OrderUtils.formatPrice(activity.deliveryMenuInfo
                                            .getOrderCode(),
                                    ((OrderItem) activity.order.getSubtotal2().get(0)).getTotal_cost(),
                                    activity.deliveryMenuInfo.isSuffix()));

                } else {
                    ((View) convertView.findViewById(R.id.subtotal_container))
                            .setVisibility(View.GONE);
                }

            } else {
                convertView = new LinearLayout(activity.getApplicationContext());
            }
        } else if (groupPosition == 1) {
            // The footer is inflated fresh on every bind, and its EditText replaces
            // activity.specialInstructions, so the activity holds the most recently bound field.
            convertView = activity.inflater.inflate(
                    R.layout.ordering_special_instuctions_footer, null);
            activity.specialInstructions = (EditText) convertView
                    .findViewById(R.id.special_instructions);
            // Field height is a third of the screen width, e.g. 1080 px gives 360 px.
            activity.specialInstructions.getLayoutParams().height = activity.screenWidth / 3;

            // Copies pendingQuery into the newly created field.
            if (activity.pendingQuery != null)
                activity.specialInstructions.setText(activity.pendingQuery);

            // Letting descendants take focus first allows the EditText to keep focus inside the
            // list; the quantity listeners switch this back.
            activity.cartItemsList
                    .setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
            // Each bind adds the watcher to a newly inflated field, so watchers do not pile up on
            // a single view.
            activity.specialInstructions.addTextChangedListener(new SpecialInstructionsWatcher(this));
        } else {
            convertView = new View(activity);

        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition,
                                     final int childPosition) {
        // No row is selectable; interaction goes through the quantity controls and the EditText.
        return false;
    }

}
