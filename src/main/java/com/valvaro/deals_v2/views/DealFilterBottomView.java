/*
 * Bottom bar holding sort and filter controls. initViews inflates the layout into this view and
 * keeps references to the two layouts and two icons. It then hides the filter tick and tints the
 * sort icon with the theme's primary color. Later calls toggle the tick and replace the sort
 * icon's image from a URL.
 */
package com.valvaro.deals_v2.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.bumptech.glide.Glide;

import deals.config.R;

public class DealFilterBottomView extends RelativeLayout {

    /**
     * Exposed as public fields; they are assigned only in initViews.
     */
    public RelativeLayout sortLayout;
    public RelativeLayout filterLayout;
    private ImageView sortIcon;
    private ImageView filterTick;

    private Context context;
    private String defaultSortIconUrl;

    public DealFilterBottomView(Context context) {
        super(context);

        this.context = context;
        initViews();
    }

    public DealFilterBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }

    public DealFilterBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initViews();
    }

    private void initViews() {

        // Passing true attaches the layout to this view, which is then returned as the root, so
        // the lookups below search the inflated children.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tz_deal_sort_filter_bottom_view, this, true);

        sortLayout = (RelativeLayout) view.findViewById(R.id.layout_sort);
        filterLayout = (RelativeLayout) view.findViewById(R.id.layout_filter);
        sortIcon = (ImageView) view.findViewById(R.id.image_sort);
        filterTick = (ImageView) view.findViewById(R.id.image_filter_tick);
        ViewUtils.hide(filterTick);
        sortIcon.setColorFilter(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, getContext()));
    }

    public void setDefaultSortIconUrl(String iconUrl) {
        this.defaultSortIconUrl = iconUrl;
    }

    public void showFilterTick() {
        ViewUtils.show(filterTick);
    }

    public void hideFilterTick() {
        ViewUtils.hide(filterTick);
    }

    public void loadHeaderBackground(String headerBgUrl) {
        if (!TextUtils.isEmpty(headerBgUrl)) {
            // Loads the header background URL into the sort icon view, with the header background
            // mipmap as the placeholder; a null or empty URL leaves the icon unchanged.
            com.zalreto.utilities.AppUtils.loadImageOrPlaceholder(sortIcon, context, R.mipmap.header_background, headerBgUrl);
        }
    }

    public void loadDefaultSortIcon() {
        // Needs setDefaultSortIconUrl to have been called first; with no URL stored, nothing is
        // loaded.
        if (!TextUtils.isEmpty(defaultSortIconUrl) && sortIcon != null) {
            Glide.with(context).load(defaultSortIconUrl).into(sortIcon);
        }
    }
}
