/*
 * Shows a section value that may contain HTML links. A value with an anchor tag is rendered as
 * HTML, and taps on its links are forwarded as URLs to the onLinkClick subject. Any other value is
 * set as plain text.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.zalreto.utilities.LinkUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;

public class LinkableValueHolder extends BaseHolder<OutstationV2CollapsibleSection> {

    private TextView valueView;
    private OutstationV2SearchHelper formatter;
    private rx.subjects.PublishSubject<String> onLinkClick;

    public LinkableValueHolder(View itemView, rx.subjects.PublishSubject<String> onLinkClick) {
        super(itemView);
        this.valueView = (TextView) itemView.findViewById(R.id.tz_tv_outstation_value);
        this.formatter = new OutstationV2SearchHelper();
        this.onLinkClick = onLinkClick;
    }

    @Override
    public void bind(OutstationV2CollapsibleSection item, int position) {
        String response = String.valueOf(item.viewData);
        // A new listener is created on each bind. Taps outside a link do nothing, since
        // onDefaultClick is empty.
        if (this.formatter.containsAnchorTag(response)) {
            LinkUtils.setHtmlText(this.valueView, new LinkUtils.LinkClickListener() {
                @Override
                public void onDefaultClick() {
                }

                @Override
                public void onUrlClick(String url) {
                    LinkableValueHolder.this.onLinkClick.onNext(url);
                }
            }, response);
            // Returns early so the plain-text path below does not overwrite the HTML text.
            return;
        }
        ViewUtils.setTextOrVisibility(this.valueView, response, 4);
    }
}
