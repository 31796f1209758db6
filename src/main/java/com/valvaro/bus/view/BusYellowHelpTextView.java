/*
 * Help-text banner that inflates its layout into itself and then binds the text view.
 * setHelperText either shows the banner with the given text or collapses it entirely.
 */
package com.valvaro.bus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources;

public class BusYellowHelpTextView extends RelativeLayout {
    private RelativeLayout contentView;
    private TextView helpTextView;
    private Context context;

    public BusYellowHelpTextView(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public BusYellowHelpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public BusYellowHelpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    private void inflateLayout() {
        // Attaching to this returns this view, so visibility changes on contentView show or hide
        // the whole widget.
        contentView = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(AppResources.LayoutRes.tz_bus_yellow_helper_text, this, true);
        bindViews();
    }

    private void bindViews() {
        helpTextView = (TextView) contentView.findViewById(AppResources.IdRes.tz_bus_help_text);
    }

    public void setHelperText(String text) {
        // Text that StringUtils.isBlank judges blank makes the banner GONE, freeing its space.
        // Non-blank text makes it visible again before the text is set.
        if (!StringUtils.isBlank(text)) {
            contentView.setVisibility(VISIBLE);
            ViewUtils.setText(helpTextView, text);
        } else {
            contentView.setVisibility(GONE);
        }
    }
}
