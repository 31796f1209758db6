/*
 * Shows one CabScanner as a list row. bind stores the scanner and copies its title, content, CTA
 * text and remaining time into four text views. The constructor subscribes throttled CTA clicks to
 * CabScannerClickAction, which reads the stored scanner and emits an event on the callback
 * subject. bind must run before a CTA click can carry a scanner.
 */
package com.valvaro.cabs.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.app.R;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.TextView;
import com.valvaro.cabs.data.CabScanner;
import com.valvaro.cabs.events.model.CabsEventData;

import rx.subjects.PublishSubject;
import rx.Subscription;

public class CabScannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private static final String TAG = CabScannerViewHolder.class.getSimpleName();
    private Subscription navigator;
    private final Context context;
    private final EventBus eventBus;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView ctaView;
    private final TextView timeView;
    /**
     * Package-private so CabScannerClickAction can read it when a click arrives; it stays null
     * until the first bind.
     */
    CabScanner cabScanner;
    private PublishSubject<CabsEventData> clickCallback;
    /**
     * Text shown in the time view whenever the bound scanner has no time value.
     */
    private static final String PLACEHOLDER = "--";

    public CabScannerViewHolder(View itemView, Context context, EventBus eventBus, PublishSubject<CabsEventData> callback) {
        super(itemView);
        this.context = context;
        this.eventBus = eventBus;
        itemView.setOnClickListener(this);
        this.clickCallback = callback;
        titleView = (TextView) itemView.findViewById(R.id.tv_cab_title);
        descriptionView = (TextView) itemView.findViewById(R.id.tv_cab_description);
        ctaView = (TextView) itemView.findViewById(R.id.tv_cta_text);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        // The subscription is made once per holder in the constructor, so a recycled row keeps a
        // single listener and the action sees whichever scanner is bound at click time.
        ViewObservables.throttledClicks(ctaView).subscribe(CabScannerClickAction.create(this, callback));
    }

    @Override
    public void onClick(View view) {
    }


    public void bind(CabScanner cabScanner) {
        this.cabScanner = cabScanner;
        titleView.setText(cabScanner.data.title);
        descriptionView.setText(cabScanner.data.content);
        ctaView.setText(cabScanner.data.ctaText);
        if(cabScanner.data.time !=null){
            timeView.setText(cabScanner.data.remainingTime.remainingSecStr);
        }else{
            timeView.setText(PLACEHOLDER);
        }
    }

}
