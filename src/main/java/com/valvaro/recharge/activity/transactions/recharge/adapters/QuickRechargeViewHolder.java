/*
 * Holds the views of one saved-number quick recharge card and fills them from a UserPreferences
 * entry. bind sets the number, a shortened tag, and the amount field and button by category. It
 * also loads the operator logo through Glide and sets the special offer badge and the blinking
 * dot, whose state is tracked per recharge number in RechargeStore with a time-to-live.
 * setExpanded toggles the detail section and restyles the postpaid info badge.
 * setBlinkingDotVisible shows either the dot or the expand arrow. Many views are public fields so
 * code outside the class can set listeners and state on them directly.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalreto.PreferenceStore;
import com.zalreto.ThemeUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.BlinkingDot;
import com.bumptech.glide.Glide;
import com.linearlistview.LinearListView;
import com.valvaro.recharge.RechargeResourceIds;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;
import com.valvaro.recharge.activity.transactions.recharge.fragment.PreviousRechargeAdapter;
import com.valvaro.recharge.activity.transactions.recharge.fragment.RechargeAmountAdapter;
import com.valvaro.recharge.data.RechargeStore;
import com.valvaro.recharge.entities.RechargeBlinkingDotData;

import java.util.List;
import java.util.Map;

class QuickRechargeViewHolder extends RecyclerView.ViewHolder {
    /**
     * bind sets this to true for a postpaid or dth entry that has a message and earlier recharges;
     * bind never sets it back to false.
     */
    public boolean amountPrefilled = false;
    private RechargeAmountAdapter historyAdapter;
    private TextView phoneNumberView;
    private ImageView operatorImageView;
    private TextView favRechargeView;
    public LinearListView historyListView;;
    public TextView postpaidInfoView;
    public Button rechargeNowButton;
    public TextInputLayout amountLayout;
    public TextInputEditText amountEditText;
    private TextView nameView;
    private View rechargeNowLayout;
    public TextView errorView;
    public ImageView expandCollapseView;
    public View rechargeLayout;
    public View specialOfferLayout;
    private TextView noOfPacksView;
    public View typeLayout;
    public View typeErrorView;
    public RadioGroup typeRadioGroup;
    public RadioButton topupRadioButton;
    public RadioButton specialRadioButton;
    public View editNameImageView;
    public FrameLayout tooltipViewGroup;
    public ImageView tooltipImageView;
    public BlinkingDot blinkingDot;
    /**
     * Looks up every view once per holder. amountEditText is searched inside amountLayout rather
     * than in the whole row.
     */
    public QuickRechargeViewHolder(View itemView) {
        super(itemView);
        phoneNumberView = (TextView) itemView.findViewById(RechargeResourceIds.id.user_phone_number);
        nameView = (TextView) itemView.findViewById(RechargeResourceIds.id.user_name_textview);
        expandCollapseView = (ImageView) itemView.findViewById(RechargeResourceIds.id.quick_recharge_expand_collapse_view);
        operatorImageView = (ImageView) itemView.findViewById(RechargeResourceIds.id.operatorImageView);
        rechargeLayout = itemView.findViewById(RechargeResourceIds.id.rechargeLayout);
        favRechargeView = (TextView) itemView.findViewById(RechargeResourceIds.id.select_fav_recharge);
        historyListView = (LinearListView) itemView.findViewById(RechargeResourceIds.id.user_recharge_hist_list);
        postpaidInfoView = (TextView) itemView.findViewById(RechargeResourceIds.id.postpaidInfoTextView);
        rechargeNowButton = (Button) itemView.findViewById(RechargeResourceIds.id.rechargeNowButton);
        amountLayout = (TextInputLayout) itemView.findViewById(RechargeResourceIds.id.amountTextInputLayout);
        amountEditText = (TextInputEditText) amountLayout.findViewById(RechargeResourceIds.id.amountEditText);
        rechargeNowLayout = itemView.findViewById(RechargeResourceIds.id.rechargeNowLayout);
        errorView = (TextView) itemView.findViewById(RechargeResourceIds.id.errorTextView);
        specialOfferLayout = itemView.findViewById(RechargeResourceIds.id.specialOfferLinearLayout);
        noOfPacksView = (TextView) itemView.findViewById(RechargeResourceIds.id.noOfPacksTextView);
        typeLayout = itemView.findViewById(RechargeResourceIds.id.typeLinearLayout);
        typeErrorView = itemView.findViewById(RechargeResourceIds.id.typeErrorTextView);
        typeRadioGroup = (RadioGroup) itemView.findViewById(RechargeResourceIds.id.typeRadioGroup);
        topupRadioButton = (RadioButton) itemView.findViewById(RechargeResourceIds.id.topupRadioButton);
        specialRadioButton = (RadioButton) itemView.findViewById(RechargeResourceIds.id.specialRadioButton);
        editNameImageView = itemView.findViewById(RechargeResourceIds.id.edit_name_imageview);
        tooltipViewGroup = (FrameLayout) itemView.findViewById(RechargeResourceIds.id.tooltip_viewgroup);
        tooltipImageView = (ImageView) itemView.findViewById(RechargeResourceIds.id.tooltip_imageview);
        blinkingDot = (BlinkingDot) itemView.findViewById(RechargeResourceIds.id.blinking_dot);
    }

    /**
     * The history list and its label show only when both expanded and showHistory are true, and
     * the type group likewise needs showTypeRadioGroup. The error text is hidden in both states,
     * so an error shown before a toggle is cleared.
     */
    public void setExpanded(boolean expanded,
                            boolean showHistory,
                            boolean showNoOfPacks,
                            boolean showTypeRadioGroup) {
        favRechargeView.setVisibility(expanded && showHistory ? View.VISIBLE : View.GONE);
        historyListView.setVisibility(expanded && showHistory ? View.VISIBLE : View.GONE);
        rechargeNowLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        errorView.setVisibility(View.GONE);
        typeLayout.setVisibility(expanded && showTypeRadioGroup ? View.VISIBLE : View.GONE);
        editNameImageView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        expandCollapseView.setImageResource(expanded ? RechargeResourceIds.drawable.tz_arrow_up : RechargeResourceIds.drawable.tz_arrow_down);
        // Collapsing also hides the soft keyboard, using the error view's context. The badge turns
        // red with white text when collapsed and gray with gray text when expanded.
        if(!expanded) {
            AppUtils.hideKeyboard(errorView.getContext());
            postpaidInfoView.setBackgroundResource(RechargeResourceIds.drawable.tz_circular_shape_red);
            postpaidInfoView.setTextColor(ContextCompat.getColor(postpaidInfoView.getContext(), RechargeResourceIds.color.white));
        } else {
            postpaidInfoView.setBackgroundResource(RechargeResourceIds.drawable.tz_circular_shape_gray);
            postpaidInfoView.setTextColor(ContextCompat.getColor(postpaidInfoView.getContext(), RechargeResourceIds.color.gray));
        }
        // The tooltip icon is tinted with the theme's colorAccent on every call, whichever state
        // is being set.
        int appColor = ThemeUtils.getThemeAttributeValue(RechargeResourceIds.attr.colorAccent, tooltipImageView.getContext());
        AppUtils.applyColorFilter(tooltipImageView.getDrawable(), appColor);
    }

    private void bindHistory(List<QuickRechargeResponseData.UserPreferences.UserRecharges> recharges) {
        historyAdapter.addItems(recharges);
    }

    /**
     * Resets the amount, hint and enabled state first, then sets them by category. Fields not
     * reset here, such as amountPrefilled, can carry over from an earlier binding.
     */
    public void bind(QuickRechargeResponseData.UserPreferences userPreferences) {
        // The adapter is built on every bind, but it is attached to the list below only for a
        // prepaid category.
        PreviousRechargeAdapter previousRechargeAdapter = new PreviousRechargeAdapter(itemView.getContext(), userPreferences.recharges, userPreferences);
        ViewUtils.setText(phoneNumberView, userPreferences.rechargeNumber + "");
        String name = "";
        // Tags longer than 10 characters are cut to their first 10 plus "...", so a 14-character
        // tag shows as 13 characters. A null or empty tag leaves the name blank.
        if(!TextUtils.isEmpty(userPreferences.tag)) {
            name = userPreferences.tag;
            if(userPreferences.tag.length() > 10) {
                name = userPreferences.tag.substring(0,10)+"...";
            }
        }
        ViewUtils.setText(nameView, name);
        amountEditText.setText("");
        amountLayout.setHint(itemView.getContext().getString(RechargeResourceIds.string.tz_enter_amount_string));
        amountEditText.setEnabled(true);
        if(userPreferences.category != null) {
            favRechargeView.setVisibility(View.GONE);
            String category = userPreferences.category;
            // Category checks ignore case. Postpaid gets the bill-amount hint, dth keeps the
            // default hint, and both get the proceed label.
            if(category.equalsIgnoreCase("postpaid") || category.equalsIgnoreCase("dth")) {
                if (category.equalsIgnoreCase("postpaid"))
                    amountLayout.setHint(itemView.getContext().getString(RechargeResourceIds.string.tz_enter_bill_amount_string));
                rechargeNowButton.setText(RechargeResourceIds.string.tz_proceed);
                if(!TextUtils.isEmpty(userPreferences.postPaidMessage)) {
                    postpaidInfoView.setVisibility(View.VISIBLE);
                    postpaidInfoView.setText(userPreferences.postPaidMessage);
                    // The amount is prefilled only when a postpaid message is also present. The
                    // first recharge's price is rounded up, so 199.2 becomes 200, and a result of
                    // 0 or less leaves the field empty. amountPrefilled is still set to true in
                    // that case.
                    if(userPreferences.recharges!=null && !userPreferences.recharges.isEmpty()) {
                        amountPrefilled = true;
                        int price = (int) Math.ceil(userPreferences.recharges.get(0).price);
                        if(price > 0)
                            amountEditText.setText(String.valueOf(price));
                    }
                }
                else
                    postpaidInfoView.setVisibility(View.GONE);
            }
            else {
                // Any other non-null category, such as prepaid, gets the proceed label and shows
                // the favourite label, but the lines after this block hide that label again.
                rechargeNowButton.setText(RechargeResourceIds.string.tz_proceed);
                postpaidInfoView.setVisibility(View.GONE);
                favRechargeView.setVisibility(View.VISIBLE);
            }
        }
        else {
            // With no category there is no postpaid info, favourite label or history.
            rechargeNowButton.setText(RechargeResourceIds.string.tz_proceed);
            postpaidInfoView.setVisibility(View.GONE);
            favRechargeView.setVisibility(View.GONE);
            historyListView.setVisibility(View.GONE);
        }
        // The history adapter is attached only for a prepaid category, in any case; for other
        // categories the list keeps whatever adapter it already had.
        if(previousRechargeAdapter !=null) {
            if (userPreferences.category != null)
                if (userPreferences.category.equalsIgnoreCase("prepaid")) {
                    historyListView.setAdapter(previousRechargeAdapter);
                }
        }
        // Whatever the branches above chose, the history list and favourite label end up hidden
        // after bind; setExpanded is the shown method that can make them visible again.
        historyListView.setVisibility(View.GONE);
        favRechargeView.setVisibility(View.GONE);
        itemView.getContext();
        // Glide.with takes the row's context, so the image load follows that context's lifecycle.
        Glide.with(itemView.getContext()).load(userPreferences.operatorUrl).into(operatorImageView);
        // The special offer layout is shown for an entry with packs and hidden otherwise.
        if(userPreferences.isSpecialPackAvailable) {
            specialOfferLayout.setVisibility(View.VISIBLE);
            // The pack count is converted with String.valueOf so setText does not treat the int as
            // a string resource id.
            noOfPacksView.setText(String.valueOf(userPreferences.noOfSpecialPacks));
        } else {
            specialOfferLayout.setVisibility(View.GONE);
        }

        // Maps each recharge number to its stored dot state. A null map means nothing is stored
        // yet, and it is handled like a missing key.
        Map<String, RechargeBlinkingDotData> rechargeBlinkingDotDataMap = RechargeStore.getBlinkingDotData();
        RechargeStore.getBackButtonDialogData();
        // falls back to 15 days in milliseconds
        long cacheTTL = PreferenceStore.getInstance().getLong("recharge_blinking_dot_data_cache_ttl", 1296000000L);
        // A stored TTL of 0 is treated as unset and replaced by the same 15-day default, since 15
        // × 86400000 ms = 1296000000.
        if(cacheTTL == 0)
            cacheTTL = 1296000000L;
        // When the dot is enabled and no record exists for the number, the dot is shown and a
        // record is saved. When a record exists and is older than the TTL, it is saved again and
        // the dot is shown; otherwise the dot shows only while isDataConsumed is false. With the
        // default TTL, a 16-day-old record is renewed and shown, while a consumed 3-day-old record
        // stays hidden.
        if(userPreferences.isBlinkingDotEnabled) {
            if(rechargeBlinkingDotDataMap==null) {
                setBlinkingDotVisible(true);
                RechargeStore.saveBlinkingDotFromPreferences(userPreferences);
            }
            else if(!rechargeBlinkingDotDataMap.containsKey(userPreferences.rechargeNumber)) {
                setBlinkingDotVisible(true);
                RechargeStore.saveBlinkingDotFromPreferences(userPreferences);
            }
            else {
                RechargeBlinkingDotData data = rechargeBlinkingDotDataMap.get(userPreferences.rechargeNumber);
                // This is the age of the stored record. A record exactly cacheTTL old still counts
                // as fresh, because the test below is strictly greater than.
                long millis = System.currentTimeMillis() - data.timeStamp;
                if(millis > cacheTTL) {
                    RechargeStore.saveBlinkingDotFromPreferences(userPreferences);
                    setBlinkingDotVisible(true);
                } else if(!data.isDataConsumed) {
                    setBlinkingDotVisible(true);
                } else {
                    setBlinkingDotVisible(false);
                }
            }
        }
        else {
            // When disabled, the dot is hidden, and the stored record is removed if one exists.
            setBlinkingDotVisible(false);
            if(rechargeBlinkingDotDataMap!=null && rechargeBlinkingDotDataMap.containsKey(userPreferences.rechargeNumber)) {
                RechargeStore.removeBlinkingDotData(userPreferences.rechargeNumber);
            }
        }
    }

    /**
     * Shows either the dot or the expand arrow, never both. Each time the dot becomes visible, its
     * sizes and pulse parameters are set again and blinking is restarted.
     */
    public void setBlinkingDotVisible(boolean visible) {
        blinkingDot.setVisibility(visible ? View.VISIBLE : View.GONE);
        if(visible) {
            blinkingDot.setOuterDotSize(38, 38);
            blinkingDot.setInnerDotSize(12, 12);
            blinkingDot.setPulseParams(20, 20, 2);
            blinkingDot.startBlinking();
        }
        expandCollapseView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
