/*
 * Shows a bottom-anchored dialog that loads the child preferences of one FeedPreference and saves
 * each one the user picks. newInstance parcels the preference into the arguments and onCreate
 * unwraps it. onCreateView then wires the views, starts the first fetch and subscribes to the
 * selection subject that the list adapter pushes into. Fetch, selection and save subscriptions
 * share one CompositeSubscription that onDestroyView cancels, and the three show methods switch
 * between the loader, error and list states.
 */
package com.valvaro.cricket.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.cricket.CricketApplication;
import com.valvaro.cricket.R;
import com.valvaro.cricket.adapters.FeedPreferenceAdapter;
import com.valvaro.cricket.injection.CricketApi;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import modularity.core.FeedPreference;

import org.parceler.Parcels;

/**
 * A bottom dialog fragment for the cricket IPL FTUE, listing feed preferences to pick from.
 **/
public class CricketIPLFtueFragment extends BaseDialogFragment {

    /**
     * Keys of the single map that saveSelection builds for each picked preference.
     */
    public static final String ID_KEY = "id";
    public static final String STATE_KEY = "state";
    public static final String CATEGORY_KEY = "category";

    /**
     * Arguments key written by newInstance and read back in onCreate; both sides must use this
     * constant.
     */
    private static final String feedPreferenceDataKey = "feed_preference_data_key";
    private static final String TAG = CricketIPLFtueFragment.class.getSimpleName();

    /**
     * Parent preference from the arguments; its parentId and id form the fetch request.
     */
    private FeedPreference feedPreference;
    private RecyclerView contentState;
    private ErrorView errorState;
    private View loaderState;
    private View ctaView;

    private FeedPreferenceAdapter adapter;
    /**
     * Holds the injected CricketApi, used both to fetch child preferences and to save a selection.
     */
    private CricketApi presenter;
    /**
     * Carries picks from the adapter to this fragment: fetchPreferences hands it to each new
     * adapter, and observeSelection turns every emitted preference into one save request.
     */
    private rx.subjects.PublishSubject<FeedPreference> selectionSubject;
    /**
     * Created in initViews, so it exists only after onCreateView; it collects the fetch, selection
     * and save subscriptions so onDestroyView can cancel them together.
     */
    private CompositeSubscription compositeSubscription;

