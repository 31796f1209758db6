/*
 * Feeds an expandable list of menu sections, where each section is a group and its dishes are the
 * children. It draws a title row per section and a dish row per child. Dish rows show name, diet
 * marker, price, extra text, cart quantity with a change highlight, and an add button whose
 * listener depends on open state and variants. Layout values, currency and open state come from
 * the DeliveryMenuActivity, and showIconSpace is fixed at construction. In getChildView, positions
 * out of range and unusable dishes give blank Views.
 */
package com.library.zomato.ordering.order;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Dish;
import com.library.zomato.ordering.data.MenuSection;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.views.StickyHeaderExpandableListView;

import java.util.ArrayList;

public class CategoryAdapter extends BaseExpandableListAdapter {

	/**
	 * The caller's section list, stored without copying.
	 */
	ArrayList<MenuSection> categories;
	StickyHeaderExpandableListView listView;
	final DeliveryMenuActivity activity;
	/**
	 * Set only by the constructor; when true, unmarked dishes keep an invisible marker slot so
	 * their names line up with marked ones.
	 */
	boolean showIconSpace = false;

	public CategoryAdapter(DeliveryMenuActivity activity,
                           ArrayList categories,
                           StickyHeaderExpandableListView listview,
                           boolean showIconSpace) {
		this.activity = activity;
		this.showIconSpace = showIconSpace;
		this.categories = categories;
		this.listView = listview;
	}

