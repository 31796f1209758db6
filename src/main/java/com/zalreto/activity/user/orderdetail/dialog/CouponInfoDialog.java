/*
 * Shows the details of a coupon applied to an order: its description, its code and its
 * HTML-formatted terms, with an OK button that closes the dialog. newInstance stores the
 * UserCouponResponse in the arguments. onCreateView reads it back and fills the views, hiding each
 * view whose value is empty.
 */
package com.zalreto.activity.user.orderdetail.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.AppUtils;
import com.zalreto.R;
import com.zalreto.activity.user.orderdetail.data.UserCouponResponse;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.view.TextView;

public class CouponInfoDialog extends BaseDialogFragment {

    public static String DATA_KEY = "data";

    public static CouponInfoDialog newInstance(UserCouponResponse data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA_KEY, data);
        CouponInfoDialog dialog = new CouponInfoDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.wallet_transparent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tz_coupon_info_dialog_layout, container, false);
        UserCouponResponse data = (UserCouponResponse) getArguments().getSerializable(DATA_KEY);
        TextView couponDescription = (TextView) view.findViewById(R.id.coupon_description);
        TextView couponApplied = (TextView) view.findViewById(R.id.coupon_applied_text);
        TextView couponTandC = (TextView) view.findViewById(R.id.coupon_terms_conditions_text);
        TextView couponTnCLabel = (TextView) view.findViewById(R.id.coupon_terms_conditions_text_label);
        TextView couponOkCta = (TextView) view.findViewById(R.id.coupon_ok_cta);
        // The OK text colour is the value resolved from the colorAccent85 theme attribute for this
        // context, so it follows the current theme.
        int attributeThemeColor = AppUtils.getThemeAttributeValue(R.attr.colorAccent85, getContext());
        couponOkCta.setTextColor(attributeThemeColor);
        // The terms are written into couponTnCLabel, so that view gets a scrolling movement method
        // to let long terms scroll inside the dialog.
        couponTnCLabel.setMovementMethod(new ScrollingMovementMethod());
        couponOkCta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        // With null data every view keeps its layout defaults. Otherwise each field goes through
        // TextUtils.isEmpty, so both null and "" hide the matching view.
        if (data != null) {
            if (!TextUtils.isEmpty(data.couponDesc)) {
                couponDescription.setText(data.couponDesc);
            } else {
                couponDescription.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.couponCode)) {
                couponApplied.setText(data.couponCode);
            } else {
                couponApplied.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.terms)) {
                // The terms are parsed as HTML, so markup in them is rendered rather than shown as
                // raw tags.
                couponTnCLabel.setText(Html.fromHtml(data.terms));
            } else {
                // Without terms, both the heading view and the terms view are hidden, so no empty
                // terms section remains.
                couponTnCLabel.setVisibility(View.GONE);
                couponTandC.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Only dismisses; unlike the refund dialogs in this package, it does not call handleDismiss.
     */
    public void closeDialog() {
        dismiss();
    }
}
