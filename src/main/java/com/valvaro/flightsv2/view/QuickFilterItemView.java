/*
 * Renders one quick-filter chip from a FilterOptionItem whose value.state holds 1 for selected, 0
 * for inactive and anything else for disabled. setQuickFilter stores the item and calls
 * refreshState, which picks one of three show*State methods. Each of these passes the matching
 * QuickFilterBase to bindFilter for text, colours and either an icon title or an image, then
 * writes its state back into the item. onItemClick toggles between selected and inactive and
 * notifies the listener if one is set.
 */
package com.valvaro.flightsv2.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valvaro.flightsv2.model.FilterOptionItem;
import com.valvaro.flightsv2.model.QuickFilterBase;
import com.valvaro.flightsv2.mvp.contract.FlightDataListener;

import flights.config.res.R;

public class QuickFilterItemView extends RelativeLayout {
    private static final String TAG = QuickFilterItemView.class.getSimpleName();

    /**
     * Shared with the caller: the show*State methods write value.state into this object, so the
     * item's state follows the user's taps.
     */
    public FilterOptionItem filter;
    private Context context;
    private RelativeLayout rootView;
    private ImageView iconView;
    private TextView iconTitleView;
    private TextView titleView;
    private TextView subtitleView;
    private FlightDataListener listener;

    public QuickFilterItemView(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public QuickFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public QuickFilterItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflateLayout();
    }

    /**
     * Called from every constructor after context is stored. It must run before any show*State
     * call, because bindViews finds the child views those methods use.
     */
    public void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this RelativeLayout. rootView is therefore the
        // chip itself, and the alpha set on it fades the whole chip.
        rootView = (RelativeLayout) inflater.inflate(R.layout.tz_filter_category_view, this, true);
        bindViews();
    }

    private void bindViews() {
        iconView = (ImageView) rootView.findViewById(R.id.tz_filter_icon);
        titleView = (TextView) rootView.findViewById(R.id.tz_filter_title);
        subtitleView = (TextView) rootView.findViewById(R.id.tz_filter_subtitle);
        iconTitleView = (TextView) rootView.findViewById(R.id.tz_filter_icon_title_tv);
    }

    /**
     * Must be called before onItemClick or any show*State method, since all of them dereference
     * filter.
     */
    public void setQuickFilter(FilterOptionItem filter) {
        this.filter = filter;
        this.listener = listener;
        refreshState();
    }

    public void showSelectedState() {
        // Selected chips take the theme's colorAccent for text and as an icon tint; the other
        // states clear the tint.
        int filterColor = AppUtils.getThemeAttributeValue(R.attr.colorAccent, context);
        bindFilter(filter.selectedFilter, filterColor);
        iconView.setColorFilter(filterColor);
        filter.value.state = 1;

    }

    public void showInactiveState() {
        // Color.parseColor throws IllegalArgumentException when textColor is not a parseable
        // colour string such as "#FF0000".
        bindFilter(filter.notSelectedFilter, Color.parseColor(filter.notSelectedFilter.textColor));
        iconView.clearColorFilter();
        filter.value.state = 0;
    }

    public void showDisabledState() {
        bindFilter(filter.disabledFilter, Color.parseColor(filter.disabledFilter.textColor));
        filter.value.state = -1;
        iconView.clearColorFilter();
        // Only the disabled state fades the chip; bindFilter restores full alpha for the other
        // states.
        rootView.setAlpha(0.5f);
    }

    /**
     * The parameter shadows the field, so inside this method filter is the per-state
     * QuickFilterBase, not the FilterOptionItem.
     */
    private void bindFilter(QuickFilterBase filter, int filterTextColor) {
        rootView.setAlpha(1f);
        titleView.setText(filter.title);
        titleView.setTextColor(filterTextColor);
        if (!StringUtils.isBlank(filter.subTitle)) {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(filter.subTitle);
            subtitleView.setTextColor(filterTextColor);
        } else {
            // The subtitle is hidden here and shown again in the other branch when it is not blank.
            subtitleView.setVisibility(GONE);
        }
        // A non-empty iconTitle takes the place of the image: the text view is shown and the image
        // view hidden.
        if (TextUtils.isEmpty(filter.iconTitle)) {
            // A positive local resource id wins over filterUrl. When neither is set, the image
            // view keeps its previous drawable but is still shown.
            if (filter.filterImage.filterImg > 0 && context.getResources().getDrawable(filter.filterImage.filterImg) != null) {
                iconView.setImageDrawable(context.getResources().getDrawable(filter.filterImage.filterImg));
            } else if (!TextUtils.isEmpty(filter.filterImage.filterUrl)) {
                loadIcon(iconView, filter.filterImage.filterUrl);
            }
            ViewUtils.show(iconView);
            ViewUtils.hide(iconTitleView);
        } else {
            iconTitleView.setText(filter.iconTitle);
            iconTitleView.setTextColor(filterTextColor);
            ViewUtils.show(iconTitleView);
            ViewUtils.hide(iconView);
        }
    }

    private void refreshState() {
        // Any state other than 1 or 0, such as -1, falls through to the disabled look.
        if (1 == filter.value.state) {
            showSelectedState();
        } else if (filter.value.state == 0) {
            showInactiveState();
        } else {
            showDisabledState();
        }
    }

    public void onItemClick() {
        // Only a selected chip goes back to inactive; an inactive or disabled chip (state 0 or -1)
        // becomes selected.
        if (1 == filter.value.state) {
            showInactiveState();
        } else {
            showSelectedState();
        }
        // The listener is optional; with none set, a click still changes the look and value.state.
        if (null != listener) {
            listener.onDataChanged(filter);
        }

    }

    /**
     * Does nothing if the context, view or url is missing. Any exception from the image load is
     * passed to ThrowableExtension.b, so a bad URL never crashes the list.
     */
    public void loadIcon(ImageView view, String url) {
        if (context == null || view == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Glide.with(context)
                    .load(url)
                    .bitmapTransform(new Transformation[]{new CenterCrop(context)})
                    .placeholder(R.color.light_gray)
                    .into(view);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