	@Override
	public int getGroupCount() {
		return categories != null ? categories.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each check guards one case: a missing list, an index past the end, a null section or a
		// null dish list. Any of these gives zero children.
		return categories != null && categories.size() > groupPosition
				&& categories.get(groupPosition) != null
				&& categories.get(groupPosition).getDishes() != null
				? categories.get(groupPosition).getDishes().size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Callers must pass valid positions; getGroup and getChild make no bounds or null checks.
		return categories.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return categories.get(groupPosition).getDishes()
				.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions; because hasStableIds is false, the list does not rely on them
		// across data changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		View groupRow = convertView;

		// A title row is drawn only when there are at least two sections. With a single section
		// the header is a GONE placeholder, so the dishes read as one flat list.
		if(categories != null && categories.size()>1){
			if (groupRow == null) {
				groupRow = activity.inflater.inflate(
						R.layout.ordering_delivery_menu_category, parent, false);
			}

			TextView groupName = (TextView) groupRow
					.findViewById(R.id.delivery_menu_category_name);
			groupName.setText(categories.get(groupPosition).getTitle());
		}else{
			groupRow = new View(activity);
			groupRow.setVisibility(View.GONE);
		}
		return groupRow;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
		final View rowView;
		// Same guard as getChildrenCount, plus a check on the child index, before the dish is
		// read.
		if (categories != null && categories.size() > groupPosition
				&& categories.get(groupPosition) != null
				&& categories.get(groupPosition).getDishes() != null
				&& categories.get(groupPosition).getDishes().size() > childPosition) {

			Dish dish = (Dish) categories.get(groupPosition).getDishes()
					.get(childPosition);

			if(dish != null && dish.getName() != null && dish.getName().trim().length()>0 && dish.getOriginalPrice()>0){
				// Only views that carry the item container are reused, since placeholder rows are
				// bare Views.
				if(convertView!=null && convertView.findViewById(R.id.delivery_menu_item_container)!=null){
					rowView = convertView;
				}else{
					rowView = activity.inflater.inflate(
							R.layout.ordering_delivery_menu_item_snippet, parent, false);
				}

				TextView itemName = (TextView) rowView
						.findViewById(R.id.delivery_menu_item_name);

				TextView itemPrice = (TextView) rowView
						.findViewById(R.id.delivery_menu_item_price);

				TextView itemDescription = (TextView) rowView
						.findViewById(R.id.delivery_menu_item_description);

				TextView addItem = (TextView) rowView
						.findViewById(R.id.delivery_menu_item_add_new);

				TextView quantity = (TextView) rowView
						.findViewById(R.id.delivery_menu_item_quantity);

				((RelativeLayout.LayoutParams) addItem.getLayoutParams()).topMargin = activity.screenWidth/30;

				((RelativeLayout.LayoutParams) addItem.getLayoutParams()).rightMargin = activity.screenWidth/25;


				// On a 1080 px wide screen the add button margins set above are 36 px on top
				// (1080/30) and 43 px on the right (1080/25, integer division).
				boolean isVeg = false;
				SpannableStringBuilder itemNameText = new SpannableStringBuilder(
						dish.getName());

				if (dish.getDescription() != null
						&& dish.getDescription().trim().length() > 0) {

					// These are comma-separated codes, and the first untrimmed part matching 1 or
					// 2 decides the marker. A 1 gives green and a 2 gives red; the loop stops
					// there and ignores the rest.
					String[] vegParts = dish.getDescription().split(",");

					if (vegParts != null) {

						outermost: for (String part : vegParts) {
							if (part.equals("1")) {
								((TextView) rowView
										.findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon))
										.setTextColor(activity.getResources()
												.getColor(R.color.color_green_veg));
								isVeg = true;
								break outermost;
							} else if (part.equals("2")) {
								((TextView) rowView
										.findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon))
										.setTextColor(activity.getResources()
												.getColor(R.color.color_red_non_veg));
								isVeg = true;
								break outermost;
							}
						}
					}
				}

				// Marker padding here comes from the padding_medium dimension, not from a fraction
				// of the screen width.
				if (isVeg) {
					rowView.findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon)
							.setVisibility(View.VISIBLE);
					rowView.findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon)
							.setPadding(0, activity.getResources().getDimensionPixelSize(R.dimen.padding_medium),
									activity.getResources().getDimensionPixelSize(R.dimen.padding_medium), 0);
				} else if (showIconSpace) {
					rowView.findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon)
							.setVisibility(View.INVISIBLE);
					rowView.findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon)
							.setPadding(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.padding_medium), 0);
				} else {
					rowView.findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon)
							.setVisibility(View.GONE);
				}

				itemName.setText(dish.getName());

				// A tax amount above the original price marks a starting price, shown with the
				// onwards wording in dark grey.
				if (dish.getTaxAmount() > dish.getOriginalPrice()) {
					itemPrice.setText(activity.getResources()
							.getString(
									R.string.price_onwards,
									OrderUtils.formatPrice(
											activity.deliveryMenuInfo.getCurrency(),
											dish.getOriginalPrice(),
											activity.deliveryMenuInfo
													.getCurrencySuffix())));
					itemPrice.setTextColor(activity.getResources().getColor(
							R.color.color_dark_grey));

				} else {
					itemPrice
							.setText(OrderUtils.formatPrice(
									activity.deliveryMenuInfo
											.getCurrency(),
									dish.getOriginalPrice(),
									activity.deliveryMenuInfo
											.getCurrencySuffix()));
				}

				if (dish.getImageUrl() != null
						&& dish.getImageUrl().trim().length() > 0) {
					itemDescription.setText(dish.getImageUrl());
					itemDescription.setVisibility(View.VISIBLE);
				} else {
					itemDescription.setVisibility(View.GONE);
				}


				if(dish.getQuantity() > 0){
					// Flash only when the recycled view still shows this dish (tag equals rank)
					// and the shown number, read as an integer, differs from the new one, e.g.
					// after an add raises 2 to 3.
					if (quantity.getText().toString().trim().length() > 0
							&& Integer.parseInt(quantity.getText()
							.toString()) != dish.getQuantity()
							&& quantity.getTag(R.id.item_id_for_view) != null
							&& (int)quantity.getTag(R.id.item_id_for_view) == dish.getRank()) {
						activity.animationHelper.highlight(quantity);
					}
					quantity.setText(activity.getResources().getString(R.string.n_in_cart,dish.getQuantity()));
					quantity.setVisibility(View.VISIBLE);
				}else{
					quantity.setVisibility(View.INVISIBLE);
				}
				// Stored for the next redraw's comparison.
				quantity.setTag(R.id.item_id_for_view, dish.getRank());

				if(activity.isRestaurantOpen) {
					if (dish.getQuantity() > 0) {
						addItem.setTextColor(activity.getResources().getColor(R.color.color_original_white));
						addItem.setBackgroundResource(R.drawable.ordersdk_additem_round_corner_fill_green);
					}else{
						addItem.setTextColor(activity.getResources().getColorStateList(R.color.zcolor_text_add_item));
						addItem.setBackgroundResource(R.drawable.ordersdk_additem_round_corner_borders_green);
					}
					// With variants, row and button taps both open item selection; otherwise the
					// button adds directly through AddItemClickListener and the row ignores taps.
					if (dish.getVariants() != null
							&& !dish.getVariants().isEmpty()) {
						rowView.setClickable(true);
						rowView.findViewById(R.id.delivery_menu_item_customization)
								.setVisibility(View.VISIBLE);
						addItem.setOnClickListener(new ItemSelectionClickListener2(this,dish));
						rowView.setOnClickListener(new PerformClickListener2(this,addItem));
					} else {
						rowView.findViewById(R.id.delivery_menu_item_customization)
								.setVisibility(View.GONE);
						rowView.setClickable(false);
						addItem.setOnClickListener(new AddItemClickListener(this,dish));
					}
				}else {
					// Closed restaurant: a grey button that only shows the closed dialog.
					addItem.setTextColor(activity.getResources().getColor(R.color.color_dark_grey));
					addItem.setBackgroundResource(R.drawable.ordersdk_additem_round_corner_borders_grey);
					rowView.setClickable(false);
					addItem.setOnClickListener(new ClosedRestaurantDialogListener(this));
				}

			}else{
				// An unusable dish (null, a blank name, or a price not above zero) gives an empty
				// View.
				rowView = new View(activity);
			}
		}else{
			rowView = new View(activity);
		}
		return rowView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows are not selectable; taps are handled by the listeners set on each row and button.
		return false;
	}

}
