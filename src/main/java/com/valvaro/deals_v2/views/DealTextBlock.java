/*
 * Shows a titled block of HTML text. setContent inflates the layout and parses the HTML, with
 * ListTagHandler marking list starts and items. It then rewrites the plain text so list items
 * become bullets and runs of blank lines collapse. bindWithToggle reuses setContent with an empty
 * title, then shows or hides the title view.
 */
package com.valvaro.deals_v2.views;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;

import deals.config.R;

import org.xml.sax.XMLReader;

public class DealTextBlock extends LinearLayout {
    private TextView titleView;
    private TextView bodyView;

    public DealTextBlock(Context context) {
        super(context);
    }

    public DealTextBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String htmlText, String titleMessage) {
        View contentView = inflate(getContext(), R.layout.tz_deal_text_block, this);
        // Null or empty HTML hides the block and leaves titleView and bodyView as an earlier call
        // set them.
        if (TextUtils.isEmpty(htmlText)) {
            setVisibility(GONE);
        } else {
            titleView = (TextView)contentView.findViewById(R.id.title_text);
            bodyView = (TextView)contentView.findViewById(R.id.body_text);

            titleView.setText(titleMessage);
            bodyView.setText((Html.fromHtml(htmlText, null, new ListTagHandler())));

            // Collapse extra blank lines and turn the list item markers into bullets
            String text = bodyView.getText().toString().trim();
            text = text.replace("\n\n\u00B7", "\n\u00B7");
            // Collapses the blank line before each list marker. This must run before the marker
            // becomes a bullet, or the pattern no longer matches; for example "\n\n@#$Milk"
            // becomes "\n@#$Milk" and then "\n• Milk".
            text = text.replace("\n\n@#$", "\n@#$");
            text = text.replace("@#$", "\u2022 ");
            // Four newlines are replaced before three, so a run of four becomes one newline; in
            // the other order the first three would become one and leave two.
            text = text.replace("\n\n\n\n", "\n");
            text = text.replace("\n\n\n", "\n");

            bodyView.setText(text);
            bodyView.setTypeface(ZalretoApplication.getInstance().getRegularTypeface());
        }
    }

    public void bindWithToggle(String htmlText, boolean areOffersDisplayed) {
        setContent(htmlText, "");
        if (areOffersDisplayed)
            ViewUtils.hide(titleView);
        else
            ViewUtils.show(titleView);
    }

    public static class ListTagHandler implements android.text.Html.TagHandler {

        // Marks list starts and list items so they can be formatted after parsing
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader reader) {

            if (tag.equals("ul") && opening) {
                output.append("\n");
            }
            if (tag.equals("li") && opening) {
                output.append("\n@#$");
            }
        }
    }
}
