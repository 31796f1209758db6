/*
 * Binds one explore grid tile: an icon, a localized title, a subtitle and a pulsing "new" dot.
 * bind fills the views from a GridItem, takes a bundled icon from AppConfig2.TILE_ICONS, may load
 * a remote image over it with Glide, and shows the dot when LandingBlinkCache reports the tile's
 * action type or tile name as available, unless a booked ride is active on a cabs tile. The
 * constructor subscribes to the cache so that updates naming this tile make the adapter rebind its
 * position. A click clears the dot, writes preferences and analytics, and then openTileAction
 * routes to a deep link, a web page or a company menu. bind sets gridItem, and the click and
 * update paths read it.
 */
package com.zalreto.landing.explore.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.annotation.AnyRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig2;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.R;
import com.zalreto.activity.company.CompanyActionMenuActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.landing.explore.ExploreAdapter;
import com.zalreto.landing.explore.data.GridItem;
import com.zalreto.utilities.Glide.GlideTransformation;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.blink.LandingBlinkCache;
import com.zalreto.utilities.blink.model.BlinkItem;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import modularity.web.WebFeedActivity;

public class GridItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private GridItem gridItem;
    private View blinkDot;
    private View blinkRing;
    private ExploreAdapter adapter;
    private boolean dotShown = false;

    /**
     * The shared cache that answers blink availability, records tiles as shown and streams blink
     * updates.
     */
    private final LandingBlinkCache tileEvents;

    /**
     * Registers for tile updates at construction, before any bind has set gridItem.
     */
    public GridItemViewHolder(final ExploreAdapter adapter, View itemView, final BaseFragment fragment, final LandingBlinkCache tileEvents) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.tileEvents = tileEvents;
        iconView = (ImageView) itemView.findViewById(R.id.landing_grid_item_icon);
        titleView = (TextView) itemView.findViewById(R.id.landing_grid_item_text);
        subtitleView = (TextView) itemView.findViewById(R.id.landing_grid_subitem_text);
        blinkDot = itemView.findViewById(R.id.fl_grid_blinking_dot);
        blinkRing = (View) itemView.findViewById(R.id.grid_blinking_dot);

        this.adapter = adapter;
        subscribeToTileUpdates();
    }

    public void bind(GridItem item, String imgQuality) {

        gridItem = item;

        // A ride counts as active only for tiles whose action is "cabs", and only when the stored
        // "ride_booked" string is non-empty.
        boolean isRideActive = !TextUtils.isEmpty(PreferenceStore.getInstance().getString4("ride_booked", ""))
                && "cabs".equals(item.actionType);


        titleView.setText(localizeTitle(item.displayName));
        subtitleView.setText(item.desc);


        // Alpha is reset because bindOffline dims icons to 0.5 and holders are recycled between
        // tiles.
        iconView.setAlpha(1f);
        Integer img_res = AppConfig2.TILE_ICONS.get(item.tileName);
        // A tile name with no bundled icon shows the generic placeholder drawable.
        if (img_res == null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.tz_grid_placeholder));

        } else {
            iconView.setImageResource(img_res);
            iconView.setVisibility(View.VISIBLE);

        }

        if (!TextUtils.isEmpty(item.imageUrl)) {

            // The URL is built from the base URL and the quality suffix. For example, base
            // "x/tile" with quality "hdpi" gives "x/tile_hdpi.png". When a bundled icon exists, it
            // is shown while the image loads.
            String image = item.imageUrl + "_" + imgQuality + ".png";

            if (img_res != null)
                Glide.with(getContext())
                        .load(image)
                        .placeholder(img_res)
                        .into(iconView);
            else
                Glide.with(getContext())
                        .load(image)
                        .into(iconView);
        }


        // The key is the displayed, localized title text, which is the same key onClick sets to
        // true. A title that changes with the locale therefore reads a different key.
        boolean isDotVisible = PreferenceStore.getInstance().getBoolean(titleView.getText().toString(), false);


        // Order of priority: an active ride hides the dot and replaces the subtitle; otherwise
        // cache availability for the action type or the tile name shows the dot and its pulse;
        // every other case hides the dot.
        if (isRideActive) {
            blinkDot.setVisibility(View.GONE);
            subtitleView.setText(getContext().getString(R.string.tz_active_ride));
        } else if (tileEvents.checkRsdAvailable(item.actionType) || tileEvents.checkRsdAvailable(item.tileName)) {

            blinkDot.setVisibility(View.VISIBLE);

            startBlinkAnimation();

        } else if (item.backgroundImageUrl != null && (!isDotVisible
                || item.backgroundIsPermanent == 1)) {
            blinkDot.setVisibility(View.GONE);

        } else {
            blinkDot.setVisibility(View.GONE);
        }

    }


    /**
     * Offline variant of bind, and it relies on gridItem already being set. Cabs tiles with a
     * bundled icon stay at full colour and alpha. All other tiles are drawn through
     * GlideTransformation at half alpha, falling back to the "miscellaneous" icon. The dot can
     * show only on a cabs tile.
     */
    private void bindOffline(String imgQuality) {
        boolean isRideActive = !TextUtils.isEmpty(PreferenceStore.getInstance().getString4("ride_booked", ""))
                && "cabs".equals(gridItem.actionType);
        Integer img_res = AppConfig2.TILE_ICONS.get(gridItem.tileName);
        iconView.setVisibility(View.VISIBLE);
        if (!"cabs".equals(gridItem.actionType) || img_res == null) {
            if (img_res == null)
                img_res = AppConfig2.TILE_ICONS.get("miscellaneous");

            Glide.with(getContext())
                    .load(img_res)
                    .transform(new GlideTransformation(getContext()))
                    .into(iconView);
            iconView.setAlpha(0.5f);

        } else {
            iconView.setImageResource(img_res);
            iconView.setColorFilter(null);
            iconView.setAlpha(1f);

        }

        // The offline cabs title replaces the display name, so the dot preference below is read
        // under that title.
        if (TextUtils.equals(gridItem.actionType, "cabs")) {
            titleView.setText(R.string.tz_offline_cabs);
        } else {
            titleView.setText(gridItem.displayName);
        }

        boolean isDotVisible = PreferenceStore.getInstance().getBoolean(titleView.getText().toString(), false);

        if (isRideActive) {
            blinkDot.setVisibility(View.GONE);
        } else if (tileEvents.checkRsdAvailable(gridItem.actionType) && "cabs".equals(gridItem.actionType)) {
            blinkDot.setVisibility(View.VISIBLE);
            startBlinkAnimation();
        } else if ((isDotVisible && gridItem.backgroundIsPermanent != 1) || !"cabs".equals(gridItem.actionType)) {
            blinkDot.setVisibility(View.GONE);
        } else {
            blinkDot.setVisibility(View.GONE);
        }


    }

    /**
     * The subscriber is registered with the cache and is also fed one empty BlinkItem directly at
     * once.
     */
    private void subscribeToTileUpdates() {

        rx.Subscriber<BlinkItem> sub = new rx.Subscriber<BlinkItem>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BlinkItem item) {
                // && binds tighter than ||, so this reads as: name non-empty and equal to the
                // action type, or tile name non-empty and equal to the name. A match asks the
                // adapter to rebind this position.
                if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(gridItem.actionType) &&
                        gridItem.actionType.equals(item.name) ||
                        (!TextUtils.isEmpty(gridItem.tileName) && gridItem.tileName.equals(item.name)))
                    adapter.notifyItemChanged(getAdapterPosition());
            }
        };

        tileEvents.addRsdObserver(sub);
        rx.Observable.just(new BlinkItem()).subscribe(sub);

    }

    // True when the blink message carries a newer version than the one cached for this tile
    private boolean shouldBlink(String blinkMessage) {
        // With no cached status the dot shows. Otherwise the numbers after "blinkingdot" are
        // compared; for example, cached "a-blinkingdot3" and message "a-blinkingdot5" give 3 < 5,
        // so true. A null or non-numeric version throws, and the catch leaves the result false.
        boolean showDot = false;
        try {
            if (!TextUtils.isEmpty(blinkMessage)) {
                // The cache key is the tile id followed by "-blinkingdot".
                String cachedStatus = PreferenceStore.getInstance().getString4(gridItem.id + "-blinkingdot", "");

                if (TextUtils.isEmpty(cachedStatus)) {
                    showDot = true;
                } else {
                    String cachedVersion = extractBlinkVersion(cachedStatus);
                    String newVersion = extractBlinkVersion(blinkMessage);

                    if (!TextUtils.isEmpty(cachedStatus) && !TextUtils.isEmpty(newVersion)) {

                        int cachedInt = Integer.parseInt(cachedVersion);
                        int newInt = Integer.valueOf(newVersion);

                        showDot = cachedInt < newInt;
                    }
                }


            } else {
                showDot = false;
            }
        } catch (Exception e) {

        }
        return showDot;
    }

    // Returns the digits following "blinkingdot", or null when there are none
    private String extractBlinkVersion(String st) {
        String ret = null;
        try {
            // "(.+?)" needs at least one character before "blinkingdot", so "blinkingdot7" has no
            // match, while "v-blinkingdot12" gives "12". \d+ takes every digit that follows.
            Pattern pattern = Pattern.compile("(.+?)(blinkingdot)(\\d+)");
            Matcher m = pattern.matcher(st);

            if (m.find()) {
                ret = m.group(3);
            }
        } catch (Exception e) {

        }

        return ret;
    }


    /**
     * Shows the dot and makes the ring pulse: it scales from 1x to 3x about its centre while
     * fading from opaque to clear over 500 ms, repeating without end. Starting again replaces the
     * ring's current animation.
     */
    private void startBlinkAnimation() {
        blinkDot.setVisibility(View.VISIBLE);
        blinkRing.setVisibility(View.VISIBLE);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 3f, 1f, 3f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);

        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(Animation.INFINITE);

        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        blinkRing.startAnimation(animationSet);

    }

    @Override
    public void onClick(final View view) {

        // || short-circuits, so the tile name is marked only when marking the action type returns
        // false. The dot hides if either call returns true.
        if (tileEvents.markItemShown(gridItem.actionType) || tileEvents.markItemShown(gridItem.tileName)) {
            blinkDot.setVisibility(View.GONE);
        }


        if ("ordering".equals(gridItem.actionType)) {
        }


        if ("cabs".equals(gridItem.actionType)) {
        }


        if ("recharge".equals(gridItem.actionType)) {
        }


        if ("Horoscope".equals(gridItem.tileName)) {

            blinkDot.setVisibility(View.GONE);

            // Stores the click time in epoch milliseconds.
            PreferenceStore.getInstance().putLong("horoscope_blink_dot_last_click", System.currentTimeMillis());
            if (dotShown) {
                dotShown = false;
                trackBackgroundImpression(gridItem.tileName, R.string.tz_horoscope_static_dot_click);
            }

        }


        final HashMap<String, String> map = new HashMap<>();
        map.put("TileName", titleView.getText().toString());
        map.put("ChannelID", "" + gridItem.companyIds);


        // Sets to true the same title-keyed flag that bind and bindOffline read as isDotVisible.
        PreferenceStore.getInstance().putBoolean(titleView.getText().toString(), true);

        if (gridItem.backgroundImageUrl != null && gridItem.backgroundIsPermanent == 0) {
        }


        // The tap is tracked before navigation starts.
        trackTileTap(gridItem.tileName, gridItem.displayName);
        openTileAction();

    }

    private void trackTileTap(@Nullable String tileName, String title) {
        // Nothing is sent for a tile without a name. desc2 records whether the network was
        // reachable at the moment of the tap.
        if (!TextUtils.isEmpty(tileName)) {
            final ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getContext())
                    .setEventCategory("explore")
                    .setEventDesc("tile_" + tileName)
                    .setDesc1(title)
                    .setDesc2(ZalretoApplication.getInstance().isNetworkAvailable() ? "Online" : "Offline");

            ClickEvents.sendBasicClick(builder);
        }
    }

    private Context getContext() {
        return itemView.getContext();
    }

    /**
     * Routing is checked in this order: the deep-link scheme prefix, an "http" prefix (which also
     * covers "https"), the fixed action names, and then the company menu for everything else.
     */
    private void openTileAction() {


        // Tiles whose action is a garmefen deep link resolve through the router; a target of
        // LandingActivity is reused instead of stacked.
        if (!TextUtils.isEmpty(gridItem.actionType) && gridItem.actionType.startsWith("garmefen:")) {
            final IntentAction intentAction = DeepLinkRouter.resolveIntent(Uri.parse(gridItem.actionType));

            final Intent intent = intentAction.getIntent();

            // An intent with no explicit component skips the flag change.
            if (intent.getComponent() != null) {
                final String theClass = intent.getComponent().getShortClassName();
                if (!TextUtils.isEmpty(theClass) && theClass.contains("LandingActivity")) {

                    // setFlags replaces any flags the router put on the intent. NEW_TASK with
                    // SINGLE_TOP makes a running top instance of LandingActivity receive the
                    // intent rather than start a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            }

            intentAction.performAction(getContext());
        } else if (gridItem.actionType != null && gridItem.actionType.startsWith("http")) {
            final Intent intent = createWebFeedIntent(getContext(), gridItem.actionType);
            getContext().startActivity(intent);
        } else {
            if ("cabs".equals(gridItem.actionType)) {
                // The offline query flag follows AppUtils.isOfflineCabMode at the moment of the
                // click.
                if (AppUtils.isOfflineCabMode(getContext()))
                    DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/cabs?offline=true").performAction(getContext());
                else {
                    DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/cabs?offline=false").performAction(getContext());
                }

            } else if ("recharge".equals(gridItem.actionType)) {
                final IntentAction intentAction = DeepLinkRouter.resolveIntent(Uri.parse(gridItem.actionType));
                intentAction.performAction(getContext());
            } else if ("ordering".equals(gridItem.actionType)) {
                DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/food").performAction(getContext());

            } else if ("bill_payment".equalsIgnoreCase(gridItem.actionType)) {
                DeepLinkRouter.resolveIntent(Uri.parse(gridItem.actionType)).performAction(getContext());
            } else {
                // Uses the first company id, or a fixed fallback id when the list is empty. The
                // action type travels along in the intent extras.
                int company = gridItem.companyIds.size() > 0 ? gridItem.companyIds.get(0) : 6388;
                Intent intent = new Intent(getContext(), CompanyActionMenuActivity.class);
                intent.putExtra("company_id", company);
                intent.putExtra("company_name", gridItem.displayName);
                intent.putExtra("grid_item_clicked", true);
                intent.putExtra("grid_type", gridItem.actionType);
                getContext().startActivity(intent);

            }
        }
    }

    private static Intent createWebFeedIntent(Context context, String url) {
        Intent intent = new Intent(context, WebFeedActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * Sends a "feed" category event labelled "background", with desc1 "small", desc2 set to the
     * given feed id, and the description taken from the string resource id.
     */
    void trackBackgroundImpression(String feedId, @AnyRes int id) {

        final ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("feed")
                .setEventDescFromResource(id)
                .setEventLabel("background")
                .setDesc1("small")
                .setDesc2(feedId);

        ClickEvents.sendBasicClick(builder);

    }


    private String localizeTitle(String title) {

        // Matching is exact and case-sensitive, and unknown titles are returned unchanged. A null
        // title throws NullPointerException, because switch on a String calls hashCode. "Credit
        // Card" and "Credit cards" are separate keys.
        switch (title) {
            case "Food":
                title = getContext().getString(R.string.tz_food);

                break;

            case "Recharge":
                title = getContext().getString(R.string.tz_recharge);

                break;

            case "Bill Payment":
                title = getContext().getString(R.string.tz_bill_payment);

                break;

            case "Outstation Cabs":
                title = getContext().getString(R.string.tz_outstation_cabs);

                break;

            case "Cabs":
                title = getContext().getString(R.string.tz_cabs);

                break;

            case "Jokes":
                title = getContext().getString(R.string.tz_jokes);

                break;

            case "Horoscope":
                title = getContext().getString(R.string.tz_horoscope);

                break;

            case "Local Offers":
                title = getContext().getString(R.string.tz_local_offers);

                break;

            case "Cricket":
                title = getContext().getString(R.string.tz_cricket);

                break;

            case "Videos":
                title = getContext().getString(R.string.tz_videos);

                break;

            case "Hotels":
                title = getContext().getString(R.string.tz_hotels);

                break;

            case "Shopping":
                title = getContext().getString(R.string.tz_form_title_compare_mobile);

                break;

            case "Credit Card":
                title = getContext().getString(R.string.tz_credit_card);

                break;

            case "Movie Booking":
                title = getContext().getString(R.string.tz_movie_booking);

                break;

            case "Personal Loan":
                title = getContext().getString(R.string.tz_personal_loan);

                break;

            case "Home Services":
                title = getContext().getString(R.string.tz_home_services);

                break;

            case "DTH":
                title = getContext().getString(R.string.tz_dth);

                break;

            case "Valvaro Gold":
                title = getContext().getString(R.string.tz_valvaro_gold);

                break;

            case "Refer & Earn!":
                title = getContext().getString(R.string.tz_refer_earn);

                break;


            case "Timepass":
                title = getContext().getString(R.string.tz_timepass);

                break;
            case "Credit cards":
                title = getContext().getString(R.string.tz_credit_cards);

                break;
            case "Loans":
                title = getContext().getString(R.string.tz_loans);

                break;
            case "Flights":
                title = getContext().getString(R.string.tz_flights);

                break;

            case "Aries":
                title = getContext().getString(R.string.tz_horoscope_aries);

                break;

            case "Aquarius":
                title = getContext().getString(R.string.tz_horoscope_aquaries);

                break;

            case "Capricorn":
                title = getContext().getString(R.string.tz_horoscope_capricorn);

                break;

            case "Cancer":
                title = getContext().getString(R.string.tz_horoscope_cancer);

                break;

            case "Gemini":
                title = getContext().getString(R.string.tz_horoscope_gemini);

                break;

            case "Leo":
                title = getContext().getString(R.string.tz_horoscope_leo);

                break;

            case "Libra":
                title = getContext().getString(R.string.tz_horoscope_libra);

                break;

            case "Pisces":
                title = getContext().getString(R.string.tz_horoscope_pisces);

                break;

            case "Sagittarius":
                title = getContext().getString(R.string.tz_horoscope_sagittarius);

                break;

            case "Scorpio":
                title = getContext().getString(R.string.tz_horoscope_scorpio);

                break;

            case "Taurus":
                title = getContext().getString(R.string.tz_horoscope_taurus);

                break;

            case "Virgo":
                title = getContext().getString(R.string.tz_horoscope_virgo);

                break;

        }
        return title;
    }
}
