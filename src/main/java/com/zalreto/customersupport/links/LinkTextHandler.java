/*
 * Renders an HTML string into a TextView and swaps each URL span for a HyperlinkSpan that uses the
 * held Activity on click. Links starting with "http" open WebFeedActivity with the URL and a fixed
 * title. Links starting with the "garmefen" scheme go through DeepLinkRouter. Any other link does
 * nothing. detach drops the Activity reference.
 */
package com.zalreto.customersupport.links;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.StringUtils;

import modularity.web.WebFeedActivity;

public class LinkTextHandler {
    private Activity activity;

    public LinkTextHandler(Activity activity) {
        this.activity = activity;
    }

    public void linkify(TextView textLinkView, String htmlStr) {
        // A blank string leaves the TextView untouched, so it keeps whatever text it had before.
        if (!StringUtils.isBlank(htmlStr)) {
            Spanned html = Html.fromHtml(htmlStr);
            textLinkView.setText(html);
            // make the TextView links clickable
            textLinkView.setMovementMethod(LinkMovementMethod.getInstance());

            // The text is read back from the view rather than reusing html, and only a Spannable
            // result gets custom spans.
            CharSequence text = textLinkView.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                // URL spans are collected from the view's text before the copy is cleared, so
                // their positions survive clearSpans.
                Spannable sp = (Spannable) textLinkView.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // clearSpans removes every span, including bold or other styling from the HTML, so
                // only the link spans set below remain.
                style.clearSpans();
                for (URLSpan url : urls) {
                    HyperlinkSpan clickable = new HyperlinkSpan(url.getURL());
                    int start = sp.getSpanStart(url);
                    end = sp.getSpanEnd(url);
                    // With exclusive bounds, text later inserted at either edge of a link is not
                    // pulled into it.
                    int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
                    style.setSpan(clickable, start, end, flags);
                }
                // Set the custom span to TextView
                textLinkView.setText(style);
            }
        }
    }

    public void detach() {
        activity = null;
    }

    private class HyperlinkSpan extends ClickableSpan {
        private String url;
        private final String PREFIX_HTTP = "http";
        private final String SCHEME_DEEP_LINK = "garmefen";
        private final String TITLE_WEB_LINK = "Web Link";

        HyperlinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            // The "http" prefix also matches "https" URLs.
            if (url.startsWith(PREFIX_HTTP)) {
                Intent webFeedIntent = new Intent(activity, WebFeedActivity.class);
                webFeedIntent.putExtra("url", url);
                webFeedIntent.putExtra("title", TITLE_WEB_LINK);
                activity.startActivity(webFeedIntent);
            } else if (url.startsWith(SCHEME_DEEP_LINK)) {
                IntentAction action = DeepLinkRouter.resolveUrlIntent(url);
                activity.startActivity(action.getIntent());
            }
        }
    }
}
