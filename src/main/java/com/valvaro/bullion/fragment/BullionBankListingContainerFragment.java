/*
 * Shows a bottom-anchored dialog that walks through a four-step bank lookup: BANK, CITY, BRANCH,
 * IFSC. Each step is a child BullionBankListingFragment pushed onto the dialog's own child back
 * stack. Children call back through BankListingCallback: fetchBankListing pushes the next step,
 * searchBankListing refreshes the toolbar title and step counter, and showData passes the final
 * bank details to the host activity and closes the dialog. The back key pops child steps before
 * the dialog itself reacts.
 */
package com.valvaro.bullion.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.Logger;
import com.valvaro.bullion.R;
import com.valvaro.bullion.callback.BankListingCallback;
import com.valvaro.bullion.callback.ModelResultCallback;
import com.valvaro.bullion.model.BullionBankDetails;
import com.valvaro.bullion.model.request.BullionBankListingRequest;

public class BullionBankListingContainerFragment extends BaseDialogFragment implements BankListingCallback {

    private static final String logTag = BullionBankListingContainerFragment.class.getSimpleName();
    /**
     * Holds the request for the step currently shown. Every callback replaces it, and the toolbar
     * text is derived from its entity.
     */
    private BullionBankListingRequest listingRequest;

    private Toolbar toolbar;
    private View toolbarContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
        listingRequest = new BullionBankListingRequest();
        // Starts at the BANK step, so the first screen reads "1/4".
        listingRequest.entity = "BANK";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_bullion_fragment_bank_listing_container, container, false);
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = AppResources.ResourceStyles.DialogAnimation;

        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        toolbarContainer = view.findViewById(R.id.toolbar);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first step is pushed only after the view exists, so R.id.fragment_container is
        // available for the transaction.
        fetchBankListing(listingRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles only the back key on a non-up action, so one press is not handled twice. Because
        // of short-circuiting, handleBackPress runs only in that case. Returning false leaves the
        // key to the dialog's default handling.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> event.getAction() != KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && handleBackPress());
    }

    private void updateToolbar() {
        setupToolbar(toolbar, getEntityTitle(listingRequest.entity), AppResources.DrawableRes.tz_shopping_wizard_close);
        // updateToolbar runs on every search callback, so the menu is inflated only the first
        // time.
        if (toolbar.getMenu().size() == 0)
            toolbar.inflateMenu(R.menu.tz_menu_bullion_bank_listing);
        ((TextView) toolbar.getMenu().getItem(0).getActionView().findViewById(R.id.tv_bank_listing_step)).setText(getStepText());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarContainer.setElevation(0f);
        }
    }

    @Override
    public void fetchBankListing(BullionBankListingRequest listingRequest) {
        // Logs the old entity before the field is overwritten on the next line.
        Logger.log(logTag, "Changing bank listing screen from entity " + this.listingRequest.entity + " to " + listingRequest.entity);
        this.listingRequest = listingRequest;
        // Uses add rather than replace, so earlier steps stay underneath. The back-stack name
        // carries the entity, for example "BullionBankListingFragmentCITY".
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment_container, BullionBankListingFragment.newInstance(listingRequest), BullionBankListingFragment.class.getSimpleName())
                .setCustomAnimations(R.anim.tz_dialog_enter_animation, R.anim.tz_dialog_exit_animation, R.anim.tz_dialog_enter_animation, R.anim.tz_dialog_exit_animation)
                .addToBackStack(BullionBankListingFragment.class.getSimpleName() + listingRequest.entity)
                .commit();
    }

    @Override
    public void showData(BullionBankDetails bullionBankDetails) {
        Logger.log(logTag, "IFSC fetched");
        // If the activity does not implement ModelResultCallback, the details are dropped and the
        // dialog stays open.
        if (getActivity() != null && getActivity() instanceof ModelResultCallback) {
            ((ModelResultCallback) getActivity()).onResult(bullionBankDetails, true);
            dismiss();
        }
    }

    @Override
    public void searchBankListing(BullionBankListingRequest listingRequest) {
        // Pushes no fragment; it only stores the request so the toolbar title and step counter
        // follow the current entity.
        this.listingRequest = listingRequest;
        updateToolbar();
    }

    private String getStepText() {
        // An empty or unrecognised entity leaves the counter blank.
        String stepText = "";
        if (!TextUtils.isEmpty(listingRequest.entity)) {
            switch (listingRequest.entity) {
                case "BANK":
                    stepText = "1/4";
                    break;
                case "CITY":
                    stepText = "2/4";
                    break;
                case "BRANCH":
                    stepText = "3/4";
                    break;
                case "IFSC":
                    stepText = "4/4";
                    break;
            }
        }
        return stepText;
    }

    private String getEntityTitle(String entity) {
        // An empty or unrecognised entity yields an empty title.
        String title = "";
        if (!TextUtils.isEmpty(entity)) {
            switch (entity) {
                case "BANK":
                    title = getString(R.string.tz_bullion_select_bank);
                    break;
                case "CITY":
                    title = getString(R.string.tz_bullion_select_city);
                    break;
                case "BRANCH":
                    title = getString(R.string.tz_bullion_select_branch);
                    break;
                case "IFSC":
                    title = getString(R.string.tz_bullion_select_address);
                    break;
            }
        }
        return title;
    }

    // Consumes the back key while child fragments remain on the back stack.
    private boolean handleBackPress() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Pops the top step first. With BANK and CITY pushed (two entries), popping CITY leaves
        // one entry, so the fragment at index 0 is resumed and the key is consumed. With only BANK
        // pushed, the pop leaves zero entries and false lets the dialog handle back.
        if (fragmentManager.popBackStackImmediate()) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                Fragment fragment = fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount() - 1);
                if (fragment != null) {
                    // Calls onResume by hand because popping an add transaction does not resume
                    // the fragment beneath it.
                    fragment.onResume();
                }
                return true;
            }
        }
        return false;
    }

}
