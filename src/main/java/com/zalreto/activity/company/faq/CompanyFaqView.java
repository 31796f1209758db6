/*
 * Contract the presenter uses to drive the FAQ screen beyond LceView's menu display: banner and
 * title-card visibility, offers, and landing-screen tracking.
 */
package com.zalreto.activity.company.faq;

import com.zalreto.landing.TileMenu;
import com.zalreto.landing.explore.data.ExploreOffer;

import in.garmefen.mvp.lce.LceView;

public interface CompanyFaqView extends LceView<TileMenu> {
    void setTitleCardVisibility(int visibility);

    void showOffers(ExploreOffer[] offers);

    void setOfferPageVisibility(int visibility);

    void trackLandingScreen(boolean b);
}
