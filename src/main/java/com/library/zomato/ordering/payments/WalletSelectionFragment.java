package com.library.zomato.ordering.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.CheckoutData;
import com.library.zomato.ordering.data.OrderOptions;
import com.library.zomato.ordering.order.PaymentDetailsFragment;
import com.library.zomato.ordering.order.ZomatoFragment;
import com.library.zomato.ordering.ui.UiUtils;

import java.util.ArrayList;

/**
 * Wallet choice of the payment screen. The user's linked wallets come first: picking one returns
 * it (with the payment methods) to the payment screen. The other wallet types follow: picking one
 * opens CreateWalletFragment to link it.
 */
public class WalletSelectionFragment extends ZomatoFragment {

    Activity activity;
    CheckoutData paymentMethods = new CheckoutData();
    LinearLayout walletList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        walletList = new LinearLayout(inflater.getContext());
        walletList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(walletList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getSerializable("paymentMethodsCollection") instanceof CheckoutData) {
            paymentMethods = (CheckoutData) arguments.getSerializable("paymentMethodsCollection");
        }
        UiUtils.setActionBarFont(getResources().getString(R.string.ordering_select_wallet), activity);
        showWallets();
    }

    void showWallets() {
        walletList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ArrayList<String> linkedTypes = new ArrayList<>();
        if (paymentMethods.getOptions() != null) {
            for (final OrderOptions wallet : paymentMethods.getOptions()) {
                linkedTypes.add(wallet.getWalletType());
                addRow(inflater, wallet.getWalletName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        returnWallet(wallet);
                    }
                });
            }
        }
        if (paymentMethods.getSections() != null) {
            for (final OrderOptions wallet : paymentMethods.getSections()) {
                if (linkedTypes.contains(wallet.getWalletType())) {
                    continue;
                }
                addRow(inflater, wallet.getWalletName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCreateWallet(wallet);
                    }
                });
            }
        }
    }

    private void addRow(LayoutInflater inflater, String text, View.OnClickListener listener) {
        View row = inflater.inflate(android.R.layout.simple_list_item_1, walletList, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(text);
        row.setOnClickListener(listener);
        walletList.addView(row);
    }

    /** A wallet that is already linked goes back as it is (the payment screen then selects it). */
    void returnWallet(OrderOptions wallet) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("wallet", wallet);
        bundle.putSerializable("paymentMethodsCollection", paymentMethods);
        activity.setResult(PaymentDetailsFragment.WALLET_RECHARGED_RESULT, new Intent().putExtras(bundle));
        activity.finish();
    }

    /** Links a new wallet; CreateWalletFragment returns it with WALLET_ADDED_RESULT. */
    void openCreateWallet(OrderOptions wallet) {
        Bundle args = getArguments() != null ? (Bundle) getArguments().clone() : new Bundle();
        args.putString("type", wallet.getWalletType());
        args.putString("display_text", wallet.getWalletName());
        CreateWalletFragment fragment = new CreateWalletFragment();
        fragment.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.fragment, fragment).addToBackStack(null).commit();
    }

    @Override
    public boolean consumeBackPress() {
        return false;
    }

    @Override
    public boolean handleResult(Bundle bundle) {
        return false;
    }
}
