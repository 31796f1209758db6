/*
 * Collects a GST number, company name and address in a full-screen dialog, prefilled from a
 * FlightsGSTInfoModel passed in through the arguments. onCreateView binds the views. onViewCreated
 * then sets up the toolbar, copies any non-blank saved values into the fields and takes the parent
 * fragment as listener. Tapping submit hides the keyboard and validates the fields in order. Only
 * when all three pass is the model replaced, the listener told and the dialog dismissed.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.EditText;
import com.zalreto.view.InputLayoutWatcher;
import com.zalreto.view.TextView;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.FlightsGSTInfoModel;

import flights.config.R;

import org.parceler.Parcels;

public class FlightsGSTDetailsFragment extends BaseDialogFragment {
    private static final String TAG = FlightsGSTDetailsFragment.class.getName();
    private static final String GST_DATA_KEY = "gst_data";
    private Toolbar toolbar;
    /**
     * Shortest address accepted after trimming; the same value fills the placeholder of the
     * minimum-length error message.
     */
    private int minAddressLength = 8;
    /**
     * Unwrapped from the arguments in onCreate and read by populateFields; a successful save
     * replaces it with a new model.
     */
    private FlightsGSTInfoModel gstInfo;
    private EditText numberEditText, companyEditText, addressEditText;
    private TextInputLayout numberLayout, companyLayout, addressLayout;
    private TextView submitButton;
    /**
     * Stays null when the parent fragment does not implement GstDetailsListener; a valid submit
     * still closes the dialog but reports to no one.
     */
    private GstDetailsListener listener;

    public interface GstDetailsListener {
        void onGstDetailsSaved(FlightsGSTInfoModel gstDetails);
    }

    /**
     * Wraps the model with Parceler under GST_DATA_KEY for onCreate to unwrap; populateFields
     * reads its fields with no null check on the model itself, so a null model would fail there.
     */
    public static FlightsGSTDetailsFragment newInstance(@android.support.annotation.NonNull FlightsGSTInfoModel gstData) {
        Bundle args = new Bundle();
        args.putParcelable(GST_DATA_KEY, Parcels.wrap(gstData));
        FlightsGSTDetailsFragment fragment = new FlightsGSTDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
        gstInfo = Parcels.unwrap(getArguments().getParcelable(GST_DATA_KEY));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tz_flights_gst_details, container, false);
        bindViews(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        populateFields();
        attachParentListener();
    }

    /**
     * Only the parent fragment is considered, not the hosting activity, and the cast runs only
     * after the instanceof check passes.
     */
    private void attachParentListener() {
        if (getParentFragment() instanceof GstDetailsListener) {
            listener = (GstDetailsListener) getParentFragment();
        }
    }

    /**
     * Blank stored values are skipped, leaving those fields as inflated.
     */
    private void populateFields() {
        if (!StringUtils.isBlank(gstInfo.number)) {
            numberEditText.setText(gstInfo.number);
        }
        if (!StringUtils.isBlank(gstInfo.company)) {
            companyEditText.setText(gstInfo.company);
        }
        if (!StringUtils.isBlank(gstInfo.address)) {
            addressEditText.setText(gstInfo.address);
        }
    }

    private void setupToolbar() {
        setupToolbar(toolbar, getString(R.string.tz_flights_add_gst_details_title), R.drawable.tz_back);
        toolbar.setNavigationOnClickListener(v -> dismiss());
    }

    /**
     * Runs from onCreateView, so every view field is set before onViewCreated uses the toolbar and
     * edit texts. Each TextInputLayout gets an InputLayoutWatcher on its own edit text, attached
     * only when the layout reports one.
     */
    private void bindViews(View root) {
        toolbar = (Toolbar) root.findViewById(R.id.toolbar_fragment);
        numberEditText = (EditText) root.findViewById(R.id.et_gst_number);
        numberLayout = (TextInputLayout) root.findViewById(R.id.til_gst_number);
        ImageView infoIcon = (ImageView) root.findViewById(R.id.iv_gst_info);
        if (StringUtils.isNotNull(numberLayout.getEditText()))
            numberLayout.getEditText().addTextChangedListener(new InputLayoutWatcher(numberLayout));

        companyEditText = (EditText) root.findViewById(R.id.et_company_name);
        companyLayout = (TextInputLayout) root.findViewById(R.id.til_company_name);
        if (StringUtils.isNotNull(companyLayout.getEditText()))
            companyLayout.getEditText().addTextChangedListener(new InputLayoutWatcher(companyLayout));

        addressEditText = (EditText) root.findViewById(R.id.et_address);
        addressLayout = (TextInputLayout) root.findViewById(R.id.til_address);
        if (StringUtils.isNotNull(addressLayout.getEditText()))
            addressLayout.getEditText().addTextChangedListener(new InputLayoutWatcher(addressLayout));

        submitButton = (TextView) root.findViewById(R.id.cta_submit);
        submitButton.setOnClickListener(v -> onSubmitClicked());
    }

    /**
     * The dialog is dismissed only when validateAndSave returns true; on failure it stays open
     * with an error on the first bad field.
     */
    final void onSubmitClicked() {
        hideKeyboard();
        if (validateAndSave()) {
            getDialog().dismiss();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (StringUtils.isNotNull(imm) && StringUtils.isNotNull(getView()))
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Checks number, then company, then address, and stops at the first failure, so later fields
     * are neither read nor flagged. Values are trimmed first: an address of "  12 Main  " trims to
     * "12 Main", which is 7 characters. That is under minAddressLength 8, so it gets the
     * minimum-length error.
     */
    private boolean validateAndSave() {
        // Filled field by field and assigned to gstInfo only once all three checks pass, so a
        // failed attempt leaves the earlier model in place.
        FlightsGSTInfoModel tmpGst = new FlightsGSTInfoModel();
        boolean validationState = false;
        String number = numberEditText.getText().toString().trim();
        StatusResult statusResult = FlightUtils.validateGstNumber(number);
        if (!statusResult.success) {
            numberLayout.setError(statusResult.message);
            numberEditText.requestFocus();
            // On a bad number the company error text is set to an empty string alongside the
            // number error.
            companyLayout.setError("");
        } else {
            tmpGst.number = number;
            String company = companyEditText.getText().toString().trim();
            if (TextUtils.isEmpty(company)) {
                companyLayout.setError(getString(R.string.tz_company_name_validation_msg));
                companyEditText.requestFocus();
            } else {
                tmpGst.company = company;
                String address = addressEditText.getText().toString().trim();
                if (StringUtils.isBlank(address)) {
                    addressLayout.setError(getString(R.string.tz_error_empty_address));
                    addressEditText.requestFocus();
                } else if (address.length() < minAddressLength) {
                    // The length is passed as the string "8" to fill the message's format
                    // argument.
                    addressLayout.setError(getString(R.string.tz_error_min_char_address, minAddressLength + ""));
                    addressEditText.requestFocus();
                } else {
                    tmpGst.address = address;
                    gstInfo = tmpGst;
                    validationState = true;
                    // The listener receives the same new model that gstInfo now holds.
                    if (StringUtils.isNotNull(listener))
                        listener.onGstDetailsSaved(tmpGst);

                }
            }
        }
        return validationState;
    }
}
