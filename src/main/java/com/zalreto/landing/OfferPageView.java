/*
 * Shows a pager of offer banners with a page indicator, and sends an analytics "view" event for
 * each banner the user lands on. setOffers installs an ArrayBannerAdapter and hides the indicator
 * when there are zero or one offers; with zero offers it hides the pager as well. A single offer
 * is tracked at once, since there is no other page to swipe to. Page selections pass through
 * selectedPage, so landing on the same position again is not reported twice. Tracking happens only
 * when a nonzero source has been set with setSource.
 */
package com.zalreto.landing;

import android.content.Context;
import android.support.annotation.AnyRes;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.landing.explore.offer.ArrayBannerAdapter;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.CustomPageIndicator;

public class OfferPageView extends RelativeLayout {
    @AnyRes
    private int source;

    private ExploreOffer[] offers;

    /**
     * -1 matches no page position, so the first page selection is always reported.
     */
    private int selectedPage = -1;

    public ViewPager offerPager;


    public CustomPageIndicator pageIndicator;


    public OfferPageView(Context context) {
        this(context, null);
    }

    public OfferPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.tz_landing_grid_header, this);
        offerPager = (ViewPager) findViewById(R.id.offer_banner);
        pageIndicator = (CustomPageIndicator) findViewById(R.id.page_indicator);
        offerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (selectedPage != position) {
                    selectedPage = position;
                    // The bounds check skips tracking when the position lies outside the current
                    // offers array, including when offers is null.
                    if (offers != null && offers.length > position) {
                        trackOfferView(offers[position]);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @AnyRes
    private int getSource() {
        return source;
    }

    public void setSource(@AnyRes int source) {
        this.source = source;
    }

    public void setOffers(ExploreOffer[] offers) {
        this.offers = offers;
        // The adapter takes the source now, so setSource has to be called before setOffers for it
        // to see the value.
        ArrayBannerAdapter offerPagerAdapter = new ArrayBannerAdapter(getContext(), offers, getSource());
        offerPager.setAdapter(offerPagerAdapter);
        pageIndicator.setViewPager(offerPager);
        // The indicator is made visible first and hidden below only for 0 or 1 offers. A null
        // array leaves it visible.
        pageIndicator.setVisibility(View.VISIBLE);
        if (offers != null) {
            if (offers.length == 0) {
                pageIndicator.setVisibility(View.GONE);
                offerPager.setVisibility(View.GONE);
            } else if (offers.length == 1) {
                pageIndicator.setVisibility(View.GONE);
                trackOfferView(offers[0]);
            }
        }
    }

    private void trackOfferView(ExploreOffer offer) {
        // A source of 0 counts as unset and turns tracking off.
        if (getSource() != 0) {
            ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
            clickEventBuilder.setDesc1("view");
            clickEventBuilder.setDesc2(offer.bannerName);
            clickEventBuilder.setDesc3(offer.bannerCategory);
            clickEventBuilder.setDesc4(offer.deeplink);
            clickEventBuilder.setDesc5(AppUtils.getImageUrlForDensity(offer.imageUrl));
            // The numeric source value is concatenated, not a resource string. For example, a
            // source of 7 gives "7_View".
            clickEventBuilder.setEventDesc(getSource() + "_View");
            ZalretoApplication.getInstance().appComponent.analytics().onAdvancedClick(clickEventBuilder);
        }
    }
}
