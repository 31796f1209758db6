/*
 * Error row of the deals main list. The row data is an Integer error type handed to ErrorView, and
 * a retry click emits 1 on the callback subject passed in at construction.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.view.View;

import app.generated.res.R;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.deals_v2.model.DealMainData;
import rx.subjects.PublishSubject;

public class ErrorDealMainHolder extends BaseDealMainHolder<DealMainData> {

    private ErrorView errorView;

    PublishSubject callback;

    public ErrorDealMainHolder(View itemView, PublishSubject clickCallback) {
        super(itemView);
        errorView = (ErrorView) itemView.findViewById(R.id.error_view);
        this.callback = clickCallback;
    }

    @Override
    public void bind(DealMainData data, int pos) {
        errorView.setErrorType((Integer) data.data);
        // The retry listener is set again on each bind; it ignores the row data and always emits
        // 1.
        errorView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onNext(1);
            }
        });
    }
}
