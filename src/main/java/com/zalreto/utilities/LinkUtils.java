/*
 * Turns plain or HTML text in a TextView into tappable links and routes the taps to a
 * LinkClickListener. linkifyText wraps every URL, email and phone match in a SensibleUrlSpan and
 * installs a SensibleLinkMovementMethod, which records at each finger-up whether a link was hit.
 * The view's click listener then reads that record to choose between onUrlClick and
 * onDefaultClick. setHtmlText instead replaces the URL spans from Html.fromHtml with
 * accent-coloured clickable spans that call the listener directly.
 */
package com.zalreto.utilities;

import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalreto.AppResources;
import com.zalreto.ThemeUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkUtils {

    public static final Pattern URL_PATTERN = Pattern.compile(
            "((https?|ftp|www)([:\\/\\/|\\.][-_.!~*\\'()a-zA-Z0-9;\\/?:\\@&=+\\$,%#]+))"
    );
    /**
     * Allows an optional country code of 1 to 3 digits after "+" or "00", optionally followed by a
     * space or hyphen, then exactly ten digits. For example, "+44-1234567890" matches as a whole,
     * and a bare run of ten digits also matches.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile(
            "((\\+|00)(\\d{1,3})[\\s-]?)?(\\d{10})"
    );
    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})"
    );

    /**
     * Returns null and leaves the view untouched when the text is empty. Otherwise the view's text
     * is replaced by the span-carrying copy.
     */
    public static Spannable linkifyText(TextView textView, final LinkClickListener listener) {
        String text = textView.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Spannable spannable = new SpannableString(text);
        Matcher matcher = URL_PATTERN.matcher(text);
        // The three passes run independently, so a region matched by two patterns carries two
        // spans.
        while (matcher.find()) {
            SensibleUrlSpan urlSpan = new SensibleUrlSpan(matcher.group(0), URL_PATTERN);
            matcher.groupCount();
            spannable.setSpan(urlSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        matcher = EMAIL_PATTERN.matcher(text);
        while (matcher.find()) {
            SensibleUrlSpan urlSpan = new SensibleUrlSpan(matcher.group(0), EMAIL_PATTERN);
            spannable.setSpan(urlSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        matcher = PHONE_PATTERN.matcher(text);
        while (matcher.find()) {
            SensibleUrlSpan urlSpan = new SensibleUrlSpan(matcher.group(0), PHONE_PATTERN);
            spannable.setSpan(urlSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
        final SensibleLinkMovementMethod movementMethod = new SensibleLinkMovementMethod();
        textView.setMovementMethod(movementMethod);
        // Without a listener the spans are still set, but taps produce no callback.
        if (listener != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the state the movement method stored at the latest finger-up. A
                    // handled link goes to onUrlClick with its URL; any other tap goes to
                    // onDefaultClick.
                    if (movementMethod.isUrlHandled()) {
                        listener.onUrlClick(movementMethod.getPendingUrl());
                    } else {
                        listener.onDefaultClick();
                    }
                }
            });
        }
        return spannable;
    }

    /**
     * The listener must not be null, because every link tap calls it unconditionally; links are
     * acted on only through it.
     */
    public static void setHtmlText(final TextView textView, final LinkClickListener listener, String message) {
        Spanned spanned = Html.fromHtml(message);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(spanned);
        URLSpan[] spans = strBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (final URLSpan span: spans) {
            applyClickableSpan(textView, strBuilder, span, listener);
        }
        textView.setText(strBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Moves the original span's range and flags onto the new clickable span, then removes the
     * URLSpan so that only one handler reacts to a tap.
     */
    private static void applyClickableSpan(final View widget, SpannableStringBuilder builder, final URLSpan span, final LinkClickListener listener) {
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        int flags = builder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onUrlClick(span.getURL());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Colours link text with the theme's accent attribute, resolved from the view's
                // context each time the span is drawn.
                ds.setColor(ThemeUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, widget.getContext()));
                ds.setUnderlineText(true);
            }
        };
        builder.setSpan(clickable, start, end, flags);
        builder.removeSpan(span);
    }

    public interface LinkClickListener {
        void onDefaultClick();
        void onUrlClick(String link);
    }

    /**
     * Records which SensibleUrlSpan, if any, lies under the finger when it lifts, instead of
     * opening it.
     */
    public static class SensibleLinkMovementMethod extends LinkMovementMethod {

        private boolean urlHandled;
        private boolean useDefaultTouch;
        private String pendingUrl;

        /**
         * When true, finger-up events go straight to the standard LinkMovementMethod and the
         * recorded state is left unchanged.
         */
        public void setUseDefaultTouch(boolean useDefaultTouch) {
            this.useDefaultTouch = useDefaultTouch;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                if (useDefaultTouch) return super.onTouchEvent(widget, buffer, event);
                // Reset first, so that a tap outside any link does not reuse the previous link.
                urlHandled = false;
                pendingUrl = null;
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts the touch point to layout coordinates by removing padding and adding
                // the scroll offset, then maps it to a line and a character offset.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                // Only the first span found is checked. The event is consumed only when that
                // span's whole URL matches its own pattern.
                if (link.length != 0 && link[0] instanceof SensibleUrlSpan) {
                    SensibleUrlSpan urlSpan = (SensibleUrlSpan) link[0];
                    urlHandled = urlSpan.matchesPattern(widget);
                    pendingUrl = urlSpan.getURL();
                    return urlHandled;
                }
            }
            // All other events get default handling, but false is returned so the view goes on
            // processing the touch itself.
            super.onTouchEvent(widget, buffer, event);
            return false;
        }

        public boolean isUrlHandled() {
            return urlHandled;
        }

        public String getPendingUrl() {
            return pendingUrl;
        }
    }

    static class SensibleUrlSpan extends URLSpan {

        private Pattern pattern;

        public SensibleUrlSpan(String url, Pattern urlPattern) {

            super(url);
            pattern = urlPattern;
        }

        /**
         * Tests the entire URL text against the pattern that found it, rather than searching for a
         * substring.
         */
        public boolean matchesPattern(View view) {
            return pattern.matcher(getURL()).matches();
        }
    }

}
