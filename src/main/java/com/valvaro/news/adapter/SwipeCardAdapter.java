/*
 * Binds a list of swipe cards to three layouts: a flash news subscription card, a story card and a
 * promoted ad card. The layout is chosen in getView from each card's viewType. Each bind method
 * reuses the recycled view only when its tag holds the matching holder; otherwise it inflates a
 * new layout and tags it. Clicks feed three paths: openCard routes deep links, subscribeFlash
 * updates the subscription on the server, and the refresh button pushes the card's position into
 * backToTopSubject for the owner to handle. Most paths also send a "news" click event through
 * ClickEvents.
 */
package com.valvaro.news.adapter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.dfp.AdExploreMapper;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Glide.BlurTransformation;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.R;
import com.valvaro.news.flashnews.FlashNewsService;
import com.valvaro.news.fragments.NewsFragment;
import com.valvaro.news.model.SwipeCard;

import rx.Subscription;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the news swipe cards: stories, the flash news subscription card and ad cards.
 */
public class SwipeCardAdapter extends BaseAdapter {

    private static final String TYPE_FLIP = "flip";
    private static final String TAG = SwipeCardAdapter.class.getSimpleName();
    public static final String SWIPE_CARD_DATA_KEY = "swipe_card_data";
    public static final String CATEGORY_ID_KEY = "swipe_card_category_id";
    public static final String FLIP_CARD = "flip_card";
    private static final String ITEM_LIMIT = "100";

    /**
     * Backing list for the adapter. The constructor replaces it with the SwipeCard data's own
     * items list, so addCards, addCard and clearCards change that same list object.
     */
    List<SwipeCard.Card> cards = new ArrayList<>();
    private LayoutInflater inflater = null;
    /**
     * Owned by the caller. Throttled refresh clicks and flash subscription requests are added here
     * so the owner can unsubscribe them together.
     */
    rx.subscriptions.CompositeSubscription subscriptions;
    Context context;
    int categoryId;
    private SwipeCard swipeCard;
    /**
     * Emits the position of a card whose refresh or up button was clicked. It is created once per
     * adapter and exposed through getBackToTopSubject.
     */
    rx.subjects.PublishSubject<Integer> backToTopSubject;

    public SwipeCardAdapter(Context context, SwipeCard swipeCard,
                            rx.subscriptions.CompositeSubscription subscriptions,
                            int categoryId) {
        this.context = context;
        this.subscriptions = subscriptions;
        this.categoryId = categoryId;
        // This clears only the empty list created by the field initializer. The next line points
        // cards at the list from swipeCard, which must have non-null data.
        cards.clear();
        cards = swipeCard.getData().items;
        this.swipeCard = swipeCard;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        backToTopSubject = rx.subjects.PublishSubject.create();
    }

    public void addCards(List<SwipeCard.Card> cardList) {
        cards.addAll(cardList);
        notifyDataSetChanged();
    }

    public void addCard(SwipeCard.Card card) {
        cards.add(card);
        notifyDataSetChanged();
    }

    /**
     * Replaces only the stored SwipeCard. cards keeps referring to the items list taken in the
     * constructor.
     */
    public void setSwipeCard(SwipeCard swipeCard) {
        this.swipeCard = swipeCard;
    }

    public SwipeCard getSwipeCard() {
        return swipeCard;
    }

    public List<SwipeCard.Card> getCards() {
        return cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return getCard(position);
    }

    public SwipeCard.Card getCard(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids move when cards are inserted ahead of a position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The raw viewType value from the card is what getView switches on. Type 17 is also what
        // openCard uses to treat a card as a PromoCard.
        return cards.get(position).viewType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        // Type 13 binds the flash card, 15 a story card and 17 an ad card. Any other viewType
        // leaves view as null, and that null is returned.
        switch (getItemViewType(position)) {

            case 13:
                view = bindFlashView(convertView, position, parent);
                break;

            case 15:
                view = bindCardView(convertView, position, parent);
                break;
            case 17:
                view = bindAdView(convertView, position, parent);
                break;
            default:
                break;
        }
        return view;
    }

