/*
 * Shows an FTUE dialog built from a NonSubscribedDataModel.Ftue, which newInstance passes in the
 * arguments under "ftue_data". onCreateView unwraps the model and binds the images, texts, content
 * list and three click targets. Each click handler dismisses the dialog. The CTA and close icon
 * also set actionTaken and send analytics event 31 with their own label. Any other dismissal
 * leaves actionTaken false, so handleDismiss sends "anywhere_on_screen" instead. Once the view
 * exists, "is_ftue_shown" is stored as true, and onDestroy disposes the click subscriptions.
 */
package com.valvaro.subscription.states.non_subscribed.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.subscription.R;
import com.valvaro.subscription.di.components.SubscriptionCenterComponent;
import com.valvaro.subscription.models.NonSubscribedDataModel;
import com.valvaro.subscription.states.non_subscribed.adapter.ContentAdapter;

import org.parceler.Parcels;

import javax.inject.Inject;

public class FtueFragment extends BaseDialogFragment {

    private NonSubscribedDataModel.Ftue ftue;
    // Set when the dialog is closed via the CTA or the close icon, so the dismiss listener skips its event
    boolean actionTaken = false;
    /**
     * Holds the three click subscriptions made in bindButtons until onDestroy disposes them.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    @Inject
    EventSender analytics;

    public FtueFragment() {
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        // Injection runs in the constructor, so analytics is set before any dismissal can reach
        // handleDismiss.
        ZalretoApplication.getInstance().injector.get(SubscriptionCenterComponent.class).inject(this);
    }

    public static FtueFragment newInstance(NonSubscribedDataModel.Ftue ftue) {
        Bundle args = new Bundle();
        // The model is wrapped with Parceler into the arguments, so it can be restored from the
        // same "ftue_data" key when the fragment is recreated.
        args.putParcelable("ftue_data", Parcels.wrap(NonSubscribedDataModel.Ftue.class, ftue));
        FtueFragment fragment = new FtueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // requestFeature must run before any content is added to the window, which is why it comes
        // ahead of inflation; it removes the dialog's title bar.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // ftue must be set before bindViews, because both bind methods read it.
        ftue = (NonSubscribedDataModel.Ftue) Parcels.unwrap(getArguments().getParcelable("ftue_data"));
        View dialogView = inflater.inflate(R.layout.tz_layout_ftue_dialog, container, false);
        bindViews(dialogView);
        return dialogView;
    }


    private void bindViews(View dialogView) {
        bindButtons(dialogView);
        bindContent(dialogView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizes the window to full width and content height, centered. The null checks skip this
        // when the fragment has no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        handleDismiss(this, dialog);
    }

    /**
     * Called on every dismissal. It sends event 31 only when no button set actionTaken, so each
     * dismissal reports one label, not two.
     */
    static void handleDismiss(FtueFragment fragment, DialogInterface dialog) {
        if (!fragment.actionTaken) {
            fragment.analytics.send(31, "anywhere_on_screen");
        }
    }

    private void bindContent(View dialogView) {

        ImageView valvaroGold = (ImageView) dialogView.findViewById(R.id.tz_ftue_valvaro_gold_imageview);
        // Every image URL here follows the same pattern, base plus "_" plus the density bucket
        // plus ".png", with 0 as the placeholder argument.
        ViewUtils.loadImageSafely(getContext(), valvaroGold, ftue.iconUrl + "_" + AppUtils.getDensityBucket(getContext()) + ".png", 0);

        ImageView separator = (ImageView) dialogView.findViewById(R.id.tz_ftue_separator_line_diamond);
        ViewUtils.loadImageSafely(getContext(), separator, ftue.borderIconUrl + "_" + AppUtils.getDensityBucket(getContext()) + ".png", 0);

        TextView title = (TextView) dialogView.findViewById(R.id.tz_ftue_title);
        ViewUtils.setTextOrVisibility(title, ftue.title, View.GONE);

        TextView subtitle = (TextView) dialogView.findViewById(R.id.tz_ftue_subtitle);
        ViewUtils.setTextOrVisibility(subtitle, ftue.subtitle, View.GONE);

        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.tz_ftue_gold_benefits_recycler);
        ContentAdapter adapter = new ContentAdapter(ftue.content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Freezing the layout stops the list from scrolling or re-laying out, so the rows act as
        // static content.
        recyclerView.setLayoutFrozen(true);
    }

    private void bindButtons(View dialogView) {

        View dialogContent = dialogView.findViewById(R.id.tz_ftue_dialog_content);
        // A tap on the content area goes to FtueLandingBelowAction. These subscriptions have no
        // error action.
        subscriptions.add(ViewObservables.throttledClicks(dialogContent)
                .subscribe(FtueLandingBelowAction.create(this)));

        Button knowMore = (Button) dialogView.findViewById(R.id.tz_ftue_know_how_cta);
        ViewUtils.setText(knowMore, ftue.cta.ctaText);
        subscriptions.add(ViewObservables.throttledClicks(knowMore)
                .subscribe(FtueViewBenefitsAction.create(this)));

        ImageView close = (ImageView) dialogView.findViewById(R.id.tz_ftue_close_icon_imageview);
        ViewUtils.loadImageSafely(getContext(), close, ftue.closeIconUrl + "_" + AppUtils.getDensityBucket(getContext()) + ".png", 0);
        subscriptions.add(ViewObservables.throttledClicks(close)
                .subscribe(FtueBenefitPageAction.create(this)));
    }

    /**
     * Leaves actionTaken false, so the dismiss listener reports this close as
     * "anywhere_on_screen".
     */
    static void handleContentClick(FtueFragment fragment, Void aVoid) {
        fragment.dismiss();
        fragment.actionTaken = false;
    }

    /**
     * actionTaken must be true by the time onDismiss runs; otherwise a second,
     * "anywhere_on_screen" event would follow the "CTA" event.
     */
    static void handleCtaClick(FtueFragment fragment, Void aVoid) {
        fragment.dismiss();
        fragment.actionTaken = true;
        fragment.analytics.send(31, "CTA");
    }

    /**
     * Same pattern as the CTA: the flag stops the dismiss listener's event, and "cross" is sent
     * here.
     */
    static void handleCloseClick(FtueFragment fragment, Void aVoid) {
        fragment.dismiss();
        fragment.actionTaken = true;
        fragment.analytics.send(31, "cross");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.disposeSubscription(subscriptions);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Records that the FTUE has been shown once its view exists, even if the user never
        // interacts with it.
        PreferenceStore.getInstance().putBoolean("is_ftue_shown", true);
    }
}
