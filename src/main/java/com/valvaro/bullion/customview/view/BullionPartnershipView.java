/*
 * Contract that the partnership presenter drives: show and hide pairs for the trustee, divider and
 * partner icon, plus a vendor show call and a banner hide call, all implemented by the banner
 * layout.
 */
package com.valvaro.bullion.customview.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.valvaro.bullion.model.BullionPartnershipInfo;

public interface BullionPartnershipView extends MvpView {
    void showTrustee(BullionPartnershipInfo trusteeData);

    void hideTrustee();

    void showVendor(BullionPartnershipInfo vendor);

    void showDivider();

    void hideDivider();

    void showPartnerIcon();

    void hidePartnerIcon();

    void hideBanner();
}
