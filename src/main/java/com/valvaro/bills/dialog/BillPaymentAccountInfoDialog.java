/*
 * Dialog that lists response attributes passed in through its arguments. newInstance wraps the
 * list with Parceler into the argument bundle, so the list is kept with the fragment's arguments.
 * onCreateView inflates the layout, wires the RecyclerView to a fresh adapter, then unwraps the
 * list and either hands it to the adapter or hides the list. onResume sizes the window to full
 * width and centres it, and the close button dismisses the dialog.
 */
package com.valvaro.bills.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.bills.R;
import com.valvaro.bills.adapters.BillPaymentAttributeAdapter;
import com.valvaro.bills.data.ResponseAttribute;

import java.util.List;

import org.parceler.Parcels;

public class BillPaymentAccountInfoDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Key under which newInstance stores the Parceler-wrapped attribute list and onCreateView
     * reads it back.
     */
    public static final String ATTRIBUTE_LIST_KEY = "attribute_list_key";

    private BillPaymentAttributeAdapter attributeAdapter;

    private RecyclerView attributeRecyclerView;

    public static BillPaymentAccountInfoDialog newInstance(List<ResponseAttribute> responseAttributes) {
        Bundle args = new Bundle();
        BillPaymentAccountInfoDialog billPaymentAccountInfoDialog = new BillPaymentAccountInfoDialog();
        args.putParcelable(ATTRIBUTE_LIST_KEY, Parcels.wrap(responseAttributes));
        billPaymentAccountInfoDialog.setArguments(args);
        return billPaymentAccountInfoDialog;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tz_bill_payment_account_info, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The no-title feature has to be requested before the dialog's content is set, which
            // is why it happens during view creation.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Must run before the list is read, because showAttributes and the hide branch use the
        // adapter and RecyclerView set up here.
        initViews(view);
        final List<ResponseAttribute> responseAttributes = Parcels.unwrap(getArguments().getParcelable(ATTRIBUTE_LIST_KEY));
        // When StringUtils.isEmptyList reports the list as empty, the RecyclerView is hidden and
        // the adapter never receives data.
        if (!StringUtils.isEmptyList(responseAttributes)) {
            showAttributes(responseAttributes);
        } else {
            ViewUtils.hide(attributeRecyclerView);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Runs on every resume: full width, height wrapping the content, centred on screen.
            getDialog().getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);
        }
    }

    private void initViews(final View view) {
        attributeRecyclerView = (RecyclerView) view.findViewById(R.id.tz_account_info_list);
        attributeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.tz_cta_close).setOnClickListener(this);
        attributeAdapter = new BillPaymentAttributeAdapter(getContext());
        attributeRecyclerView.setAdapter(attributeAdapter);
    }

    private void showAttributes(final List<ResponseAttribute> attributes) {
        attributeAdapter.setAttributes(attributes);
    }

    @Override
    public void onClick(final View view) {
        // The close button is the only view that registers this listener.
        if (view.getId() == R.id.tz_cta_close) {
            dismiss();
        }
    }
}
