/*
 * Article header row showing title, source name, update time and view count, with sizes taken from
 * the shared text-size list; each label is given View.GONE as its fallback visibility.
 */
package com.valvaro.news.detail;

import android.util.TypedValue;
import android.view.View;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.news.R;
import com.valvaro.news.data.Header;
import com.valvaro.news.data.Source;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class HeaderHolder extends BaseItemHolder<Header> {

    private TextView title;
    private TextView sourceName;
    private TextView time;
    private TextView views;
    private Source source;

    public HeaderHolder(View itemView, List<Float> textSizes, CompositeSubscription subscriptions, Observer<Boolean> closeSubject) {
        super(itemView, textSizes, subscriptions, closeSubject);
        title = (TextView) itemView.findViewById(R.id.news_title);
        sourceName = (TextView) itemView.findViewById(R.id.news_source);
        time = (TextView) itemView.findViewById(R.id.news_time);
        views = (TextView) itemView.findViewById(R.id.views);
        // Index 0 sizes the title and index 1 the three smaller labels, so a non-empty list needs
        // at least two entries.
        if (!StringUtils.isEmptyList(textSizes)) {
            applyTextSizes(textSizes.get(0), textSizes.get(1));
        }
    }

    void applyTextSizes(float headerSize, float subHeaderSize) {
        // Sizes are in scaled pixels, so they follow the user's font-scale setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, headerSize);
        sourceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, subHeaderSize);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, subHeaderSize);
        views.setTextSize(TypedValue.COMPLEX_UNIT_SP, subHeaderSize);
    }

    @Override
    public void bind(Header header) {
        super.bind(header);

        ViewUtils.setTextOrVisibility(title, header.title, View.GONE);
        // The source name comes from the field set by setSource, not from the header, so setSource
        // must be called before bind.
        ViewUtils.setTextOrVisibility(sourceName, source.name, View.GONE);
        ViewUtils.setTextOrVisibility(time, header.updatedTime, View.GONE);
        ViewUtils.setTextOrVisibility(views, header.viewCount, View.GONE);
    }

    public void setSource(Source source) {
        this.source = source;
    }
}
