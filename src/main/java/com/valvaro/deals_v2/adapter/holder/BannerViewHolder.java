/*
 * Binds a horizontal list of banners in a deal list row through a MicroBannerAdapter that the
 * constructor sets up once. bind reads a Banners array from the row data, picks a separator line
 * by type and hands the adapter a source label. bindMicroBanners does the same from a card's micro
 * banners, using the caller's source and always the thin line.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.res.main.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.adapter.MicroBannerAdapter;
import com.valvaro.deals_v2.model.Banners;
import com.valvaro.deals_v2.model.DealCardData;
import com.valvaro.deals_v2.model.DealMainData;

import java.util.Arrays;
import java.util.List;

public class BannerViewHolder extends BaseDealMainHolder<DealMainData> {

    public static final int SEPARATOR_THIN = 1;
    public static final int SEPARATOR_THICK = 2;
    private RecyclerView bannerList;
    private View thickLine, thinLine;
    private MicroBannerAdapter adapter;
    private Context context;

    public BannerViewHolder(View itemView) {
        super(itemView);
        bannerList = (RecyclerView) itemView.findViewById(R.id.rec_banner_list_deals);
        thickLine = itemView.findViewById(R.id.bottom_thick_line);
        thinLine = itemView.findViewById(R.id.bottom_thin_line);

        this.context = itemView.getContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new MicroBannerAdapter(itemView.getContext());
        bannerList.setLayoutManager(layoutManager);
        bannerList.setAdapter(adapter);
    }

    @Override
    public void bind(DealMainData mainData, int position) {
        // Assumes the row data is a Banners array. Any other type throws ClassCastException.
        Banners[] banners = (Banners[]) mainData.data;
        setBanners(banners);

        // A thin type shows the thick line and a thick type the thin one. Any other separator type
        // leaves both lines as they were.
        switch (mainData.separatorType) {
            case SEPARATOR_THIN:
                showThickSeparator();
                break;
            case SEPARATOR_THICK:
                showThinSeparator();
                break;
        }

        String srcType = mainData.source;
        // An online source becomes the online landing banner string and an offline one the local
        // landing banner string. Any other source passes through unchanged.
        srcType = DealHelper.isOnlineType(srcType) ? context.getString(R.string.tz_deal_online_landing_banner) :
                DealHelper.isOfflineType(srcType) ? context.getString(R.string.tz_deal_local_landing_banner)
                        : srcType;
        adapter.setSource(srcType);

    }

    private void showThickSeparator() {
        ViewUtils.show(thickLine);
        ViewUtils.hide(thinLine);
    }

    private void showThinSeparator() {
        ViewUtils.show(thinLine);
        ViewUtils.hide(thickLine);
    }

    /**
     * Micro banners always show the thin line.
     */
    public void bindMicroBanners(DealCardData cardData, String source) {
        adapter.setSource(source);
        setBanners(cardData.microBanners);
        showThinSeparator();
    }

    private void setBanners(Banners[] banners) {
        // A null or empty array leaves the adapter's earlier banners in place.
        if (!AppUtils.isEmptyArray(banners)) {
            List<Banners> list = Arrays.asList(banners);
            adapter.setBanners(list);
        }
    }

}
