/*
 * Shows a dialog that asks the user either to rate the app or to follow a deep link, built from a
 * PlayStoreRatingData passed through newInstance as fragment arguments. onCreateView unpacks the
 * arguments, picks one of two layouts by dialogue type, fills in the texts and image, and wires up
 * the buttons and the back key. Cashback types also get a Flipmeter that starts at startCashback
 * and moves to a capped endCashback in onResume. The submit button opens the deep link or the Play
 * Store page and posts a rated action. The actionTaken flag, set by the click paths, decides
 * whether onDismiss tracks and posts a dismissal.
 */
package com.zalreto.ratings.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.api.ApiService;
import com.zalreto.ratings.customview.Flipmeter;
import com.zalreto.ratings.data.PlayStoreRatingData;
import com.zalreto.ratings.data.RatingRequest;
import com.zalreto.ratings.services.RatingOverPlayStore;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import org.parceler.Parcels;

public class PlayStoreRatingDialogue extends BaseDialogFragment implements View.OnClickListener {


    /**
     * Bundle key for the dialogue type, written by newInstance and read in onCreateView together
     * with dialogueDataKey.
     */
    public static final String dialogueTypeKey = "dialogue_type";
    public static final String chatType = "chat";
    public static final String transactionDialogueType = "transaction";
    /**
     * cashbackType, referralCashbackType and cabCashbackType are the only values for which
     * isCashbackDialogue returns true.
     */
    public static final String cashbackType = "cashback";
    public static final String dialogueDataKey = "dialogue_data";
    public static final String transactionTypeKey = "transactionType";

    public static final String transactionSource = "transaction";
    public static final String cabTransactionType = "cab_transaction";
    public static final String cashbackSource = "cashback";

    public static final String homeType = "home";

    /**
     * These are action strings sent in RatingRequest: rated comes from the submit button and
     * dismissed comes from onDismiss.
     */
    public static final String ratedAction = "rated";
    public static final String dismissedAction = "dismissed";
    public static final String laterAction = "later";

    public static final String orderIdKey = "order_id";
    final public static String referralCashbackType = "referral_cashback";
    final public static String cabCashbackType = "cab_cashback";
    /**
     * Set only in onCreateView from the arguments; onDismiss checks it for null before posting.
     */
    private PlayStoreRatingData ratingData;
    private TextView messageView;
    private String dialogueType;
    private EditText editText;
    private Context context;
    /**
     * Set by the click paths that count as a response. If it is still false at dismissal,
     * onDismiss tracks the dismissal and posts a dismissed action.
     */
    private boolean actionTaken;
    /**
     * Cap for the meter's end value; for example, an endCashback of 12000 is shown as 9999.
     */
    final private int maxValue = 9999;
    private ApiService ratingService;
    /**
     * Copied from ratingData.data.deeplink. A null or empty value selects the rating branch in the
     * click and tracking methods; any other value selects the referral branch.
     */
    private String deeplink;

    /**
     * Looked up only for cashback dialogues and null otherwise, which is why onResume reaches it
     * only behind isCashbackDialogue.
     */
    private Flipmeter flipmeter = null;

    public PlayStoreRatingDialogue() {
    }

