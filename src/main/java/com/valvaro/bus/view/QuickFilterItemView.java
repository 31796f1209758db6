/*
 * Tappable quick-filter item bound to a BusFilterModel. setFilter stores the model and the
 * listener, then draws the active or inactive state chosen by filter.isSelected. showActiveState
 * and showInactiveState each write isSelected back into the model, so the flag matches what is
 * drawn. onItemClick switches to the other state and passes the same filter object to the
 * listener. The icon comes from a local drawable when its id is non-zero, otherwise from a URL
 * loaded with Glide.
 */
package com.valvaro.bus.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.listeners.LandingFilterCallback;
import com.valvaro.bus.mvp.model.landing.BusFilterModel;

public class QuickFilterItemView extends RelativeLayout {
    private static final String TAG = QuickFilterItemView.class.getSimpleName();
    private TextView titleView;
    private TextView subtitleView;
    /**
     * Public and shared by reference, so state changes here are visible to whoever supplied the
     * model.
     */
    public BusFilterModel filter;
    private LandingFilterCallback listener;
    private RelativeLayout contentView;
    private ImageView iconView;
    private Context context;

    public QuickFilterItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public QuickFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public QuickFilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView() {
        contentView = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(AppResources.LayoutRes.tz_bus_filter_view, this, true);
        bindViews();
    }

    private void bindViews() {
        iconView = (ImageView) contentView.findViewById(AppResources.IdRes.tz_bus_filter_icon);
        titleView = (TextView) contentView.findViewById(AppResources.IdRes.tz_bus_filter_title);
        subtitleView = (TextView) contentView.findViewById(AppResources.IdRes.tz_bus_filter_subtitle);
    }

    /**
     * The listener must be non-null before onItemClick runs, since it is called there without a
     * check.
     */
    public void setFilter(BusFilterModel filter, LandingFilterCallback listener) {
        this.filter = filter;
        this.listener = listener;
        refreshState();
    }

    public void showActiveState() {
        titleView.setText(filter.activeState.title);
        titleView.setTextColor(filter.activeState.textColor);
        // A blank subtitle is hidden with GONE; a non-blank one makes the view visible again.
        if (!StringUtils.isBlank(filter.activeState.subTitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(filter.activeState.subTitle);
            subtitleView.setTextColor(filter.activeState.textColor);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        // An id of 0 means no local drawable. The active icon is tinted with the theme accent. If
        // there is neither an id nor a URL, the icon keeps whatever image it already showed.
        if (filter.activeState.filterImage.filterImg != 0
                && context.getResources().getDrawable(filter.activeState.filterImage.filterImg) != null) {
            iconView.setImageDrawable(context.getResources().getDrawable(filter.activeState.filterImage.filterImg));
            iconView.setColorFilter(AppUtils.getThemeAttributeValue(AppResources.ColorRes.colorAccent, context));
        } else if (filter.activeState.filterImage.filterUrl != null) {
            loadImage(iconView, filter.activeState.filterImage.filterUrl);
        }
        // Recorded after drawing so refreshState and onItemClick see the state now on screen.
        filter.isSelected = true;
    }

    public void showInactiveState() {
        titleView.setText(filter.inActiveState.title);
        titleView.setTextColor(filter.inActiveState.textColor);
        // A blank subtitle is hidden with GONE, and a non-blank one makes the view visible again.
        if (!StringUtils.isBlank(filter.inActiveState.subTitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(filter.inActiveState.subTitle);
            subtitleView.setTextColor(filter.inActiveState.textColor);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        if (filter.inActiveState.filterImage.filterImg != 0
                && context.getResources().getDrawable(filter.inActiveState.filterImage.filterImg) != null) {
            iconView.setImageDrawable(context.getResources().getDrawable(filter.inActiveState.filterImage.filterImg));
            // Removes the accent tint applied in showActiveState, so the inactive resource icon
            // shows its own colours.
            iconView.clearColorFilter();
        } else if (filter.inActiveState.filterImage.filterUrl != null) {
            loadImage(iconView, filter.inActiveState.filterImage.filterUrl);
        }
        // Keeps the model flag in step with the inactive appearance just drawn.
        filter.isSelected = false;
    }

    private void refreshState() {
        if (filter.isSelected) {
            showActiveState();
        } else {
            showInactiveState();
        }
    }

    /**
     * The key argument is not read. A selected filter is redrawn inactive with isSelected false,
     * and an unselected one the reverse.
     */
    public void onItemClick(String key) {
        if (filter.isSelected) {
            showInactiveState();
        } else {
            showActiveState();
        }
        // Called after the switch, so the listener receives the filter with its new isSelected
        // value.
        listener.onFilterModelChanged(filter);
    }

    public void loadImage(ImageView imageView, String url) {
        // Does nothing for a null context or view, or for a null or empty URL.
        if (context == null || imageView == null || TextUtils.isEmpty(url)) return;
        try {
            // The image is centre-cropped to fill the view, a light-gray placeholder shows while
            // it loads, and any exception is printed rather than rethrown.
            Glide.with(context).load(url).bitmapTransform(new Transformation[] { new CenterCrop(context) })
                    .placeholder(AppResources.PlaceholderColorRes.light_gray).into(imageView);
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }
}
