/*
 * Table row: bind fills a LinearListView from the table's rows through a TableAdapter and shows a
 * source link only when showCta is 1, and setSource supplies the URL that link opens. Tapping
 * anywhere on the row sends true on closeSubject.
 */
package com.valvaro.news.detail;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.linearlistview.LinearListView;
import com.valvaro.news.R;
import com.valvaro.news.adapter.TableAdapter;
import com.valvaro.news.data.Source;
import com.valvaro.news.data.Table;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class TableHolder extends BaseItemHolder<Table> {

    private final LinearListView table;
    private final TextView sourceName;
    private final Context context;
    private View sourceLayout;
    private Source source;

    public TableHolder(Context context, View itemView, List<Float> textSizes, CompositeSubscription subscriptions, Observer<Boolean> closeSubject) {
        super(itemView, textSizes, subscriptions, closeSubject);

        this.context = context;
        table = (LinearListView) itemView.findViewById(R.id.table);
        sourceLayout = itemView.findViewById(R.id.source_layout);
        sourceName = (TextView) itemView.findViewById(R.id.source_name);

        // The source label uses index 2 of the shared sizes, so a non-empty list needs at least
        // three entries.
        if (!StringUtils.isEmptyList(textSizes)) {
            sourceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizes.get(2));
        }

        /*
        RxJava Observables implementation
         */

        subscriptions.add(
                ViewObservables.throttledClicks(itemView)
                        .subscribe(aVoid -> closeSubject.onNext(true)));
    }

    @Override
    public void bind(Table table) {
        super.bind(table);
        // A null or empty row list leaves the list's current adapter in place.
        if (table.rows != null && table.rows.size() > 0) {
            this.table.setAdapter(new TableAdapter(itemView.getContext(), table.rows, this.textSizes, this.subscriptions, this.closeSubject));
        }
        // Any showCta value other than 1 hides the source link.
        if (table.showCta == 1) {
            sourceLayout.setVisibility(View.VISIBLE);
        } else {
            sourceLayout.setVisibility(View.GONE);
        }
    }

    public void setSource(Source source) {
        this.source = source;
        // Each call adds another tap subscription to the shared set; the tap opens the URL of the
        // source given here.
        subscriptions.add(ViewObservables.throttledClicks(sourceLayout).subscribe(aVoid -> openSourceUrl()));
    }

    final void openSourceUrl() {
        // The context must be an Activity for the cast.
        AppUtils.openWebView((Activity) context, source.url, false, true);
    }
}