    public rx.subjects.PublishSubject<Integer> getBackToTopSubject() {
        return backToTopSubject;
    }

    private View bindFlashView(final View convertView, final int position, ViewGroup parent) {
        final FlashHolder holder;
        View view = convertView;
        // Reuses convertView only when its tag is a FlashHolder. A recycled story or ad view, or
        // no view at all, causes a fresh inflate of the flash layout.
        if ((convertView != null && !(convertView.getTag() instanceof FlashHolder)) || convertView == null) {
            holder = new FlashHolder();
            view = inflater.inflate(R.layout.tz_news_swipe_card_flash, parent, false);
            holder.subscribeButton = (Button) view.findViewById(R.id.flash_cta);
            holder.headingView = (TextView) view.findViewById(R.id.flash_heading);
            holder.descriptionView = (TextView) view.findViewById(R.id.flash_desc);
            view.setTag(holder);
        } else {
            holder = (FlashHolder) convertView.getTag();
        }
        // The subscription state is read from preferences on every bind, so the button reflects
        // changes saved by saveSubscription after a rebind.
        int subscriptionState = getSubscriptionState();
        if (subscriptionState == NewsFragment.SUBSCRIBED_VALUE) {
            holder.subscribeButton.setEnabled(false);
            holder.subscribeButton.setText(context.getResources().getString(R.string.tz_subscribed));
        } else {
            // While unsubscribed, a popup-show event is sent every time this card is bound, not
            // once per card.
            trackEventSimple(R.string.tz_news_flash_alert_popup_show,
                    String.valueOf(NewsFragment.UNSUBSCRIBED_VALUE), FLIP_CARD,
                    context.getResources().getString(R.string.tz_empty_string));
            holder.subscribeButton.setEnabled(true);
            holder.subscribeButton.setText(context.getResources().getString(R.string.tz_subscribe));
        }

        // A click always requests the subscribed value with the flash id. Button state and the
        // toast are only updated once the server call succeeds.
        ViewObservables.clicks(holder.subscribeButton)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        subscribeFlash(holder.subscribeButton,
                                NewsFragment.FLASH_ID,
                                NewsFragment.SUBSCRIBED_VALUE,
                                R.string.tz_flash_subscribe_success
                        );
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logFlashError(throwable);
                    }
                });
        return view;
    }

    static void logFlashError(Throwable e) {
        Logger.logException(TAG, e);
    }

    private View bindCardView(final View convertView, final int position, ViewGroup parent) {
        final CardHolder holder;
        View view = convertView;
        // AdHolder extends CardHolder, so an ad view's tag would pass a CardHolder cast. It is
        // rejected explicitly here, along with FlashHolder, to force inflating the story layout.
        if ((convertView != null && (convertView.getTag() instanceof AdHolder || convertView.getTag() instanceof FlashHolder)) || convertView == null) {
            view = inflater.inflate(R.layout.tz_news_swipe_card_item, parent, false);
            holder = new CardHolder(view);
            view.setTag(holder);
        } else {
            holder = (CardHolder) convertView.getTag();
        }
        // The isAd flag is false, so both the whole card view and its read_more view open the
        // card.
        bindClickListeners(position, view, false);

        // The refresh button's behavior depends on position. At position 0 it is tracked as a
        // refresh, elsewhere as back-to-top; both emit the position on backToTopSubject.
        bindCardClick(position, holder.refreshButton);
        final SwipeCard.Card card = cards.get(position);

        // End-reached cards take the else branch. Other cards are only rebound when both title and
        // description are non-empty.
        if (!card.isEndReached) {
            if (!TextUtils.isEmpty(card.description) && !TextUtils.isEmpty(card.title)) {
                // Resets text, image and blur first so a recycled holder does not show the
                // previous card's content while the new images load.
                clearCardViews(holder);
                final CardHolder cardHolder = holder;
                ViewUtils.setTextOrVisibility(holder.titleView, card.title, View.GONE);
                // Runs after the title has been laid out, so getLineCount reflects the wrapped
                // text. A two-line title gives the description 6 lines at font_14, three or more
                // lines give 5, and one line (or a count of 0) gives 7 lines at font_15.
                holder.titleView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cardHolder.titleView.getLineCount() > 1) {
                            cardHolder.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_14));
                            cardHolder.readMoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_14));
                            if (cardHolder.titleView.getLineCount() == 2)
                                cardHolder.descriptionView.setMaxLines(6);
                            else
                                cardHolder.descriptionView.setMaxLines(5);
                        } else {
                            cardHolder.descriptionView.setMaxLines(7);
                            cardHolder.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_15));
                            cardHolder.readMoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_15));
                        }
                    }
                });

                // The first card shows the refresh icon and every later card shows the up icon,
                // matching the tracking split in bindCardClick.
                if (position == 0) {
                    holder.refreshIcon.setImageResource(R.drawable.tz_refresh_icon);
                } else {
                    holder.refreshIcon.setImageResource(R.drawable.tz_ic_up);
                }
                holder.titleView.setTypeface(ZalretoApplication.boldTypeface);
                holder.descriptionView.setText(Html.fromHtml(card.description));
                if (card.image != null) {
                    final CardHolder cardHolder1 = holder;

                    // Both listener callbacks return true, which tells Glide the listener handled
                    // the result. That is why each callback sets the drawable on imageView itself.
                    Glide.with(holder.imageView.getContext())
                            .load(card.image.url)
                            .placeholder(R.drawable.tz_mountain_grey_bitmap)
                            .error(R.drawable.tz_mountain_grey_bitmap)
                            .crossFade()
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                                    // On failure the grey placeholder is shown and the blurred
                                    // background is cleared, so no stale blur from a recycled view
                                    // remains.
                                    cardHolder1.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_mountain_grey_bitmap));
                                    cardHolder1.blurredImageView.setImageDrawable(null);
                                    Logger.log(TAG, "image empty exception");
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String s, final Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    cardHolder1.imageView.setImageDrawable(resource);
                                    // A second load of the same URL with a radius-20
                                    // BlurTransformation fills the blurred background. It starts
                                    // only after the sharp image has arrived.
                                    Glide.with(cardHolder1.blurredImageView.getContext())
                                            .load(card.image.url)
                                            .bitmapTransform(new BlurTransformation(context, 20))
                                            .into(cardHolder1.blurredImageView);
                                    return true;
                                }
                            }).into(holder.imageView);

                } else {
                    // Here card.image is null, so Glide is given a null model with the grey
                    // placeholder. The image view also gets a solid background color.
                    Glide.with(holder.imageView.getContext())
                            .load(card.image)
                            .placeholder(R.drawable.tz_mountain_grey_bitmap)
                            .into(holder.imageView);
                    holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.chat_background2));
                }

                ViewUtils.show(holder.titleView, holder.imageView, holder.descriptionView, holder.blurredImageView, holder.refreshButton, holder.readMoreView);
                ViewUtils.hide(holder.sourceView, holder.timestampView, holder.endReachedView);

                // The read-more view is shown only when the card has a non-empty deepLink, the
                // same field openCard needs to open anything.
                ViewUtils.setVisibleOrHidden(holder.readMoreView, !TextUtils.isEmpty(card.deepLink));
            }
        } else {

            // Sends a list-end event on every bind of the end card. It then hides all story
            // content and shows only the end-reached view.
            trackListEnd();
            ViewUtils.hide(holder.titleView, holder.timestampView, holder.descriptionView, holder.sourceView, holder.imageView,
                    holder.blurredImageView, holder.refreshButton, holder.readMoreView);
            ViewUtils.show(holder.endReachedView);
        }
        return view;
    }

    private void clearCardViews(final CardHolder holder) {
        // Each field is set to an empty string and made visible, so the later show/hide calls
        // fully decide what appears.
        ViewUtils.setTextOrVisibility(holder.titleView, "", View.VISIBLE);
        ViewUtils.setTextOrVisibility(holder.descriptionView, "", View.VISIBLE);
        ViewUtils.setTextOrVisibility(holder.timestampView, "", View.VISIBLE);
        holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_mountain_grey_bitmap));
        holder.blurredImageView.setImageDrawable(null);
    }


    private void bindCardClick(final int position, View btnFlipRefresh) {
        // Clicks within 1000 ms of each other are dropped. The subscription joins the caller's
        // composite so it is released with the others.
        subscriptions.add(ViewObservables.throttledClicks(btnFlipRefresh, 1000L)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (position == 0) {
                            // Position 0 is tracked with the first card's id as a refresh. Any
                            // other position is tracked as back-to-top with that card's id.
                            trackNewsEvent(R.string.tz_refresh_click, "", cards.get(0).id, String.valueOf(categoryId), "");
                        } else {
                            trackNewsEvent(R.string.tz_back_to_top_click, "", cards.get(position).id, String.valueOf(categoryId), "");
                        }
                        backToTopSubject.onNext(Integer.valueOf(position));
                    }
                })
        );
    }

    private View bindAdView(final View convertView, final int position, ViewGroup parent) {
        final AdHolder holder;
        View view = convertView;
        // Only a view tagged with an AdHolder is reused. Anything else is replaced by a freshly
        // inflated ad layout.
        if ((convertView != null && !(convertView.getTag() instanceof AdHolder)) || convertView == null) {
            view = inflater.inflate(R.layout.tz_dfp_ad_news_swipe_card, parent, false);
            holder = new AdHolder(view);
            view.setTag(holder);
        } else {
            holder = (AdHolder) convertView.getTag();
        }
        // The isAd flag is true, so only the action button opens the card and no read_more
        // listener is attached.
        bindClickListeners(position, holder.adActionButton, true);
        // Cards with viewType 17 must be SwipeCard.PromoCard instances, or this cast throws
        // ClassCastException.
        SwipeCard.PromoCard card = (SwipeCard.PromoCard) cards.get(position);
        if (!card.isEndReached) {
            if (!TextUtils.isEmpty(card.description) && !TextUtils.isEmpty(card.title)) {
                clearCardViews(holder);
                final AdHolder cardHolder = holder;
                ViewUtils.setTextOrVisibility(holder.titleView, card.title, View.GONE);
                // Same post-layout idea as in bindCardView. A title longer than one line drops the
                // description to font_13, otherwise font_14; max lines are not changed here.
                holder.titleView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cardHolder.titleView.getLineCount() > 1) {
                            cardHolder.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_13));
                        } else {
                            cardHolder.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_14));
                        }
                    }
                });

                holder.titleView.setTypeface(ZalretoApplication.boldTypeface);
                holder.descriptionView.setText(Html.fromHtml(card.description));
                // The coupon code and action label are each either set or hidden, depending on
                // whether the card has that text.
                ViewUtils.setTextOrVisibility(holder.couponCodeView, card.couponCode, View.GONE);
                ViewUtils.setTextOrVisibility(holder.adActionButton, card.actionName, View.GONE);


                if (card.image != null) {
                    final CardHolder cardHolder1 = holder;

                    // Like the story card, the listener returns true and sets the drawable itself.
                    // Unlike it, no blurred background load follows success.
                    Glide.with(holder.imageView.getContext())
                            .load(card.image.url)
                            .placeholder(R.drawable.tz_mountain_grey_bitmap)
                            .error(R.drawable.tz_mountain_grey_bitmap)
                            .crossFade()
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                                    cardHolder1.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_mountain_grey_bitmap));
                                    cardHolder1.blurredImageView.setImageDrawable(null);
                                    Logger.log(TAG, "image empty exception");
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String s, final Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    cardHolder1.imageView.setImageDrawable(resource);
                                    return true;
                                }
                            }).into(holder.imageView);

                } else {
                    Glide.with(holder.imageView.getContext())
                            .load(card.image)
                            .placeholder(R.drawable.tz_mountain_grey_bitmap)
                            .into(holder.imageView);
                    holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.chat_background2));

                }
            }
        } else {
            // For an ad the end case only sends the list-end event and does not change view
            // visibility.
            trackListEnd();
        }
        // isTracked lives on the card object, so the DFP impression and "shown" event are sent
        // once per card, not on every rebind. The order, line item and creative ids are read from
        // the custom template ad and may be null.
        if (!card.isTracked) {
            Logger.log(TAG, "news flip shown tracked");
            NativeCustomTemplateAd ad = ((SwipeCard.PromoCard) cards.get(position)).dfpAdData;
            DfpAdHelper.trackImpression(ad);
            DfpAdHelper.trackDfpAdShown(position, "news_topstories_flip", AdExploreMapper.getTextOrNull("order_id", ad),
                    AdExploreMapper.getTextOrNull("line_item_id", ad), AdExploreMapper.getTextOrNull("creative_id", ad), false);
            card.isTracked = true;
        }
        return view;
    }

    private void bindClickListeners(final int position, View view, boolean isAd) {
        // Every click on the given view goes to openCard with the position captured at bind time.
        ViewObservables.clicks(view).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                openCard(position);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                logCardError(throwable);
            }
        });
        if (!isAd) {
            ViewObservables.clicks(view.findViewById(R.id.read_more)).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    openCard(position);
                    // A read-more click also records a read-more event, after openCard has sent
                    // its own story-click event.
                    trackNewsEvent(R.string.tz_read_more_click, "", cards.get(position).id, String.valueOf(categoryId), "");
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    logReadMoreError(throwable);
                }
            });
        }
    }

    static void logCardError(Throwable e) {
        Logger.logException(TAG, e);
    }

    static void logReadMoreError(Throwable e) {
        Logger.logException(TAG, e);
    }

    private void openCard(final int position) {
        // Only a non-blank deep link opens anything; otherwise a toast says no detail view is
        // available. The link is resolved to an intent action and performed with the adapter's
        // context.
        if (!StringUtils.isBlank((CharSequence) cards.get(position).deepLink)) {
            DeepLinkRouter.resolveUrlIntent(cards.get(position).deepLink)
                    .performAction(context);
            // Ad cards also record a DFP click with the ad's order, line item and creative ids,
            // using the same placement name as the impression.
            if (cards.get(position).viewType == 17) {
                SwipeCard.PromoCard promo = (SwipeCard.PromoCard) cards.get(position);
                DfpAdHelper.trackClick(promo.dfpAdData);
                DfpAdHelper.trackDfpAdClicked(position,
                        "news_topstories_flip",
                        AdExploreMapper.getTextOrNull("order_id", promo.dfpAdData),
                        AdExploreMapper.getTextOrNull("line_item_id", promo.dfpAdData),
                        AdExploreMapper.getTextOrNull("creative_id", promo.dfpAdData),
                        false);
            }
            // The story click is recorded for both stories and ads, with the category id as
            // content and the card id as desc1.
            trackNewsEvent(R.string.tz_news_story_click, String.valueOf(categoryId), cards.get(position).id,
                    "article", FLIP_CARD);
        } else {
            ZalretoApplication.getInstance().showToast(R.string.tz_no_flip_detail_view_available);
        }

    }

    /**
     * This empties the shared list without notifying the adapter, unlike addCard and addCards.
     */
    public void clearCards() {
        cards.clear();
    }

    private int getSubscriptionState() {
        // Returns 0 when nothing has been stored yet, and bindFlashView compares this value
        // against NewsFragment.SUBSCRIBED_VALUE.
        return PreferenceStore.getInstance().getInt("fn_subscription", 0);
    }

    /**
     * Sends id and value to the news service's updateConfiguration. Results are delivered on the
     * main thread so the callbacks can touch the button and show toasts.
     */
    private void subscribeFlash(final Button button, int id, final int value, final @StringRes int message) {
        Map<String, Integer> params = new HashMap<>();
        params.put("id", id);
        params.put("value", value);
        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(
                NewsApplication.getInstance().component().newsService().updateConfiguration(params))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void subscriptionResponse) {
                        // On success the button is disabled, the result toast shown, the value
                        // persisted and a success event sent. On failure only an error toast
                        // appears and the button stays enabled.
                        button.setEnabled(false);
                        ZalretoApplication.getInstance().showToast(context.getString(message));
                        saveSubscription(value, context);
                        trackEventSimple(R.string.tz_news_flash_subscription_result,
                                String.valueOf(value), String.valueOf("success"), FLIP_CARD);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ZalretoApplication.getInstance().showToast(context.getResources().getString(R.string.tz_err_occurred));
                    }
                });
        // Added to the caller's composite so the request can be dropped when the owner
        // unsubscribes.
        subscriptions.add(subscription);
    }

    private void saveSubscription(int value, Context context) {
        // The stored value is what getSubscriptionState reads back on the next flash bind.
        PreferenceStore.getInstance().putInt("fn_subscription", value);
        // A value of 1 starts the flash news service. Any other value stops it and removes the
        // last execution time preference.
        if (value == 1) {
            FlashNewsService.start(context);
        } else {
            FlashNewsService.stop(context);
            PreferenceStore.getInstance().remove("fn_last_execution_time");
        }
    }

    private void setImageSize(ImageView imageView, int width, int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }

    private void trackDetailViewShown(String link) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("news").
                setEventDescFromResource(R.string.tz_news_story_detail_view_shown).setContent(String.valueOf(categoryId))
                .setDesc1(link)
                .setDesc2("news")
                .setDesc3(TYPE_FLIP);
        if (AppUtils.isMobileEndsWith4())
            ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Sent by both bind paths whenever an end-reached card is bound, with the category id as
     * content.
     */
    private void trackListEnd() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("news")
                .setEventDescFromResource(R.string.tz_news_list_view_end)
                .setContent(String.valueOf(categoryId))
                .setDesc2("news");
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Unlike trackNewsEvent, this sets no content field, only the three description fields.
     */
    private void trackEventSimple(@StringRes int eventDesc, String desc1, String desc2, String desc3) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("news")
                .setEventDescFromResource(eventDesc)
                .setDesc1(desc1)
                .setDesc2(desc2)
                .setDesc3(desc3);
        ClickEvents.sendBasicClick(builder);
    }

    final void trackNewsEvent(@StringRes int event, String content, String desc1, String desc2, String desc3) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("news")
                .setEventDescFromResource(event)
                .setContent(content)
                .setDesc1(desc1)
                .setDesc2(desc2)
                .setDesc3(desc3);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Caches the story layout's child views. Any id missing from the inflated layout leaves its
     * field null.
     */
    class CardHolder {
        protected TextView descriptionView;
        protected TextView titleView;
        private TextView sourceView;
        private TextView timestampView;
        protected ImageView imageView;
        private ImageView blurredImageView;
        private View endReachedView;
        private FrameLayout refreshButton;
        private ImageView refreshIcon;
        private TextView readMoreView;

        public CardHolder(View v) {
            imageView = (ImageView) v.findViewById(R.id.card_image);
            blurredImageView = (ImageView) v.findViewById(R.id.card_image_blurred);
            titleView = (TextView) v.findViewById(R.id.card_title);
            timestampView = (TextView) v.findViewById(R.id.card_timestamp);
            descriptionView = (TextView) v.findViewById(R.id.card_description);
            endReachedView = v.findViewById(R.id.end_reached_item);
            refreshButton = (FrameLayout) v.findViewById(R.id.btn_flip_Refresh);
            refreshIcon = (ImageView) v.findViewById(R.id.iv_flip_Refresh);
            readMoreView = (TextView) v.findViewById(R.id.read_more);
        }
    }

    /**
     * Adds the ad action button and coupon view to the shared card lookups, so ad binding can
     * reuse clearCardViews and the image code.
     */
    class AdHolder extends CardHolder {
        private Button adActionButton;
        private TextView couponCodeView;

        public AdHolder(View v) {
            super(v);
            adActionButton = (Button) v.findViewById(R.id.ad_action_btn);
            couponCodeView = (TextView) v.findViewById(R.id.coupon_code_tv);
        }
    }

    /**
     * Its fields are filled in by bindFlashView right after inflating the flash layout, not by
     * this constructor.
     */
    class FlashHolder {
        private Button subscribeButton;
        private TextView headingView;
        private TextView descriptionView;

        private FlashHolder() {
        }
    }
}