    /**
     * Use this factory rather than the constructor: the data travels as a Parceler wrapper in the
     * arguments, which are kept when the fragment is recreated, and onCreateView reads both keys
     * from them.
     */
    public static PlayStoreRatingDialogue newInstance(String dialogueType, PlayStoreRatingData ratingData) {
        Bundle args = new Bundle();
        args.putString(dialogueTypeKey, dialogueType);
        args.putParcelable(dialogueDataKey, Parcels.wrap(ratingData));
        PlayStoreRatingDialogue fragment = new PlayStoreRatingDialogue();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        dialogueType = bundle.getString(dialogueTypeKey);
        // Parcels.unwrap reverses the Parcels.wrap done in newInstance and returns the
        // PlayStoreRatingData itself.
        ratingData = Parcels.unwrap(bundle.getParcelable(dialogueDataKey));

        // This requires ratingData and its data to be non-null, and the rest of the method reads
        // from data in the same way.
        deeplink = ratingData.data.deeplink;

        View view;
        // Cashback types use the layout that holds the flip_meter_anim view; every other type uses
        // the other layout.
        if (!isCashbackDialogue()) {
            view = inflater.inflate(AppResources.LayoutRes.tz_rate_star_dialogue_layout, container, false);
        } else {
            view = inflater.inflate(AppResources.LayoutRes.tz_garmefen_cash_rate_star_dialogue_layout, container, false);
        }

        // Dims what is behind the dialog, removes the title bar and lets a touch outside cancel
        // the dialog, which also ends in onDismiss.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);

        ImageView dialogueImage = (ImageView) view.findViewById(AppResources.IdRes.dialogue_image);
        TextView highFiveText = (TextView) view.findViewById(AppResources.IdRes.high_five_text);
        TextView primaryText = (TextView) view.findViewById(AppResources.IdRes.primary_text);
        TextView secondaryText = (TextView) view.findViewById(AppResources.IdRes.secondary_text);
        Button buttonText = (Button) view.findViewById(AppResources.IdRes.btn_submit);
        TextView ratingLater = (TextView) view.findViewById(AppResources.IdRes.rate_later);

        if (isCashbackDialogue()) {
            flipmeter = (Flipmeter) view.findViewById(AppResources.IdRes.flip_meter_anim);
            // The meter starts at startCashback with no cap; onResume later moves it to the capped
            // endCashback.
            flipmeter.setValue(ratingData.data.dialogueCashback.startCashback, true);
        }

        // Loads the image URL with the application context and shows a default drawable if loading
        // fails.
        Glide.with(ZalretoApplication.getInstanceContext())
                .load(ratingData.data.image)
                .error(AppResources.DrawableRes.tz_deals_default_img)
                .into(dialogueImage);
        highFiveText.setText(ratingData.data.imageText);
        primaryText.setText(ratingData.data.primaryText);
        secondaryText.setText(ratingData.data.secondaryText);
        buttonText.setText(ratingData.data.buttonText);
        // A null or empty laterText hides the later button instead of showing a blank one.
        if (TextUtils.isEmpty(ratingData.data.laterText)) {
            ratingLater.setVisibility(View.GONE);
        } else {
            ratingLater.setText(ratingData.data.laterText);
        }
        buttonText.setOnClickListener(this);
        ratingLater.setOnClickListener(this);

        // The API service is fetched here, so postRating depends on onCreateView having run first.
        ratingService = ZalretoApplication.getInstance().component().apiService();
        // Back presses go to DialogueKeyListener, which calls dismiss, so they reach onDismiss
        // just like an outside touch.
        getDialog().setOnKeyListener(DialogueKeyListener.create(this));
        // Both tracking calls read ratingData and deeplink, so they must come after those are set
        // above.
        trackScreenView();
        trackDialogueShown();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so coming back to the fragment sets the meter to the end
        // value again.
        if (isCashbackDialogue()) {
            try {
                // For example, an endCashback of 15000 is shown as 9999, while 500 is shown as
                // 500.
                if (ratingData.data.dialogueCashback.endCashback > maxValue)
                    flipmeter.setValue(maxValue, true);
                else
                    flipmeter.setValue(ratingData.data.dialogueCashback.endCashback, true);
            } catch (Exception e) {
                // Any exception from the meter update is only logged and the dialog stays open.
                Logger.log("something went wrong while setting value in the flipmeter");
            }
        }
    }

