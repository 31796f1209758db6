/*
 * Builds one customization card per food item. Each card has radio-style groups for base options
 * and check rows for add-ons, and user taps write straight into each option's isSelected field. A
 * base group keeps one option selected by unchecking its own buttons by hand and then checking the
 * tapped one. An add-on is checked only after validateSelection confirms its group's total, free
 * or paid limit is not yet reached. addItems decides, from the cart's item-level customization
 * flag, whether all items or just the first are kept. Callers read the chosen options back through
 * getFoodItems.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodCustomizeAdapter extends RecyclerView.Adapter<FoodCustomizeAdapter.CustomizeViewHolder>{

    private static final String TAG = FoodCustomizeAdapter.class.getSimpleName();
    /**
     * Created empty in the constructor and only ever appended to by addItems; its order is the row
     * order.
     */
    private final List<FoodItem> foodItems;
    private LayoutInflater inflater;
    private Context context;

    @Override
    public CustomizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tz_food_cart_item_customize_item, parent, false);
        return new FoodCustomizeAdapter.CustomizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FoodCustomizeAdapter.CustomizeViewHolder holder, final int position) {

        // Rows whose item has no customizeOptions clear and hide whatever a previous item drew in
        // a recycled view.
        FoodItem.CustomizeOptionsWrapper customizeOptionsWrapper= foodItems.get(position).customizeOptions;

        if(customizeOptionsWrapper != null) {

            // Row number is 1-based, so position 0 shows "1".
            holder.titleView.setText(String.valueOf(position+1));
            ViewUtils.hide(holder.baseContainer, holder.extrasContainer);

            // The number is shown only with item-level customization, the only case in which
            // addItems keeps more than one item.
            if(FoodCart.getInstance().hasItemLevelCustomization())
            {
                ViewUtils.show(holder.titleView);
            }
            else
            {
                ViewUtils.hide(holder.titleView);
            }
            LayoutInflater inflaters = (LayoutInflater) holder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            // Ends up holding the divider of the last non-empty base group, used after both loops
            // to hide the trailing divider.
            View prev = null;
            // Maps a base group's index to its radio buttons. It is rebuilt on every bind and
            // captured by the click listeners, which use it to uncheck the other buttons in the
            // tapped group.
            final HashMap<Integer, List<RadioButton>> groupButtons = new HashMap<>();

            // A recycled holder still contains the previous item's groups, so both containers are
            // emptied before new ones are added.
            if(holder.baseContainer.getChildCount() > 0) {
                holder.baseContainer.removeAllViews();
            }

            if(holder.extrasContainer.getChildCount() > 0) {
                holder.extrasContainer.removeAllViews();
            }

            for(int i = 0;i< customizeOptionsWrapper.baseCustomizeOption.size(); i++) {

                final FoodItem.CustomizeOption customizeOption = customizeOptionsWrapper.baseCustomizeOption.get(i);
                int len = customizeOption.options.size();
                // Groups with no options are skipped, so no empty title or wrapper is drawn for
                // them.
                if(len == 0) {
                    continue;
                }

                View group = inflaters.inflate(R.layout.tz_food_customize_variant_wrapper, null);
                String group_name = customizeOption.groupName;

                // A blank group name falls back to the generic variants string.
                if(StringUtils.isBlank(group_name)){
                    group_name = context.getString(R.string.tz_food_variants);
                }

                TextView groupTitle = (TextView) group.findViewById(R.id.base_group_title);
                groupTitle.setText(group_name);
                RadioGroup radioGroup = (RadioGroup) group.findViewById(R.id.base_radiogroup_wrapper);
                prev = group.findViewById(R.id.base_radio_divider);

                for (int j = 0; j < len; j++) {
                    FoodItem.CustomizeOption.Options option = customizeOption.options.get(j);
                    View child = inflaters.inflate(R.layout.tz_food_cart_customize_base_item, null);
                    final RadioButton radioButton = (RadioButton) child.findViewById(R.id.base_radiobutton);

                    TextView radioButtonTitle = (TextView) child.findViewById(R.id.base_radio_title_tv);
                    // Label is the option name and price joined with string resources.
                    radioButtonTitle.setText(option.name + context.getString(R.string.tz_food_extra_with_brace) + context.getString(R.string.tz_rupees_unicode) + option.price + context.getString(R.string.tz_food_right_brace));
                    radioButtonTitle.setTextColor(holder.context.getResources().getColor(R.color.gray_dark));
                    // The option id and the group index (stored as a String) are read back in the
                    // click listener; clearGroupSelection parses that index back to an int.
                    radioButton.setTag(R.id.food_radio_optionType, option.optionId);
                    radioButton.setTag(R.id.food_radio_group_index, i+"");
                    // Id is the index within its group, so ids repeat across groups.
                    radioButton.setId(j);
                    addButtonToGroup(groupButtons, i, radioButton);
                    radioGroup.setOnCheckedChangeListener(null);
                    // Initial check state mirrors the model: any isSelected above zero shows as
                    // checked.
                    radioButton.setChecked(option.isSelected>0);
                    radioGroup.addView(child);

                    radioButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unchecks every button in this group and then checks the tapped one.
                            // It then sets isSelected to 1 on the option whose id matches
                            // case-insensitively and to 0 on all others, so the model keeps
                            // exactly one selection per group.
                            clearGroupSelection(groupButtons, (String) radioButton.getTag(R.id.food_radio_group_index));
                            radioButton.setChecked(true);
                            String selectedOption = StringUtils.nullToEmpty((String) radioButton.getTag(R.id.food_radio_optionType));
                            for(FoodItem.CustomizeOption.Options opt : customizeOption.options){
                                if(selectedOption.equalsIgnoreCase(opt.optionId)) {
                                    opt.isSelected = 1;
                                }else{
                                    opt.isSelected = 0;
                                }
                            }
                        }
                    });

                }

                // The container is made visible only once a non-empty group has actually been
                // added.
                ViewUtils.show(holder.baseContainer);
                holder.baseContainer.addView(group);

            }

            // Ends up holding the divider of the last non-empty add-on group.
            View extrasDivider = null;
            for (int i =0;i< customizeOptionsWrapper.extrasCustomizeOption.size(); i++) {

                final FoodItem.CustomizeOption addonGroup = customizeOptionsWrapper.extrasCustomizeOption.get(i);

                // Limits are captured as finals for the click handler.
                final int max = addonGroup.maxAddons;
                final int maxFree = addonGroup.maxFreeAddons;
                final int maxPaid = addonGroup.maxPaidAddons;

                int len = addonGroup.options.size();
                if(len == 0) {
                    continue;
                }
                View extraGroupContainer = inflaters.inflate(R.layout.tz_food_customize_addons_wrapper, null);
                String extraGroupName = addonGroup.groupName;
                if(StringUtils.isBlank(extraGroupName)){
                    extraGroupName = extraGroupContainer.getContext().getString(R.string.tz_food_addons);
                }

                // Adds the minimum count to the title when the group requires one; see
                // formatGroupName.
                extraGroupName = formatGroupName(extraGroupName, addonGroup.minAddons);

                TextView groupTitle = (TextView) extraGroupContainer.findViewById(R.id.extras_group_title);
                groupTitle.setText(extraGroupName);
                // A group flagged with an add-on error gets a red title; otherwise the title is
                // reset to black, which also clears red left on a recycled row.
                if(addonGroup.isAddOnError){
                    groupTitle.setTextColor(ContextCompat.getColor(holder.context, R.color.red));
                }else{
                    groupTitle.setTextColor(ContextCompat.getColor(holder.context, R.color.text_black));
                }
                extrasDivider = extraGroupContainer.findViewById(R.id.extras_divider);

                for(int j = 0;j< len; j++) {
                    final FoodItem.CustomizeOption.Options option = addonGroup.options.get(j);

                    View child = inflaters.inflate(R.layout.tz_food_cart_customize_extra_item, null);
                    final CheckedTextView checkedTextView = (CheckedTextView) child.findViewById(R.id.extras_checkedtextview);
                    checkedTextView.setText(option.name + context.getString(R.string.tz_food_extra_with_brace) + context.getString(R.string.tz_rupees_unicode) + option.price + context.getString(R.string.tz_food_right_brace));
                    checkedTextView.setTextColor(holder.context.getResources().getColor(R.color.gray_dark));
                    checkedTextView.setChecked(option.isSelected>0);

                    // Validation runs only when a row goes from unchecked to checked, so
                    // unchecking is always allowed. A free option is checked against the total and
                    // free limits with 0 for paid, and a paid option against the total and paid
                    // limits with 0 for free. Example: maxAddons 3 with three options already
                    // selected gives count 3 >= 3, so the result is -1, a toast appears and the
                    // row stays unchecked.
                    com.jakewharton.rxbinding.view.RxView.clicks(checkedTextView).subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (!checkedTextView.isChecked()) {
                                Pair<Integer, String> validationResult = validateSelection(addonGroup, max, option.isFreeItem() ? maxFree : 0, option.isFreeItem() ? 0 : maxPaid);
                                if (validationResult.first < 0) {
                                    ZalretoApplication.getInstance().showToast(validationResult.second);
                                    return;
                                }
                            }
                            checkedTextView.toggle();
                            if (checkedTextView.isChecked()) {
                                option.isSelected = 1;
                            } else {
                                option.isSelected = 0;
                            }

                        }
                    });

                    // The same wrapper is looked up on each pass; every add-on row of the group
                    // goes into it.
                    LinearLayout checkedLinear = (LinearLayout)extraGroupContainer.findViewById(R.id.extras_checkedtext_wrapper);
                    checkedLinear.addView(child);

                }

                ViewUtils.show(holder.extrasContainer);

                holder.extrasContainer.addView(extraGroupContainer);
            }

            // hide the divider of the last group shown
            if(extrasDivider != null) {
                // With any add-on group present, only the last add-on divider is hidden and base
                // dividers stay.
                ViewUtils.hide(extrasDivider);
            }
            else if(prev != null) {
                ViewUtils.hide(prev);
            }

        } else {
            // Rows without options clear both containers and hide the title and both containers.
            holder.baseContainer.removeAllViews();
            holder.extrasContainer.removeAllViews();
            ViewUtils.hide(holder.titleView, holder.baseContainer, holder.extrasContainer);
        }

    }

    /**
     * Returns the name unchanged unless minAddons is positive; for example a minimum of 2 formats
     * the name and "2" into the placeholder string.
     */
    private String formatGroupName(String extraGroupName, int minAddons) {
        if(minAddons > 0) {
            extraGroupName = context.getString(R.string.tz_add_on_group_name_place_holder,
                    extraGroupName, String.valueOf(minAddons));
        }
        return extraGroupName;
    } 

    /**
     * Creates the group's list when it is absent or empty, then appends the button in creation
     * order.
     */
    private void addButtonToGroup(Map<Integer, List<RadioButton>> groupButtons, int groupIndex, RadioButton button){
        if(StringUtils.isEmptyList(groupButtons.get(groupIndex))){
            groupButtons.put(groupIndex,new ArrayList<RadioButton>());
        }

        List<RadioButton> temp = groupButtons.get(groupIndex);
        temp.add(button);
        groupButtons.put(groupIndex, temp);
    }

    /**
     * An index that does not parse is logged and nothing is unchecked. Otherwise every button
     * recorded for that group is unchecked.
     */
    private void clearGroupSelection(Map<Integer, List<RadioButton>> groupButtons, String groupIndex){
        int index;
        try{
            index = Integer.parseInt(groupIndex);
        }catch (Exception e) { com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e); return;  }

        if(!StringUtils.isEmptyList(groupButtons.get(index))){
            List<RadioButton> temp = groupButtons.get(index);
            for(int i = 0; i <temp.size();(i)++ ){
                RadioButton radio = temp.get(i);
                radio.setChecked(false);
            }
            groupButtons.put(index, temp);
        }


    }

    public FoodCustomizeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        foodItems = new ArrayList<>();
    }

    /**
     * Appends rather than replaces. A null or empty list adds nothing but still triggers a full
     * redraw.
     */
    public void addItems(List<FoodItem> items) {
        if (!StringUtils.isEmptyList(items)) {
            if (FoodCart.getInstance().hasItemLevelCustomization()) {
                this.foodItems.addAll(items);
            }
            else {
                //without item level customization only the first item is added
                this.foodItems.add(items.get(0));
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so selections written into its options by the click handlers
     * are visible to the caller.
     */
    public List<FoodItem> getFoodItems() {
        return this.foodItems;
    }



    /**
     * Counts the group's options that StringUtils.isOne reports as selected, in total and split
     * into free and paid. It returns code 0 for a null or empty group and 1 when no limit is
     * reached. It returns -1, -2 or -3 with a toast message when the total, free or paid limit is
     * reached, checked in that order. A limit of zero or less is not checked. Example: maxAddon 0,
     * maxFreeAddon 2 and two free options selected give 2 >= 2, so the result is -2.
     */
    final Pair<Integer, String> validateSelection(FoodItem.CustomizeOption addonGroup, int maxAddon, int maxFreeAddon, int maxPaidAddon) {

        Pair<Integer, String> defaultValidation = Pair.create(0, "");

        if (addonGroup != null && !StringUtils.isEmptyList(addonGroup.options)) {
            List<FoodItem.CustomizeOption.Options> options = addonGroup.options;

            if (StringUtils.isEmptyList(options)) {
                return defaultValidation;
            }
            int selectedItemsCount = 0;
            int freeAddonCount = 0;
            int paidAddonCount = 0;
            /*first count the current selections*/
            for (FoodItem.CustomizeOption.Options option : options ) {
                if(StringUtils.isOne(option.isSelected)){
                    selectedItemsCount++;
                }
                if (option.isFreeItem() && StringUtils.isOne(option.isSelected)) {
                    freeAddonCount++;
                }
                if (!option.isFreeItem() && StringUtils.isOne(option.isSelected)) {
                    paidAddonCount++;
                }
            }

            if(maxAddon > 0) {
                if (selectedItemsCount >= maxAddon) {
                    String message = context.getString(R.string.tz_food_you_cannot_select_more) + maxAddon + context.getString(R.string.tz_food_addons_string);
                    return Pair.create(-1, message);

                }
            }

            if(maxFreeAddon > 0) {
                if (freeAddonCount >= maxFreeAddon) {
                    String message = context.getString(R.string.tz_food_you_cannot_select_more) + maxFreeAddon + context.getString(R.string.tz_food_free_addons);
                    return Pair.create(-2, message);
                }
            }

            if(maxPaidAddon > 0) {
                if (paidAddonCount >= maxPaidAddon) {
                    String message = context.getString(R.string.tz_food_you_cannot_select_more) + maxPaidAddon + context.getString(R.string.tz_food_paid_addons);
                    return Pair.create(-3, message);
                }
            }

            return Pair.create(1, "");
        } else {
            return defaultValidation;
        }
    }

    /**
     * Caches the number title, the two option containers and the context used to inflate and
     * colour child views.
     */
    public class CustomizeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout baseContainer;
        public LinearLayout extrasContainer;
        public Context context;

        public CustomizeViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();

            titleView = (TextView) itemView.findViewById(R.id.cart_item_number);
            baseContainer = (LinearLayout) itemView.findViewById(R.id.base_container);
            extrasContainer = (LinearLayout) itemView.findViewById(R.id.extras_container);
        }
    }

    @Override
    public int getItemCount() {
        return foodItems.size();
    }
}
