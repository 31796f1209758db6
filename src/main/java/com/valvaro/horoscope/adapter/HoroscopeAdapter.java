/*
 * Drives a RecyclerView showing a mixed list of horoscope rows: sunsign content, a lucky charm, ad
 * cards and credits. getItemViewType maps each item's class to a HoroscopeViewType code, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then casts the item back
 * according to the holder's class and calls that holder's bind. setItems replaces the whole list,
 * and addAd later splices an ad card into it; both refresh everything. The ad row reports clicks,
 * impressions and insertions through DfpAdHelper. Flags stored on the ad item make each impression
 * and insertion report only once per item.
 */
package com.valvaro.horoscope.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.bumptech.glide.Glide;
import com.valvaro.horoscope.HoroscopeViewType;
import com.valvaro.horoscope.R;
import com.valvaro.horoscope.data.HoroscopeCredits;
import com.valvaro.horoscope.data.HoroscopeError;
import com.valvaro.horoscope.data.LuckyCharm;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import modularity.core.ContentMarker;
import modularity.core.SunsignContent;

public class HoroscopeAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Colour code for which the lucky-charm swatch stays untinted; it is compared ignoring case,
     * so "#ffffff" matches too.
     */
    private static final String DEFAULT_COLOR = "#FFFFFF";

    private Context context;
    /**
     * The adapter's own list, changed in place by setItems and addAd; both the view-type lookup
     * and binding index into it by adapter position.
     */
    private List<ContentMarker> items;
    private LayoutInflater inflater;

    public HoroscopeAdapter(final Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Row for SunsignContent, showing an image, a title and a description.
     */
    private class SunsignViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView title, description;

        SunsignViewHolder(final View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.horoscope_item_img);
            title = (TextView) view.findViewById(R.id.horoscope_item_title);
            description = (TextView) view.findViewById(R.id.horoscope_item_description);
        }

        void bind(final SunsignContent content) {

            ViewUtils.setTextOrVisibility(description, content.description, View.GONE);
            ViewUtils.setTextOrVisibility(title, content.title, View.GONE);

            // Glide is called only when a URL is present, and it shows the grey mountain
            // placeholder until the image arrives.
            if (!TextUtils.isEmpty(content.imageUrl)) {
                Glide.with(itemView.getContext())
                        .load(content.imageUrl)
                        .placeholder(R.drawable.tz_mountain_grey_bitmap)
                        .into(image);
            }
        }
    }

    /**
     * Row for LuckyCharm, showing a tinted colour swatch plus key/value texts for the colour and
     * the lucky number.
     */
    private class LuckyCharmViewHolder extends RecyclerView.ViewHolder {

        private ImageView colorImage;
        private TextView colorKey, colorName;
        private TextView numberKey, number;

        public LuckyCharmViewHolder(final View view) {
            super(view);
            colorImage = (ImageView) view.findViewById(R.id.color_img);
            colorKey = (TextView) view.findViewById(R.id.txt_color_key);
            colorName = (TextView) view.findViewById(R.id.txt_color_name);
            numberKey = (TextView) view.findViewById(R.id.txt_lky_number);
            number = (TextView) view.findViewById(R.id.txt_number);
        }

        void bind(final LuckyCharm luckyCharm) {

            ViewUtils.setTextOrVisibility(colorKey, luckyCharm.colorKey, View.GONE);
            ViewUtils.setTextOrVisibility(colorName, luckyCharm.colorName, View.GONE);
            ViewUtils.setTextOrVisibility(numberKey, luckyCharm.numberKey, View.GONE);
            // String.valueOf turns the number into text, e.g. 7 becomes "7".
            ViewUtils.setTextOrVisibility(number, String.valueOf(luckyCharm.number), View.GONE);

            // Any other code is tinted only if Color.parseColor accepts it; an empty or unparsable
            // code leaves the image untinted.
            colorImage.clearColorFilter();
            // Empty codes and white skip tinting, e.g. "#FF0000" tints the swatch red while
            // "#ffffff" leaves it cleared.
            if (!TextUtils.isEmpty(luckyCharm.colorCode)
                    && !DEFAULT_COLOR.equalsIgnoreCase(luckyCharm.colorCode)) {
                try {
                    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                    // IllegalArgumentException for strings it cannot read.
                    colorImage.setColorFilter(Color.parseColor(luckyCharm.colorCode));
                } catch (IllegalArgumentException e) {
                    colorImage.clearColorFilter();
                }
            }
        }
    }

    /**
     * Row for HoroscopeCredits, showing text and an image; tapping anywhere on the row opens the
     * credits deep link.
     */
    class CreditsViewHolder extends RecyclerView.ViewHolder {

        private TextView text;
        private ImageView image;
        private View rootView;

        CreditsViewHolder(final View view) {
            super(view);
            rootView = view;
            image = (ImageView) view.findViewById(R.id.img);
            text = (TextView) view.findViewById(R.id.description);
        }

        /**
         * Resolves the link through DeepLinkRouter and runs its action with the row's context; a
         * null or empty link does nothing.
         */
        private void performDeeplink(final String deeplink) {
            if (!TextUtils.isEmpty(deeplink)) {
                DeepLinkRouter.resolveUrlIntent(deeplink).performAction(itemView.getContext());
            }
        }

        void bind(final HoroscopeCredits credits) {
            ViewUtils.setTextOrVisibility(text, credits.text, View.GONE);

            ViewObservables.throttledClicks(rootView)
                    .subscribe(new Action1() {
                        @Override
                        public void call(final Object aVoid) {
                            // The listener captures the credits passed to this bind, so a tap
                            // opens the link of the item bound at that time.
                            performDeeplink(credits.deeplink);
                        }
                    });

            // Unlike the sunsign row, this load sets no placeholder.
            if (!TextUtils.isEmpty(credits.imageUrl)) {
                Glide.with(itemView.getContext())
                        .load(credits.imageUrl)
                        .into(image);
            }
        }
    }

    /**
     * Row for a native ad item (HoroscopeError), showing title, description, coupon, action text
     * and image.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private ImageView image;
        private TextView title;
        private TextView description;
        private TextView couponText;
        private TextView couponCode;
        private TextView actionText;

        AdViewHolder(final View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.ll_ad_container);
            image = (ImageView) view.findViewById(R.id.horoscope_item_img);
            title = (TextView) view.findViewById(R.id.horoscope_item_title);
            description = (TextView) view.findViewById(R.id.horoscope_item_description);
            couponText = (TextView) view.findViewById(R.id.coupon_text);
            couponCode = (TextView) view.findViewById(R.id.coupon_code_tv);
            actionText = (TextView) view.findViewById(R.id.action_tv);
        }


        /**
         * Handles a tap on the ad card: it opens the ad's deep link, then reports the click for
         * the "horoscope_banner" slot. With no deep link the tap is ignored and no click is
         * reported.
         */
        final void performClick(final HoroscopeError ad) {
            if (!TextUtils.isEmpty(ad.deepLink)) {
                DeepLinkRouter.resolveUrlIntent(ad.deepLink).performAction(itemView.getContext());

                DfpAdHelper.trackClick(ad.nativeAd);
                DfpAdHelper.trackDfpAdClicked(ad.position, "horoscope_banner", ad.adUnitId, ad.templateId, ad.adSource, false);
            }
        }

        void bind(final HoroscopeError ad) {

            // The whole ad container is the tap target; each tap calls performClick with the ad
            // passed to this bind.
            ViewObservables.throttledClicks(container)
                    .subscribe(new Action1() {
                        @Override
                        public void call(final Object aVoid) {
                            performClick(ad);
                        }
                    });

            ViewUtils.setTextOrVisibility(description, ad.description, View.GONE);
            ViewUtils.setTextOrVisibility(title, ad.title, View.GONE);
            ViewUtils.setTextOrVisibility(couponCode, ad.couponCode, View.GONE);

            // Hides the coupon label when there is no coupon code for it to introduce.
            if (TextUtils.isEmpty(ad.couponCode)) {
                couponText.setVisibility(View.GONE);
            }

            ViewUtils.setTextOrVisibility(actionText, ad.actionName, View.GONE);

            if (!TextUtils.isEmpty(ad.imageUrl)) {
                Glide.with(itemView.getContext())
                        .load(ad.imageUrl)
                        .placeholder(R.drawable.tz_mountain_grey_bitmap)
                        .into(image);
            }

            // The flag lives on the ad item rather than on the holder, so scrolling the card away
            // and back rebinds it without reporting a second impression.
            if (!ad.impressionTracked) {
                DfpAdHelper.trackImpression(ad.nativeAd);
                DfpAdHelper.trackDfpAdShown(ad.position, "horoscope_banner", ad.adUnitId, ad.templateId, ad.adSource, false);
                ad.impressionTracked = true;
            }
        }
    }

    /**
     * Set the data to be shown in the adapter
     *
     * @param items the items to be shown in the adapter
     */
    public synchronized void setItems(List<ContentMarker> items) {
        // The given items are copied into the adapter's own list, so the caller's list is never
        // changed by later addAd calls.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final RecyclerView.ViewHolder holder;
        // Any code other than sunsign, lucky charm or ad, including TYPE_CREDITS, falls through to
        // the credits layout.
        if (viewType == HoroscopeViewType.TYPE_SUNSIGN) {
            final View view = inflater.inflate(R.layout.tz_horoscope_list_item, parent, false);
            holder = new SunsignViewHolder(view);
        } else if (viewType == HoroscopeViewType.TYPE_LUCKY_CHARM) {
            final View view = inflater.inflate(R.layout.tz_horoscope_lucky_item, parent, false);
            holder = new LuckyCharmViewHolder(view);
        } else if (viewType == HoroscopeViewType.TYPE_AD) {
            final View view = inflater.inflate(R.layout.tz_dfp_ad_horoscope_card, parent, false);
            holder = new AdViewHolder(view);
        } else {
            final View view = inflater.inflate(R.layout.tz_horoscope_credits_item, parent, false);
            holder = new CreditsViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // This dispatch must agree with getItemViewType: the item at this position is cast to the
        // type that produced the holder, and a mismatch would throw ClassCastException.
        if (holder instanceof AdViewHolder) {
            HoroscopeError ad = (HoroscopeError) items.get(position);
            ((AdViewHolder) holder).bind(ad);
        } else if (holder instanceof SunsignViewHolder) {
            SunsignContent content = (SunsignContent) items.get(position);
            ((SunsignViewHolder) holder).bind(content);
        } else if (holder instanceof LuckyCharmViewHolder) {
            LuckyCharm luckyCharm = (LuckyCharm) items.get(position);
            ((LuckyCharmViewHolder) holder).bind(luckyCharm);
        } else {
            HoroscopeCredits credits = (HoroscopeCredits) items.get(position);
            ((CreditsViewHolder) holder).bind(credits);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Tests the item's class in the order SunsignContent, LuckyCharm, HoroscopeError. Any
        // other ContentMarker counts as credits, e.g. a HoroscopeCredits item yields 3.
        return items.get(position) instanceof SunsignContent ?
                HoroscopeViewType.TYPE_SUNSIGN :
                items.get(position) instanceof LuckyCharm ?
                        HoroscopeViewType.TYPE_LUCKY_CHARM :
                        items.get(position) instanceof HoroscopeError ?
                                HoroscopeViewType.TYPE_AD :
                                HoroscopeViewType.TYPE_CREDITS;
    }

    /**
     * Add an Ad item at its position. A position past the end of the data is moved
     * to the last index. Nothing is added while the data is empty.
     *
     * @param ad the ad item to insert
     */
    public void addAd(final HoroscopeError ad) {
        if (!StringUtils.isEmptyList(items)) {
            // Clamping example: with 5 items and ad.position 8, position becomes 4, and add(4, ad)
            // places the ad before the old last item, at index 4 of 6. The clamped value is
            // written back into the ad.
            if (ad.position >= items.size()) {
                ad.position = items.size() - 1; // insert before the last item.
            }
            // List.add shifts the item at this position and every later item one place down.
            items.add(ad.position, ad);
            notifyDataSetChanged();

            if (!ad.addTracked) { // Track the insertion of this ad only once.
                // Reports the position after clamping, i.e. where the ad actually landed in the
                // list.
                DfpAdHelper.trackDfpAdAdded(ad.position, "horoscope_banner", ad.adUnitId, ad.templateId, ad.adSource, false);
                ad.addTracked = true;
            }
        }
    }
}