    private void trackScreenView() {
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        // campaign_id takes the card id, Screen takes the type stored in the data rather than the
        // argument, and type carries the later-button text.
        event.putValue("campaign_id", Integer.valueOf(ratingData.data.cardId));
        event.putValue("Screen", ratingData.dialogueType);
        event.putValue("type", ratingData.data.laterText);
        AnalyticsTracker.trackEventWithData("Screen_PlayStoreDialogue", event);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // On submit, a non-empty deeplink is routed inside the app; otherwise the Play Store page
        // is opened. Either way a rated action is posted and the dialog is closed.
        if (viewId == AppResources.IdRes.btn_submit) {
            if (!TextUtils.isEmpty(deeplink)) {
                DeepLinkRouter.resolveUrlIntent(deeplink).performAction();
                actionTaken = true;
                trackEvent("referral", AppResources.StringRes.tz_referral_dialogue_submit_button_click, dialogueType);
            } else {
                // The app's own package name makes the store open this app's page.
                String appPackageName = ZalretoApplication.getInstanceContext().getPackageName();

                // The market scheme needs a store app to handle it. If no activity can,
                // ActivityNotFoundException switches to the web URL so a browser can open the page
                // instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
                // With overlay set, RatingOverPlayStore is started as a service alongside the
                // store page.
                if (ratingData.data.overlay) {
                    Intent intent = new Intent(ZalretoApplication.getInstanceContext(), RatingOverPlayStore.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startService(intent);
                }
                // Setting the flag before dismiss stops onDismiss from also posting a dismissed
                // action.
                actionTaken = true;
                trackEvent("rating", AppResources.StringRes.tz_ratings_play_store_rate_now, dialogueType);
            }
            // The screen sent is the data's own dialogueType. Because actionTaken is already true
            // on both branches, the dismiss that follows posts nothing more.
            postRating(ratingData.dialogueType, ratedAction, ratingData.data.cardId);
            dismiss();
        } else if (viewId == AppResources.IdRes.rate_later) {
            // With a deeplink, the later button leaves actionTaken false, so onDismiss tracks the
            // dismissal and posts a dismissed action. Without a deeplink the flag is set and
            // nothing is posted.
            if (!TextUtils.isEmpty(deeplink)) {
                trackEvent("referral", AppResources.StringRes.tz_referral_dialogue_cancel_button_click, dialogueType);
            } else {
                actionTaken = true;
                trackEvent("rating", AppResources.StringRes.tz_ratings_play_store_rate_later_already_rated, dialogueType);
            }
            dismiss();
        }
    }

    /**
     * Sends one click event made of a category, a description string resource and a screen name.
     */
    private void trackEvent(String eventCategory, int eventDesc, String screen) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory(eventCategory)
                .setEventDescFromResource(eventDesc)
                .setScreen(screen);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Reports the dialog as shown: under the referral category when a deeplink exists, and under
     * rating otherwise.
     */
    private void trackDialogueShown() {
        if (!TextUtils.isEmpty(deeplink)) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(
                    ZalretoApplication.getInstanceContext());
            builder.setEventCategory("referral")
                    .setEventDescFromResource(AppResources.StringRes.tz_referral_dialogue_shown)
                    .setScreen(dialogueType);
            ClickEvents.sendBasicClick(builder);
        } else {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(
                    ZalretoApplication.getInstanceContext());
            builder.setEventCategory("rating")
                    .setEventDescFromResource(AppResources.StringRes.tz_ratings_play_store_dialogue_shown)
                    .setScreen(dialogueType);
            ClickEvents.sendBasicClick(builder);
        }
    }

    /**
     * Sends the request on the io scheduler without waiting for it. The outcome is only logged and
     * never reaches the UI.
     */
    private void postRating(String screen, String action, int cardId) {

        RatingRequest ratingRequest = new RatingRequest();
        ratingRequest.action = action;
        ratingRequest.screen = screen;
        ratingRequest.cardId = cardId;

        // Subscribing and observing both happen on io, so these callbacks run off the main thread
        // and only log.
        ratingService.submitRating(ratingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        Logger.log("completed the life cycle subscription");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.log("on error of posting response");
                    }

                    @Override
                    public void onNext(Object o) {
                        Logger.log("successfully posted the response");
                    }
                });
    }


    /**
     * This runs for every kind of dismissal, including clicks, the back key and an outside touch.
     * Only dismissals that left actionTaken false are tracked and posted as dismissed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!actionTaken) {
            trackDialogueDismissed();
            // ratingData is null if onCreateView never ran, and the post is skipped in that case.
            if (ratingData != null)
                postRating(ratingData.dialogueType, dismissedAction, ratingData.data.cardId);
        }
    }

    /**
     * Uses the same split as trackDialogueShown: referral when a deeplink is set, rating
     * otherwise.
     */
    private void trackDialogueDismissed() {
        if (!TextUtils.isEmpty(deeplink)) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(
                    ZalretoApplication.getInstanceContext());
            builder.setEventCategory("referral")
                    .setEventDescFromResource(AppResources.StringRes.tz_referral_dialog_dissmissed)
                    .setScreen(dialogueType);
            ClickEvents.sendBasicClick(builder);
        } else {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(
                    ZalretoApplication.getInstanceContext());
            builder.setEventCategory("rating")
                    .setEventDescFromResource(AppResources.StringRes.tz_ratings_play_store_dialogue_dissmissed)
                    .setScreen(dialogueType);
            ClickEvents.sendBasicClick(builder);
        }
    }

    /**
     * equals is called on the constants, so a null dialogueType gives false rather than throwing.
     */
    public boolean isCashbackDialogue() {
        return cashbackType.equals(dialogueType) || referralCashbackType.equals(dialogueType) || cabCashbackType.equals(dialogueType);
    }
}
