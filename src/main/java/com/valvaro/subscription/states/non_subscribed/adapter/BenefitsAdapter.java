/*
 * Shows up to six benefit thumbnails in a RecyclerView and reports selections through the
 * PublishSubject passed in. A selection arrives in one of two ways: a tap on an icon, reported by
 * select() with selected true, or an event-bus message with what 3 whose first argument indexes
 * the benefits list, reported with selected false. The bus subscription is kept in
 * selectionSubscription. It is opened in the constructor and whenever the adapter or its
 * RecyclerView attaches, and closed when the RecyclerView leaves the window or drops this adapter.
 */
package com.valvaro.subscription.states.non_subscribed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.rx.eventbus.RxEventBus;
import com.valvaro.subscription.R;
import com.valvaro.subscription.di.components.SubscriptionCenterComponent;
import com.valvaro.subscription.models.NonSubscribedDataModel;

import rx.Subscriber;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BenefitsAdapter extends RecyclerView.Adapter {

    private List<NonSubscribedDataModel.Benefits> benefits;
    private Context context;
    /**
     * Owned by the caller; this adapter only calls onNext on it and never completes it.
     */
    private rx.subjects.PublishSubject<BenefitSelection> onBenefitSelected;
    RxEventBus eventSubscription;
    EventKey<EventMessage> selectionObserver;
    private rx.Subscription selectionSubscription;
    /**
     * Follows the RecyclerView's window attachment so the bus subscriber is released while the
     * list is off screen and renewed when it returns. It is registered in
     * onAttachedToRecyclerView.
     */
    private final View.OnAttachStateChangeListener windowAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            subscribeToSelections();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            unsubscribeFromSelections();
        }
    };

    public BenefitsAdapter(Context context, List<NonSubscribedDataModel.Benefits> benefits, rx.subjects.PublishSubject<BenefitSelection> onBenefitSelected) {
        this.eventSubscription = ZalretoApplication.getInstance().injector.get(SubscriptionCenterComponent.class).getEventBus();
        this.selectionObserver = ZalretoApplication.getInstance().injector.get(SubscriptionCenterComponent.class).getRxEventBus();
        this.context = context;
        this.benefits = benefits;
        this.onBenefitSelected = onBenefitSelected;
        // The bus subscriber is released when the RecyclerView leaves the window or drops this
        // adapter, and renewed when it comes back.
        subscribeToSelections();
    }

    private void subscribeToSelections() {
        // The null check means repeated calls from the constructor, onAttachedToRecyclerView and
        // the window listener never stack a second subscriber.
        if (selectionSubscription != null) {
            return;
        }
        selectionSubscription = eventSubscription.subscribe(selectionObserver, new Subscriber<EventMessage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EventMessage s) {
                // Only what 3 is handled. args[0] must be an Integer index into benefits; for
                // example, args[0] = 2 reports the third benefit, and an index past the list's end
                // makes get throw.
                if (s.what == 3) {
                    onBenefitSelected.onNext(new BenefitSelection(benefits.get((Integer) s.args[0]), false));
                }
            }
        });
    }

    private void unsubscribeFromSelections() {
        if (selectionSubscription != null) {
            selectionSubscription.unsubscribe();
            // Clearing the field lets a later subscribeToSelections open a fresh subscription.
            selectionSubscription = null;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        subscribeToSelections();
        recyclerView.addOnAttachStateChangeListener(windowAttachListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener is removed before unsubscribing, so a later window attach cannot reopen the
        // subscription for an adapter the list no longer uses.
        recyclerView.removeOnAttachStateChangeListener(windowAttachListener);
        unsubscribeFromSelections();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.tz_non_subscribed_benefit_icon, parent, false);
        return new BenefitViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Caps the list at six: 9 benefits show 6 icons, and 4 benefits show 4.
        return Math.min(benefits.size(), 6);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BenefitViewHolder benefitViewHolder = (BenefitViewHolder) holder;
        benefitViewHolder.bindThumbnail(benefits.get(position).thumbnail);
    }


    class BenefitViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;

        public BenefitViewHolder(View v) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.tz_benefit_thunmbnail);

            // Clicks are throttled and then debounced by 100 ms before BenefitClickAction receives
            // them. Errors go to the shared BenefitsErrorLogger.
            ViewObservables.throttledClicks(v).debounce(100, TimeUnit.MILLISECONDS)
                    .subscribe(BenefitClickAction.create(this), BenefitsErrorLogger.getInstance());
        }

        /**
         * A tapped icon reports its benefit as selected.
         */
        void select() {
            // The adapter position is NO_POSITION while the holder has no bound position, and the
            // guard keeps get from being called with -1.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                onBenefitSelected.onNext(new BenefitSelection(benefits.get(getAdapterPosition()), true));
            }
        }

        public void bindThumbnail(String benefitThumbnail) {
            // Each bind resets the alpha to 0.3 and the scale to 1, so a recycled holder always
            // starts from the same dimmed, unscaled look.
            itemView.setAlpha(0.3f);
            itemView.setScaleX(1);
            itemView.setScaleY(1);
            String imagePrefix = benefitThumbnail + "_";
            String densitySuffix = AppUtils.getDensityBucket(context) + ".png";
            // The URL is the thumbnail plus "_" plus the density bucket plus ".png". For example,
            // "star" in bucket "xhdpi" gives "star_xhdpi.png". The gray placeholder shows until
            // the image loads.
            String imageUrl = imagePrefix + densitySuffix;
            ImageLoader.load(context, imageUrl, icon, R.drawable.tz_light_gray_placeholder);
        }
    }

    /**
     * selected is true for icon taps and false for selections that arrive from the event bus.
     */
    public static class BenefitSelection {
        public NonSubscribedDataModel.Benefits benefit;
        public boolean selected;

        public BenefitSelection(NonSubscribedDataModel.Benefits item, boolean selected) {
            this.benefit = item;
            this.selected = selected;
        }
    }
}
