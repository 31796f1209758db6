/*
 * Decides which parts of the partnership banner show, based on a wrapper with optional trustee and
 * vendor data. presentData handles the trustee first, then the vendor, then the partner icon,
 * divider and banner visibility. Every view call is skipped when no view is attached.
 */
package com.valvaro.bullion.customview.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valvaro.bullion.customview.view.BullionPartnershipView;
import com.valvaro.bullion.model.BullionPartnershipInfo;
import com.valvaro.bullion.model.BullionPartnershipInfoWrapper;

public class BullionPartnershipPresenter extends MvpBasePresenter<BullionPartnershipView> {

    /**
     * The wrapper itself must not be null, but either of its two fields may be.
     */
    public void presentData(BullionPartnershipInfoWrapper wrapper) {
        presentTrustee(wrapper.trusteeData);
        presentVendor(wrapper.vendorData);
        updateVisibility(wrapper);
    }

    private void presentTrustee(BullionPartnershipInfo trusteeData) {
        if (trusteeData != null) {
            //show trustee
            if (isViewAttached())
                getView().showTrustee(trusteeData);
        } else {
            if (isViewAttached())
                getView().hideTrustee();
        }
    }

    /**
     * A null vendor makes no view call, so the vendor area keeps whatever state it already had.
     */
    private void presentVendor(BullionPartnershipInfo vendorData) {
        if (vendorData == null)
            return;

        if (isViewAttached())
            getView().showVendor(vendorData);
    }

    /**
     * With a vendor and no trustee, the partner icon and divider are hidden. With both, the icon
     * is hidden and the divider shown. With a trustee only, the icon is shown and the divider
     * hidden. With neither, the whole banner is hidden.
     */
    private void updateVisibility(BullionPartnershipInfoWrapper wrapper) {
        final boolean hasTrustee = wrapper.trusteeData != null;
        final boolean hasVendor = wrapper.vendorData != null;

        //check if we have vendor
        if (hasVendor) {
            //Hide partnership icon
            if (isViewAttached())
                getView().hidePartnerIcon();

            //Hide divider if no trustee
            if (!hasTrustee) {
                if (isViewAttached())
                    getView().hideDivider();
            } else {
                //Show just divider
                if (isViewAttached())
                    getView().showDivider();
            }
        } else if (hasTrustee) {
            //if no vendor, show partnership icon and hide divider
            if (isViewAttached()) {
                getView().showPartnerIcon();
                getView().hideDivider();
            }
        } else {
            //if no vendor and no trustee, hide banner
            if (isViewAttached())
                getView().hideBanner();
        }
    }
}
