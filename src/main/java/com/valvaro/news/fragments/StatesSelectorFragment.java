/*
 * Bottom-anchored dialog where the user picks state editions as selectable chips. setupViews loads
 * the states from NewsService into a StateChipManager. The CTA button is enabled only while at
 * least one chip is selected. Pressing it sends the selected ids through updateState and dismisses
 * the dialog on success. Analytics events in the "news" category record the dialog being shown,
 * saved and dismissed. Request subscriptions share one CompositeSubscription, created in onCreate
 * and disposed in onDestroyView.
 */
package com.valvaro.news.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.flowviewlayout.FlowLayout;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.R;
import com.valvaro.news.di.NewsService;
import com.valvaro.news.model.State;
import com.valvaro.news.view.chips.ChipStyle;
import com.valvaro.news.view.chips.StateChipManager;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class StatesSelectorFragment extends BaseDialogFragment {
    private static final String TAG = "StatesSelectorFragment";
    private FlowLayout flowLayout;
    JhampakView loader;
    Button ctaButton;
    private NewsService stateService;
    private CompositeSubscription subscriptions;
    StateChipManager stateChips;

    /**
     * The arguments bundle is empty; nothing in this class reads it.
     */
    public static StatesSelectorFragment newInstance() {
        StatesSelectorFragment statesSelectorFragment = new StatesSelectorFragment();
        Bundle args = new Bundle();
        statesSelectorFragment.setArguments(args);
        return statesSelectorFragment;
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before setupViews adds the state request to it.
        subscriptions = new CompositeSubscription();
        int themeId = ZalretoApplication.getInstance().getThemeId();
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NO_TITLE, themeId);
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_frag_state_selector, container, false);
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_fragment);
        toolbar.setVisibility(View.VISIBLE);
        setupToolbar3(toolbar, getString(R.string.tz_state_editions), R.drawable.tz_shopping_wizard_close);
        // getDialog() must be non-null here, so the fragment has to be shown as a dialog. It is
        // pinned to the bottom of the window with the DialogAnimation style.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        setupViews(rootView);
        return rootView;
    }

    private void setupViews(View rootView) {
        stateService = NewsApplication.getInstance().component().newsService();
        TextView selectStateText = (TextView) rootView.findViewById(R.id.tv_preferred_state);
        selectStateText.setVisibility(View.GONE);
        loader = (JhampakView) rootView.findViewById(R.id.loader_state);
        loader.setVisibility(View.VISIBLE);
        ctaButton = (Button) rootView.findViewById(R.id.cta);
        // The button stays disabled until states are loaded and at least one is selected.
        ctaButton.setEnabled(false);
        flowLayout = (FlowLayout) rootView.findViewById(R.id.states_flow_layout);
        ChipStyle chipStyle = new ChipStyle()
                .typeface(getResources().getString(R.string.tz_typeface_regular))
                .strokeWidth(0.5f)
                .selectedStrokeWidth(1f)
                .selectedBackgroundColor(getResources().getColor(R.color.states_chip))
                .selectedTextColor(getResources().getColor(R.color.white))
                .unselectedBackgroundColor(getResources().getColor(R.color.white))
                .unselectedTextColor(getResources().getColor(R.color.text_black))
                .selectedStrokeColor(getResources().getColor(R.color.states_chip))
                .unselectedStrokeColor(getResources().getColor(R.color.text_black));
        stateChips = new StateChipManager(getActivity(), flowLayout, chipStyle);
        // On success the loader hides, a show event is logged and the chips are filled. The button
        // is enabled at once if any chip comes back already selected. On failure the loader hides
        // and the error is logged. The button then stays disabled and there is no retry.
        Subscription getStates = ObservableSchedulers.applyMainThreadSchedulers(stateService.getNewsState())
                .subscribe(state -> {
                    loader.setVisibility(View.GONE);
                    logAction(R.string.tz_news_state_onboarding_show, getString(R.string.tz_overflow));
                    stateChips.setStates(state.getData());
                    for (State.StateData data : state.getData()) {
                        stateChips.addState(data);
                    }
                    if (stateChips.getSelectedCount() != 0) {
                        ctaButton.setEnabled(true);
                    }
                }, e -> {
                    loader.setVisibility(View.GONE);
                    Logger.logTaggedException(TAG, e);
                });
        subscriptions.add(getStates);
        ctaButton.setOnClickListener(view -> saveStates(stateChips.getSelectedIds()));
        // Keeps the button enabled exactly when the selection count is non-zero.
        stateChips.setOnSelectionChangedListener(() -> {
            if (stateChips.getSelectedCount() == 0) {
                ctaButton.setEnabled(false);
            } else {
                ctaButton.setEnabled(true);
            }
        });
    }

    /**
     * On success the selected names are logged before dismiss(). dismiss() then reaches onDismiss,
     * which sends its cancel event as well. On failure a toast is shown and the dialog stays open,
     * so the button can be pressed again.
     */
    private void saveStates(List<Integer> statesIds) {
        Subscription updateSubscription = ObservableSchedulers.applyMainThreadSchedulers(stateService.updateState(statesIds))
                .subscribe(result -> {
                    String selectedStates = stateChips.getSelectedNames();
                    logActionWithState(R.string.tz_news_state_onboarding_action, getString(R.string.tz_select), selectedStates);
                    dismiss();
                }, e -> {
                    Logger.logTaggedException(TAG, e);
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_err_occurred));
                });
        subscriptions.add(updateSubscription);
    }

    /**
     * Sends a "news" event with the given action and desc as its value, and no label.
     */
    final void logAction(@android.support.annotation.AnyRes int resId, String desc) {
        ClickEvents.EventBuilder eb =
                new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eb
                .setCategory("news")
                .setAction(resId)
                .setValue(desc);
        ClickEvents.sendBasicClick(eb);
    }

    /**
     * Like logAction, but desc becomes the label and the state names become the value.
     */
    private void logActionWithState(@android.support.annotation.AnyRes int resId, String desc, String state) {
        ClickEvents.EventBuilder eb =
                new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eb
                .setCategory("news")
                .setAction(resId)
                .setLabel(desc)
                .setValue(state);
        ClickEvents.sendBasicClick(eb);
    }

    private void setupToolbar3(Toolbar toolbar, String labelText, @android.support.annotation.DrawableRes int drawableRes) {
        toolbar.setTitle(labelText);
        toolbar.setNavigationIcon(drawableRes);
        // Closing through the navigation icon also ends in onDismiss and its cancel event.
        toolbar.setNavigationOnClickListener(view -> getDialog().dismiss());
        AppUtils.applyToolbarTypeface(toolbar, ZalretoApplication.regularTypeface);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops pending state or update requests from calling back into the view
        // once it is gone.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The cancel event is logged with an empty state before the superclass handles the
        // dismissal.
        logActionWithState(R.string.tz_news_state_onboarding_action, getString(R.string.tz_cancel), "");
        super.onDismiss(dialog);
    }
}
