/*
 * Shows a quick-pay card from a QuickPayResponse: setCardData stores the response, and render
 * fills in the title, texts, price, icon and up to two action buttons, or hides the whole card
 * when quick pay is unavailable. Clicking either action button opens the deep link of the matching
 * cta entry and logs an analytics event. Clicking the close icon calls the DiscardListener. The
 * click handlers live in a CompositeSubscription that init builds, detach disposes of, and the
 * next attach rebuilds. The handlers read cardData only when they fire, so a card with the needed
 * cta entries must be set before the buttons are clicked.
 */
package com.zalreto.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.data.QuickPayResponse;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.UserUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class OrderQuickPayCardView extends RelativeLayout {

    private static final String logTag = OrderQuickPayCardView.class.getName();
    /**
     * The last response given to setCardData, read both by render and by the click handlers at
     * click time.
     */
    QuickPayResponse cardData;

    public interface DiscardListener{
        void onDiscard();
    }

    /**
     * Holds the three click subscriptions; it is null between a detach and the next attach, which
     * is the sign onAttachedToWindow uses to bind again.
     */
    private CompositeSubscription subscriptions;

    private Context context;

    private TextView titleView;

    private TextView primaryView;

    private TextView secondaryView;

    private TextView priceView;

    private TextView cta1View;

    private TextView cta2View;

    private ImageView closeView;

    private ImageView iconView;

    DiscardListener discardListener;

    public OrderQuickPayCardView(Context context) {
        super(context);
        init(context);
    }

    public OrderQuickPayCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderQuickPayCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach after init finds the subscriptions init already made, so clicks are not
        // bound twice.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
            bindClicks();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the click subscriptions; after detach the buttons no longer react,
        // and they are bound again on a later attach.
        NetworkModule.disposeSubscription(subscriptions);
        // Clearing the field is what lets the next onAttachedToWindow rebind the clicks.
        subscriptions = null;
    }

    private void init(Context context){
        this.context = context;
        subscriptions = new CompositeSubscription();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the XML root's layout attributes are not applied; addView
        // gives it default layout params as the single child.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(AppResources.LayoutRes.tz_order_quick_pay_card_layout,null);
        addView(layout);

        titleView = (TextView) layout.findViewById(AppResources.IdRes.title_textview);
        primaryView = (TextView) layout.findViewById(AppResources.IdRes.primary_textview);
        secondaryView = (TextView) layout.findViewById(AppResources.IdRes.secondary_textview);
        priceView = (TextView) layout.findViewById(AppResources.IdRes.price_textview);
        cta1View = (TextView) layout.findViewById(AppResources.IdRes.cta1_textview);
        cta2View = (TextView) layout.findViewById(AppResources.IdRes.cta2_textview);
        closeView = (ImageView) layout.findViewById(AppResources.IdRes.close_imageview);
        iconView = (ImageView) layout.findViewById(AppResources.IdRes.icon_imageview);

        bindClicks();
    }

    /**
     * Each button gets its own throttled click stream, handled on the main thread. The close icon
     * passes 250 explicitly, and each error action logs the throwable's message.
     */
    private void bindClicks() {
        subscriptions.add(ViewObservables.throttledClicks(cta1View)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // Reads the first cta entry when the click fires, with no null or size
                        // checks; render shows this button only when that entry exists and has a
                        // label.
                        openDeepLink(cardData.data.cta.get(0).deeplink);
                        trackCardEvent(AppResources.StringRes.tz_quick_pay_card_cta1_click, cardData.data.cta.get(0).deeplink, cardData.data);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        logCta1Error((Throwable)o);
                    }
                }));
        subscriptions.add(ViewObservables.throttledClicks(cta2View)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // Reads the second cta entry the same way; render shows this button only
                        // when the list has at least two entries and the second has a label.
                        openDeepLink(cardData.data.cta.get(1).deeplink);
                        trackCardEvent(AppResources.StringRes.tz_quick_pay_card_cta2_click, cardData.data.cta.get(1).deeplink, cardData.data);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        logCta2Error((Throwable)o);
                    }
                }));
        subscriptions.add(ViewObservables.throttledClicks(closeView,250)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // A close click with no listener set does nothing, not even tracking.
                        if(discardListener!=null){
                            discardListener.onDiscard();
                            trackCardDiscarded(cardData.data);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        logCloseError((Throwable)o);
                    }

                }));

    }

    /**
     * The three loggers have the same body, one for each click stream, and log the localized
     * message under the class-name tag.
     */
    static void logCta1Error(Throwable e) {
        Logger.log(logTag, e.getLocalizedMessage());
    }

    static void logCta2Error(Throwable e) {
        Logger.log(logTag, e.getLocalizedMessage());
    }

    static void logCloseError(Throwable e) {
        Logger.log(logTag, e.getLocalizedMessage());
    }

    /**
     * Replaces the data and re-renders right away; passing null leaves the view as it was, because
     * render skips a null response.
     */
    public void setCardData(QuickPayResponse data){
        cardData = data;
        render();
    }

    private void render(){
        if(cardData!=null){
            // If quick pay is unavailable or the card is missing, the whole view is hidden.
            if(cardData.quickPayAvailable && cardData.data!=null){
                ViewUtils.show(this);

                // data
                QuickPayResponse.QuickPayCard card = cardData.data;
                // An empty title leaves the title view shown but blank, while the empty primary
                // and secondary texts below hide their views.
                if(!TextUtils.isEmpty(card.title)){
                    titleView.setText(card.title);
                } else {
                    titleView.setText("");
                }

                if(!TextUtils.isEmpty(card.primaryText)) {
                    ViewUtils.show(primaryView);
                    primaryView.setText(card.primaryText);
                } else {
                    ViewUtils.hide(primaryView);
                }

                if(!TextUtils.isEmpty(card.secondaryText)) {
                    ViewUtils.show(secondaryView);
                    secondaryView.setText(card.secondaryText);
                } else {
                    ViewUtils.hide(secondaryView);
                }

                // The amount goes through String.valueOf into the format string from resources.
                priceView.setText(String.format(ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_recharge_amount_string), String.valueOf(card.amount)));

                // With no icon URL the image view is left untouched, so it keeps any image from an
                // earlier render.
                if(!TextUtils.isEmpty(card.icon)) {
                    Glide.with(context).load(card.icon).into(iconView);
                }

                // ctas
                if(card.cta!=null && card.cta.size() > 0) {
                    if(card.cta.get(0)!=null) {
                        QuickPayResponse.QuickPayAction action = card.cta.get(0);
                        if (!TextUtils.isEmpty(action.label) && !TextUtils.isEmpty(action.label)) {
                            ViewUtils.show(cta1View);
                            cta1View.setText(action.label);
                        } else {
                            ViewUtils.hide(cta1View);
                        }
                    } else {
                        ViewUtils.hide(cta1View);
                    }

                    if(card.cta.size() > 1 && card.cta.get(1)!=null) {
                        QuickPayResponse.QuickPayAction action = card.cta.get(1);
                        if (!TextUtils.isEmpty(action.label) && !TextUtils.isEmpty(action.label)) {
                            ViewUtils.show(cta2View);
                            cta2View.setText(action.label);
                        } else {
                            ViewUtils.hide(cta2View);
                        }
                    } else {
                        ViewUtils.hide(cta2View);
                    }
                } else {
                    ViewUtils.hide(cta1View, cta2View);
                }

                // Runs on every render of an available card, so setting data twice logs the shown
                // event twice.
                trackCardShown(card);
            } else {
                ViewUtils.hide(this);
            }
        }
    }

    private void openDeepLink(String deeplink) {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running instance of the target activity
        // forward instead of starting a new one; the action then runs with this view's context.
        IntentAction action = DeepLinkRouter.resolveUrlIntent(deeplink);
        action.getIntent().addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        action.performAction(context);
    }

    public void setOnDiscardListener(DiscardListener listener){
        discardListener = listener;
    }

    /**
     * Sends only when UserUtils.isMobileEndsWith4 returns true. desc3 uses the secondary text,
     * else the primary text, else an empty string, then the amount; an empty secondary text, a
     * primary text of "Due today" and an amount of 120 give "Due today - 120".
     */
    private void trackCardShown(QuickPayResponse.QuickPayCard card ) {
        if (card != null) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventDescFromResource(AppResources.StringRes.tz_quick_pay_card_shown)
                    .setDesc1(String.valueOf(card.orderType) + " - " + String.valueOf(card.subCategory))
                    .setDesc2(!TextUtils.isEmpty(card.title) ? card.title : "")
                    .setDesc3((!TextUtils.isEmpty(card.secondaryText) ? card.secondaryText : !TextUtils.isEmpty(card.primaryText) ? card.primaryText : "") + " - " + String.valueOf(card.amount));
            if(UserUtils.isMobileEndsWith4()){
                ClickEvents.sendBasicClick(builder);
            }
        }
    }

    /**
     * Builds the same descriptions as the shown event, adds the deep link as content, with null or
     * empty becoming an empty string, and always sends.
     */
    final void trackCardEvent(int eventResId, String content, QuickPayResponse.QuickPayCard card) {
        if(card!=null) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventDescFromResource(eventResId)
                    .setDesc1(String.valueOf(card.orderType) + " - " + String.valueOf(card.subCategory))
                    .setDesc2(!TextUtils.isEmpty(card.title) ? card.title : "")
                    .setDesc3((!TextUtils.isEmpty(card.secondaryText) ? card.secondaryText : !TextUtils.isEmpty(card.primaryText) ? card.primaryText : "") + " - " + String.valueOf(card.amount))
                    .setContent(TextUtils.isEmpty(content) ? "" : content);
            ClickEvents.sendBasicClick(builder);
        }
    }

    /**
     * The discarded event uses the same descriptions and, unlike the shown event, is sent with no
     * user check.
     */
    private void trackCardDiscarded(QuickPayResponse.QuickPayCard card) {
        if(card!=null) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventDescFromResource(AppResources.StringRes.tz_quick_pay_card_discarded)
                    .setDesc1(String.valueOf(card.orderType) + " - " + String.valueOf(card.subCategory))
                    .setDesc2(!TextUtils.isEmpty(card.title) ? card.title : "")
                    .setDesc3((!TextUtils.isEmpty(card.secondaryText) ? card.secondaryText : !TextUtils.isEmpty(card.primaryText) ? card.primaryText : "") + " - " + String.valueOf(card.amount));
            ClickEvents.sendBasicClick(builder);
        }
    }
}