    /**
     * Parceler wraps the preference so it can sit in the arguments bundle and be rebuilt when the
     * system recreates the fragment.
     */
    public static CricketIPLFtueFragment newInstance(FeedPreference feedPreference) {
        Bundle args = new Bundle();
        CricketIPLFtueFragment fragment = new CricketIPLFtueFragment();
        args.putParcelable(feedPreferenceDataKey,
                Parcels.wrap(feedPreference));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
        // Reads what newInstance stored; a fragment built without newInstance has no arguments,
        // and getArguments() returns null here.
        feedPreference = Parcels.unwrap(getArguments()
                .getParcelable(feedPreferenceDataKey));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_frag_ipl_ftue, container, false);
        // The dialog window is pinned to the bottom edge, and its enter and exit animation comes
        // from a style resource.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // initViews must run first, because reloadContent, observeSelection and bindRetryClick all
        // use the views, API, subject and composite subscription it assigns.
        initViews(view);
        reloadContent();
        observeSelection();
        bindRetryClick();
        return view;
    }

    /**
     * Retry on the error view runs the same loader-then-fetch cycle as the first load; clicks are
     * throttled by the shared helper.
     */
    private void bindRetryClick() {
        ViewObservables.throttledClicks(errorState.retryButton)
                .subscribe(aVoid -> reloadContent(),
                        CricketIPLFtueFragment::logError);
    }

    /**
     * Static and package-private so it can serve as a method-reference error handler.
     */
    static void logError(Throwable error) {
        Logger.error(TAG, error);
    }

    /**
     * Every preference emitted by the adapter ends up in saveSelection on the main thread; errors
     * are only logged.
     */
    private void observeSelection() {
        compositeSubscription.add(selectionSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<FeedPreference>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        Logger.error(TAG, error);
                    }

                    @Override
                    public void onNext(FeedPreference preference) {
                        saveSelection(preference);
                    }
                }));
    }

    /**
     * Gets the API from the application component, sets the toolbar title and close icon, finds
     * the state views and the call-to-action, and creates the selection subject.
     */
    private void initViews(View view) {
        presenter = CricketApplication.getInstance().component().cricketApi();
        compositeSubscription = new CompositeSubscription();
        setupToolbar((Toolbar) view.findViewById(R.id.toolbar_fragment),
                getString(R.string.tz_ipl_ftue_title),
                R.drawable.tz_shopping_wizard_close);
        contentState = (RecyclerView) view.findViewById(R.id.content_state);
        errorState = (ErrorView) view.findViewById(R.id.error_state);
        loaderState = view.findViewById(R.id.loader_state);
        ctaView = view.findViewById(R.id.cta);
        selectionSubject = rx.subjects.PublishSubject.create();
        // Tapping the call-to-action closes the dialog and records a "done" click event.
        ViewObservables.throttledClicks(ctaView)
                .subscribe(aVoid -> {
                    getDialog().dismiss();
                    trackAction(String.valueOf("done"));
                });
    }

    /**
     * The loader is shown before the request starts, so a retry hides the error view at once.
     */
    final void reloadContent() {
        showLoading();
        fetchPreferences();
    }

    /**
     * Requests the children of feedPreference on an IO thread and handles the answer on the main
     * thread.
     */
    private void fetchPreferences() {
        compositeSubscription.add(presenter
                .fetchChildPreferences(feedPreference.parentId, feedPreference.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<FeedPreference[]>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        Logger.error(TAG, error);
                        showError();
                        // A network IOException sets error type 1, and any other failure sets type
                        // 0; showError runs first, and the type is set afterwards.
                        if (error instanceof IOException) {
                            errorState.setErrorType(1);
                        } else {
                            errorState.setErrorType(0);
                        }
                    }

                    @Override
                    public void onNext(FeedPreference[] feedPreferences) {
                        // A null or empty answer shows the error state without setting an error
                        // type, so the error view keeps whatever type it last had.
                        if(feedPreferences == null || feedPreferences.length == 0) {
                            showError();
                        } else {
                            showContent();
                            // A new adapter is built for every successful answer, so a retry
                            // replaces the rows instead of adding to them.
                            adapter = new FeedPreferenceAdapter(getActivity(),
                                    Arrays.asList(feedPreferences),
                                    selectionSubject);
                            contentState.setAdapter(adapter);
                            contentState.setLayoutManager(new LinearLayoutManager(getActivity()));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * Each show method hides the other states; the call-to-action is visible only next to the
     * list.
     */
    void showLoading() {
        ViewUtils.hide(new View[]{contentState, errorState, ctaView});
        ViewUtils.show(new View[]{loaderState});
    }

    void showError() {
        ViewUtils.hide(new View[]{contentState, loaderState, ctaView});
        ViewUtils.show(new View[]{errorState});
    }

    void showContent() {
        ViewUtils.hide(new View[]{errorState, loaderState});
        ViewUtils.show(new View[]{contentState, ctaView});
    }

    /**
     * Sends one save request with a single-element list. Picking preference id 7 sends a list
     * holding one map with id 7 and that preference's state and categoryId. A successful result is
     * ignored, and a failure is only logged.
     */
    private void saveSelection(FeedPreference feedPreference) {
        HashMap values = new HashMap<>();
        values.put(ID_KEY, feedPreference.id);
        values.put(STATE_KEY, feedPreference.state);
        values.put(CATEGORY_KEY, feedPreference.categoryId);
        compositeSubscription.add(presenter
                .savePreferences(Arrays.asList(new HashMap[]{values}))
                .compose(NetworkModule.networkTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        Logger.error(TAG, error);
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every subscription held in the composite when the view goes, so late responses
        // no longer reach released views.
        NetworkModule.unsubscribe(compositeSubscription);
    }

    /**
     * Builds a click event with category "cricket", an action from a string resource and the given
     * word as label, then sends it.
     */
    private void trackAction(String action) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(
                ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("cricket")
                .setAction(R.string.tz_cricket_ipl_ftue_screen_action)
                .setLabel(action);
        ClickEvents.send(eventBuilder);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any dismissal of the dialog, including the toolbar close, records a "back" click event.
        trackAction(String.valueOf("back"));
    }
}
