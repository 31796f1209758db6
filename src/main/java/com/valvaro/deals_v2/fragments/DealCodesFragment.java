/*
 * Shows the voucher codes of one offer in a list, with a label above them and a "need help" link.
 * newInstance stores the codes and offer id in the arguments bundle, using Parceler to wrap the
 * list. onCreate unwraps them and builds the adapter over that list. onCreateView then sets the
 * label from the first code and binds the list to the adapter. updateCodes refills the list in
 * place and notifies the adapter, but it does not recompute the label, which is only set in
 * onCreateView.
 */
package com.valvaro.deals_v2.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.res.generated.R;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.deals_v2.adapter.VoucherAdapter;
import com.valvaro.deals_v2.model.DealOfferCode;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * this fragment will contain the voucher code layout with the list of codes and their link
 */

public class DealCodesFragment extends BaseFragment {

    private ArrayList<DealOfferCode> voucherCodes;
    private VoucherAdapter adapter;
    private TextView offerCodeLabel;
    private String offerId;

    public static DealCodesFragment newInstance(String offerId, ArrayList<DealOfferCode> voucherCodes) {
        DealCodesFragment fragment = new DealCodesFragment();
        Bundle args = new Bundle();
        args.putParcelable("voucher_list", Parcels.wrap(voucherCodes));
        args.putString("offer_id", offerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before updateCodes and onCreateView, since both read voucherCodes and the
        // adapter built here.
        voucherCodes = Parcels.unwrap(getArguments().getParcelable("voucher_list"));
        offerId = getArguments().getString("offer_id");
        adapter = new VoucherAdapter(offerId, getActivity(), voucherCodes);
    }

    public void updateCodes(List<DealOfferCode> offerCodes) {
        // Clears and refills the existing list rather than assigning a new one, so the field keeps
        // the same instance that was handed to the adapter in onCreate.
        voucherCodes.clear();
        voucherCodes.addAll(offerCodes);
        // Guards the notify call in case the adapter has not been built yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View codesView = inflater.inflate(R.layout.tz_fragment_deal_voucher_codes, container, false);
        offerCodeLabel = (TextView) codesView.findViewById(R.id.offer_code_label);
        updateOfferCodeLabel();
        LinearListView voucherCodeList = (LinearListView) codesView.findViewById(R.id.deal_codes_list);
        TextView help = (TextView) codesView.findViewById(R.id.need_help);
        ViewObservables.throttledClicks(help).subscribe(DealCodesReloadAction.create(this));
        voucherCodeList.setAdapter(adapter);
        return codesView;
    }

    /**
     * opens the customer support screen when "need help" is clicked
     */
    static void onNeedHelpClicked(DealCodesFragment fragment, Void aVoid) {
        // Resolves a fixed customer-support deep link and runs it with the fragment's context.
        DeepLinkRouter.resolveUrlIntent("example://app.example/customersupport/landing?orderType=31")
                .performAction(fragment.getContext());
    }

    private void updateOfferCodeLabel() {
        // Only the first code's status and link decide the label. One code that is "pending" hides
        // the label. A first code that is "pending" with two or more codes shows label1. A
        // non-pending first code with a non-empty link shows label1. Anything else shows label2.
        // An empty or null list hides the label.
        if (voucherCodes == null || voucherCodes.size() == 0) {
            offerCodeLabel.setVisibility(View.GONE);
        } else if ("pending".equals(voucherCodes.get(0).status) && voucherCodes.size() == 1) {
            offerCodeLabel.setVisibility(View.GONE);
        } else if ("pending".equals(voucherCodes.get(0).status) && voucherCodes.size() > 1) {
            offerCodeLabel.setText(R.string.tz_deal_voucher_label1);
        } else if (!TextUtils.isEmpty(voucherCodes.get(0).link)) {
            offerCodeLabel.setText(R.string.tz_deal_voucher_label1);
        } else {
            offerCodeLabel.setText(R.string.tz_deal_voucher_label2);
        }
    }
}
