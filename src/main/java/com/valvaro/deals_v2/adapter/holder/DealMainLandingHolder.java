/*
 * Renders a deal type card on the landing list: its label, an optional call-to-action, a highlight
 * view and a nested category list. A stored integer under deal_main_landing_rsd_point decides
 * which card shows the highlight. A call-to-action click moves it from 1 to 2 on the offline card
 * or from 2 to 3 on the online card, and the click path then moves 3 to 4. The deal id parsed in
 * bind decides online versus offline for both the highlight and the click.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.net.Uri;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.generated.res.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.adapter.DealCategoryAdapter;
import com.valvaro.deals_v2.model.DealCategory;
import com.valvaro.deals_v2.model.DealMainData;
import com.valvaro.deals_v2.model.DealMainLandingModel;
import rx.subjects.PublishSubject;

public class DealMainLandingHolder extends BaseDealMainHolder<DealMainData> implements View.OnClickListener {

    View header;
    TextView ctaText;
    RecyclerView categoriesRecycler;
    DealCategoryAdapter categoriesAdapter;
    private TextView typeText;
    /**
     * Deep link of the bound deal type; it is opened on a call-to-action click and is the source
     * of dealId.
     */
    private String deepLink;
    private View rsdCtaView;
    /**
     * Deal id parsed in bind; DealHelper.isOnlineType classifies it for the highlight, the point
     * advance and tracking.
     */
    private String dealId;
    private PublishSubject<Integer> clickCallback;

    public DealMainLandingHolder(View itemView, PublishSubject<Integer> rsdCallback) {
        super(itemView);
        header = itemView.findViewById(R.id.deal_header);
        typeText = (TextView)itemView.findViewById(R.id.deal_type);
        ctaText = (TextView)itemView.findViewById(R.id.cta_explore);
        rsdCtaView = itemView.findViewById(R.id.rsd_cta_explore);
        ctaText.setOnClickListener(this);
        categoriesRecycler = (RecyclerView) itemView.findViewById(R.id.top_categories_rv);
        // The separator in this layout is hidden for this row type.
        View dummyView = itemView.findViewById(R.id.view_separator);
        dummyView.setVisibility(View.GONE);
        this.clickCallback = rsdCallback;
    }

    @Override
    public void bind(DealMainData data, int position) {
        DealMainLandingModel.DealType dealType = (DealMainLandingModel.DealType)data.data;
        typeText.setText(dealType.dealType);
        if(!TextUtils.isEmpty(dealType.buttonText)) {
            ctaText.setText(dealType.buttonText);
            ctaText.setVisibility(View.VISIBLE);
        } else {
            ctaText.setVisibility(View.GONE);
        }

        deepLink = dealType.deepLink;
        if(!TextUtils.isEmpty(deepLink)) {
            // The deal id is the third path segment, e.g. a path /a/b/42 gives 42.
            dealId = Uri.parse(deepLink).getPathSegments().get(2);
        }

        // Reset first so a recycled holder shows the highlight only when the stored point matches
        // this card's type; stored points other than 1 and 2 leave it hidden.
        rsdCtaView.setVisibility(View.GONE);
        // Point 1 highlights the offline card, point 2 the online card
        switch (PreferenceStore.getInstance().getInt("deal_main_landing_rsd_point", 1)) {
            case 1:
                if(!DealHelper.isOnlineType(dealId)) {
                    rsdCtaView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if(DealHelper.isOnlineType(dealId)) {
                    rsdCtaView.setVisibility(View.VISIBLE);
                }
                break;
        }

        DealCategory[] categories = dealType.dealCategories;
        if(categories != null && categories.length != 0) {
            categoriesRecycler.setVisibility(View.VISIBLE);
            // A new adapter on each bind carries this card's categories and deal id; a null or
            // empty array hides the list.
            categoriesAdapter = new DealCategoryAdapter(itemView.getContext(), categories, dealId, true);
            categoriesRecycler.setAdapter(categoriesAdapter);
            categoriesAdapter.notifyDataSetChanged();
        } else {
            categoriesRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.cta_explore) {
            // The point is advanced before it is read, so the callback check sees the new value.
            // E.g. point 2 on the online card becomes 3, the callback receives 1, and the point is
            // then set to 4, which stops notifications on later clicks.
            advanceRsdPoint();
            int rsdPoint = PreferenceStore.getInstance().getInt("deal_main_landing_rsd_point", 1);
            // Point 4 means the highlight sequence is finished
            if(clickCallback != null && rsdPoint != 4) {
                clickCallback.onNext(1);
                if(rsdPoint == 3) {
                    PreferenceStore.getInstance().putInt("deal_main_landing_rsd_point", 4);
                }
            }

            DeepLinkRouter.resolveUrlIntent(deepLink).performAction(v.getContext());

            // The online or local description is chosen from the same deal id used for the
            // highlight.
            trackClick(DealHelper.isOnlineType(dealId) ? R.string.tz_deal_landing_new_online :
                    R.string.tz_deal_landing_new_local);
        }
    }

    /**
     * Moves the point only from the value matching this card's type, so out-of-order clicks leave
     * it unchanged; e.g. clicking the online card at point 1 keeps 1.
     */
    private void advanceRsdPoint() {
        if(!DealHelper.isOnlineType(dealId)) {
            if (PreferenceStore.getInstance().getInt("deal_main_landing_rsd_point", 1) == 1) {
                PreferenceStore.getInstance().putInt("deal_main_landing_rsd_point", 2);
            }
        } else {
            if (PreferenceStore.getInstance().getInt("deal_main_landing_rsd_point", 1) == 2) {
                PreferenceStore.getInstance().putInt("deal_main_landing_rsd_point", 3);
            }
        }
    }

    private void trackClick(@StringRes int eventDesc) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("deal")
                .setScreen("screen_deal_landing")
                .setEventDescFromResource(eventDesc);
        ClickEvents.sendBasicClick(builder);
    }
}
