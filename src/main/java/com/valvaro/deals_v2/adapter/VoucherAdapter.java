/*
 * Fills a list of deal vouchers, one DealOfferCode per row, using the convertView recycling
 * pattern with a tag-stored VoucherViewHolder. getView inflates and looks up the row's views only
 * for a new row, then on every call rebinds a click listener and resets visibility and status text
 * from the offer at that position. A tap copies the voucher code to the clipboard or, when there
 * is no code, opens its link, and either way sends a click event tagged with dealId. Pending rows
 * show only the transaction id; other rows show code, order and a status line.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.AnyRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.deals_v2.model.DealOfferCode;

import java.util.ArrayList;

import lib.deals.resources.R;

public class VoucherAdapter extends BaseAdapter {

    private Context context;

    /**
     * Status strings compared with equals against DealOfferCode.status; STATUS_PENDING is public,
     * the rest are private. Any other value, or null, matches none of them.
     */
    public static final String STATUS_PENDING = "pending";
    private final String statusExpired = "expired";
    private final String statusRedeemed = "redeemed";
    private final String statusValid = "valid";
    private final String statusCancelled = "cancelled";

    private String dealId;
    private LayoutInflater inflater = null;
    /**
     * Held as given, not copied; getCount treats null as an empty list.
     */
    private ArrayList<DealOfferCode> offers;

    public VoucherAdapter(String dealId, Context context, ArrayList<DealOfferCode> offers) {
        this.context = context;
        this.offers = offers;
        this.dealId = dealId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return offers == null ? 0 : offers.size();
    }

    @Override
    public Object getItem(int position) {
        return offers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay attached to an offer if the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final VoucherViewHolder viewHolder;
        // Captured by the click listener below along with the final position.
        final ArrayList<DealOfferCode> dealOfferCodes = offers;
        // A new row inflates the layout and finds its views once; a recycled row gets them back
        // from the tag, which skips repeated findViewById calls.
        if (convertView == null) {
            viewHolder = new VoucherViewHolder();
            convertView = inflater.inflate(R.layout.tz_deal_voucher_item, parent, false);
            viewHolder.voucherLayout = (ViewGroup) convertView.findViewById(R.id.voucher_layout);
            viewHolder.couponLayout = (ViewGroup) convertView.findViewById(R.id.coupon_layout);
            viewHolder.codeText = (TextView) convertView.findViewById(R.id.code_text);
            viewHolder.orderLayout = (ViewGroup) convertView.findViewById(R.id.order_layout);
            viewHolder.orderIdText = (TextView) convertView.findViewById(R.id.order_id_text);
            viewHolder.dateStatusText = (TextView) convertView.findViewById(R.id.date_status_text);
            viewHolder.viewVoucherLayout = (ViewGroup) convertView.findViewById(R.id.view_voucher_layout);
            viewHolder.pendingLayout = (ViewGroup) convertView.findViewById(R.id.voucher_pending_layout);
            viewHolder.expiryDateLayout = (ViewGroup) convertView.findViewById(R.id.expiry_date_layout);
            viewHolder.nextArrow = (ImageView) convertView.findViewById(R.id.next_arrow);

            // The arrow is tinted with the theme's colorPrimary only when the row is first
            // inflated; recycled rows keep that tint.
            AppUtils.applyColorFilter(viewHolder.nextArrow.getBackground(), ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, viewHolder.nextArrow.getContext()));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VoucherViewHolder) convertView.getTag();
        }

        // Rebound on every call so a recycled row acts on its current position
        viewHolder.voucherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A code takes priority: when both code and link are set, the code is copied and
                // the link is not opened.
                if (!TextUtils.isEmpty(dealOfferCodes.get(position).code)) {
                    AppUtils.copyToClipboard(context, dealOfferCodes.get(position).code);
                    ZalretoApplication.getInstance().showToast(context.getResources().getString(R.string.tz_deal_copied_to_clipboard));
                } else if (!TextUtils.isEmpty(dealOfferCodes.get(position).link)) {
                    DeepLinkRouter.resolveUrlIntent(dealOfferCodes.get(position).link).performAction(context);
                }

                String type;
                String subType;
                String content;
                // The event type follows the link rather than the code: a row with both code and
                // link is tracked as voucher/transaction with the link as content, even though the
                // code was copied.
                if (TextUtils.isEmpty(dealOfferCodes.get(position).link)) {
                    type = "code";
                    subType = "";
                    content = dealOfferCodes.get(position).code;
                } else {
                    type = "voucher";
                    subType = "transaction";
                    content = dealOfferCodes.get(position).link;
                }
                // In trackVoucherClick these arguments land as content = dealId, desc1 = type,
                // desc2 = subType and desc3 = content.
                trackVoucherClick(R.string.tz_deal_deal_detail_voucher_click, dealId, type, subType, content);
            }
        });

        // Pending rows show the transaction id, prefixed with a space, and switch to the pending
        // layout with voucher, coupon and expiry layouts hidden.
        if (STATUS_PENDING.equals(offers.get(position).status)) {
            viewHolder.orderIdText.setText(" " + offers.get(position).transactionId);
            viewHolder.pendingLayout.setVisibility(View.VISIBLE);
            viewHolder.viewVoucherLayout.setVisibility(View.GONE);
            viewHolder.couponLayout.setVisibility(View.GONE);
            viewHolder.expiryDateLayout.setVisibility(View.GONE);
        } else {
            viewHolder.pendingLayout.setVisibility(View.GONE);
            viewHolder.expiryDateLayout.setVisibility(View.VISIBLE);

            // orderLayout shows only for offers with a link, and couponLayout below only for
            // offers with a code; an offer with both shows both.
            if (TextUtils.isEmpty(offers.get(position).link)) {
                viewHolder.orderLayout.setVisibility(View.GONE);
            } else {
                viewHolder.orderLayout.setVisibility(View.VISIBLE);
                viewHolder.orderIdText.setText(" " + offers.get(position).transactionId);
            }

            if (TextUtils.isEmpty(offers.get(position).code)) {
                viewHolder.couponLayout.setVisibility(View.GONE);
            } else {
                viewHolder.couponLayout.setVisibility(View.VISIBLE);
                viewHolder.codeText.setText(offers.get(position).code);
            }

            final String status = offers.get(position).status;
            final String expiry = offers.get(position).expiry;

            viewHolder.dateStatusText.setPaintFlags(viewHolder.dateStatusText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // An unknown status leaves dateStatusText's text as the recycled row set it.
            if (!TextUtils.isEmpty(expiry)) {
                // With an expiry, the redeemed, expired and valid labels format that date into
                // their string, while cancelled uses its undated label in both branches. Redeemed,
                // expired and cancelled are struck through; valid is not.
                if (statusRedeemed.equals(status)) {
                    viewHolder.dateStatusText.setText(String.format(context.getString(R.string.tz_deal_redeemed_on), expiry));
                    // The strike-through flag is OR'd in here; it is cleared above on every bind,
                    // so a recycled row that later shows a valid status is not struck through.
                    viewHolder.dateStatusText.setPaintFlags(viewHolder.dateStatusText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (statusExpired.equals(status)) {
                    viewHolder.dateStatusText.setText(String.format(context.getString(R.string.tz_deal_expired_on), expiry));
                    viewHolder.dateStatusText.setPaintFlags(viewHolder.dateStatusText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (statusValid.equals(status)) {
                    viewHolder.dateStatusText.setText(String.format(context.getString(R.string.tz_deal_expires_on), expiry));
                } else if (statusCancelled.equals(status)) {
                    viewHolder.dateStatusText.setText(context.getString(R.string.tz_deal_cancelled));
                    viewHolder.dateStatusText.setPaintFlags(viewHolder.dateStatusText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            } else {
                // Without an expiry the same four statuses get undated labels, with the same
                // strike-through rule.
                if (statusRedeemed.equals(status)) {
                    viewHolder.dateStatusText.setText(context.getString(R.string.tz_deal_redeemed));
                    viewHolder.dateStatusText.setPaintFlags(viewHolder.dateStatusText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (statusExpired.equals(status)) {
                    viewHolder.dateStatusText.setText(context.getString(R.string.tz_deal_expired));
                    viewHolder.dateStatusText.setPaintFlags(viewHolder.dateStatusText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (statusValid.equals(status)) {
                    viewHolder.dateStatusText.setText(context.getString(R.string.tz_deal_valid));
                } else if (statusCancelled.equals(status)) {
                    viewHolder.dateStatusText.setText(context.getString(R.string.tz_deal_cancelled));
                    viewHolder.dateStatusText.setPaintFlags(viewHolder.dateStatusText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        }

        return convertView;
    }

    /**
     * Sends a click event on screen_deal_detail in category deal; the description resource selects
     * the event text, and the four strings are placed as given into content and desc1 to desc3.
     */
    private void trackVoucherClick(@AnyRes int descRes, String content,
                                   String desc1, String desc2, String desc3) {

        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("deal")
                .setEventDescFromResource(descRes)
                .setScreen("screen_deal_detail")
                .setContent(content)
                .setDesc1(desc1)
                .setDesc2(desc2)
                .setDesc3(desc3);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Caches a row's child views in the row's tag; the fields are filled once at inflation and
     * reused by every later getView for that row.
     */
    private class VoucherViewHolder {
        ImageView nextArrow;
        ViewGroup viewVoucherLayout;
        ViewGroup pendingLayout;
        ViewGroup expiryDateLayout;
        ViewGroup voucherLayout;
        ViewGroup orderLayout;
        ViewGroup couponLayout;
        TextView orderIdText;
        TextView codeText;
        TextView dateStatusText;

    }
}
