/*
 * Shows a full-screen dialog where the user picks cuisines from a list passed in the arguments,
 * edits copies of those items, narrows them by name prefix and hands the edited list to the
 * callback given at creation. bindViews unwraps the original list, copies every item, and gives
 * the copies to the adapter; adapter toggle events flip the selected flag on matching copies. The
 * done and clear-all buttons are shown or hidden by comparing the copies with the untouched
 * original list. Search text only changes which copies the adapter shows, never their flags.
 * Button click subscriptions live in a set created in onCreateView and released in onDestroyView.
 */
package com.zalreto.activity.food.fragments;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.food.adapters.CuisineAdapter;
import com.zalreto.activity.food.interfaces.FoodFilterCallback;
import com.zalreto.activity.food.data.FoodFilter;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.view.TextView;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FoodRestaurantFilterCuisineFragment extends BaseDialogFragment {

    /**
     * Key under which newInstance stores the Parceler-wrapped cuisine list and bindViews reads it
     * back.
     */
    public static final String CUISINE_FILTER_KEY = "cuisine_filter_key";
    private RecyclerView recyclerView;
    private CuisineAdapter adapter;
    /**
     * Original list from the arguments; this class never edits it, so it stays the baseline that
     * the edited copies are compared against.
     */
    private List<FoodFilter.FilterCollectionData.CuisineItem> cuisines;
    /**
     * Copies of the original items; toggles edit these, and saveAndDismiss sends this list to the
     * callback.
     */
    private List<FoodFilter.FilterCollectionData.CuisineItem> selectedCuisines;
    private Button doneButton;
    private EditText searchEditText;
    private TextView clearAllButton;
    private Toolbar toolbar;
    private View mainContent, noResultsParent;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private FoodFilterCallback callback;

    /**
     * The list goes into the arguments bundle, but the callback is written straight to the field,
     * so it is not part of the saved arguments.
     */
    public static FoodRestaurantFilterCuisineFragment newInstance(final List<FoodFilter.FilterCollectionData.CuisineItem> list, FoodFilterCallback callback) {
        final Bundle args = new Bundle();
        args.putParcelable(CUISINE_FILTER_KEY, Parcels.wrap(list));
        FoodRestaurantFilterCuisineFragment fragment = new FoodRestaurantFilterCuisineFragment();
        fragment.callback=callback;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.food_listing_filter_cuisine_fragment, container, false);
        // Must exist before bindViews runs, because bindViews adds the button click subscriptions
        // to it.
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        bindViews(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the done and clear-all click subscriptions together with the view.
        NetworkUtils.unsubscribe(this.subscriptions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog title bar; the toolbar set up in bindViews acts as the
        // header instead.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    private void bindViews(View v) {
        toolbar = (Toolbar) v.findViewById(R.id.toolbar_main);
        // setupToolbar reads the toolbar field, so it has to run after the findViewById above.
        setupToolbar(R.drawable.back);
        recyclerView = (RecyclerView) v.findViewById(R.id.cuisine_rv);
        doneButton = (Button) v.findViewById(R.id.cuisine_done_button);
        clearAllButton = (TextView) v.findViewById(R.id.clear_all_button);
        searchEditText = (EditText) v.findViewById(R.id.cuisine_search_edittext);
        mainContent = v.findViewById(R.id.food_cuisine_main_content);
        noResultsParent = v.findViewById(R.id.food_noresults_parent);
        // Starts with the list shown and the no-results view hidden.
        ViewUtils.setContentVisibility(mainContent, true, noResultsParent);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // selectedCuisines is only assigned further down in this method, so this check
                // ignores any text change that arrives before that.
                if (selectedCuisines != null) {
                    // The filtered list holds the same copy objects, so a toggle made while
                    // filtered still edits the list sent on done. For example, "IT" becomes "it"
                    // and matches "Italian" but not "Thai".
                    List<FoodFilter.FilterCollectionData.CuisineItem> filtered = filterCuisines(selectedCuisines, s.toString());
                    adapter.setItems(filtered);
                    // An empty filtered result swaps the list for the no-results view.
                    ViewUtils.setContentVisibility(mainContent, !CollectionUtils.isEmpty(filtered), noResultsParent);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cuisines = Parcels.unwrap(getArguments().getParcelable(CUISINE_FILTER_KEY));
        // Edit copies so changes can be compared with the original list
        selectedCuisines = new ArrayList<>();
        // An empty argument list gives an empty selection and an empty adapter.
        for (FoodFilter.FilterCollectionData.CuisineItem cuisineItem : cuisines) {
            selectedCuisines.add(cuisineItem.copy());
        }

        adapter = new CuisineAdapter(selectedCuisines, getActivity());
        adapter.setItems(selectedCuisines);
        // Toggle events reach onItemToggled, which updates the copies and both action buttons.
        adapter.toggleEvents()
                .d(rx.schedulers.Schedulers.io())
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .i(this::onItemToggled);
        // Selection events reach onCuisinesChanged, which only updates the done button.
        adapter.selectionEvents()
                .i(this::onCuisinesChanged);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subscriptions.add(RxViews.clicks(doneButton)
                .subscribe(this::onDoneClick));
        subscriptions.add(RxViews.clicks(clearAllButton)
                .subscribe(this::onClearAllClick));
    }

    /**
     * The Boolean half is the new selected state; the String half is the cuisine key to match.
     */
    private void onItemToggled(Pair<Boolean, String> actions) {
        setItemSelected(actions.a, actions.b);
    }

    final void onCuisinesChanged(List<FoodFilter.FilterCollectionData.CuisineItem> selectedCuisines) {
        toggleDoneButton(selectedCuisines);
    }

    private void onDoneClick(Void doneClick) {
        saveAndDismiss();
    }

    private void onClearAllClick(Void clearClick) {
        clearAll();
    }

    protected void setupToolbar(@DrawableRes int navigationIcon) {
        toolbar.setTitle(getString(R.string.food_cuisines));
        toolbar.setNavigationIcon(navigationIcon);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        AppUtils.styleToolbar(toolbar, ZalretoApplication.toolbarColor);
    }

    private void onNavigationClick(View v) {
        // Closes the dialog without sending anything to the callback.
        getDialog().dismiss();
    }


    /**
     * The callback passed to newInstance must be set; it is not kept in the arguments, so a
     * fragment recreated by the system has a null callback and delivers no selection.
     */
    private void saveAndDismiss() {
        // The whole copy list is passed on, unselected items included, each carrying its own
        // selected flag.
        if (callback != null) {
            callback.getSelectionSubject()
                    .a(this.selectedCuisines);
        }
        // The event is tracked before the dismiss, while getActivity still returns the host.
        trackDoneEvent();
        getDialog().dismiss();
    }

    private void trackDoneEvent() {
        if (AppUtils.isAnalyticsEnabled()) {
            AnalyticsEventBuilder builder = new AnalyticsEventBuilder(getActivity());
            builder.setCategory("food")
                    .setScreen("food_landing_filters_screen")
                    .setAction("done")
                    .setLabelResId(R.string.food_filter_cuisine);
            Analytics.track(builder);
        }
    }

    private void updateSelection(List<FoodFilter.FilterCollectionData.CuisineItem> selectedCuisines) {
        this.selectedCuisines = selectedCuisines;
        // Both action buttons appear as soon as the copies differ from the original list, as
        // judged by the items' equals, and hide again once every change is undone.
        setActionsVisible(!this.cuisines.equals(this.selectedCuisines));
    }

    private void setItemSelected(boolean selected, String cuisine) {
        // Keys match ignoring case, and every matching item is changed, so duplicate keys all get
        // the same state. For example, (true, "thai") selects an item keyed "Thai".
        for (FoodFilter.FilterCollectionData.CuisineItem item : selectedCuisines) {
            if (item.key.equalsIgnoreCase(cuisine)) {
                item.selected = selected;
            }
        }
        updateSelection(selectedCuisines);
    }

    private void toggleDoneButton(List<FoodFilter.FilterCollectionData.CuisineItem> cuisines) {
        // Unlike setActionsVisible, this compares against the original list but leaves the
        // clear-all button untouched.
        if (!cuisines.equals(this.cuisines)) {
            doneButton.setVisibility(View.VISIBLE);
        } else {
            doneButton.setVisibility(View.GONE);
        }
    }

    private void setActionsVisible(boolean visible) {
        if (visible) {
            doneButton.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.VISIBLE);
        } else {
            doneButton.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.GONE);
        }
    }

    /**
     * Prefix match ignoring case, using the default locale for lowercasing; an empty query keeps
     * every item because every string starts with "".
     */
    private List<FoodFilter.FilterCollectionData.CuisineItem> filterCuisines(List<FoodFilter.FilterCollectionData.CuisineItem> selectedCuisines, String query) {
        query = query.toLowerCase();
        List<FoodFilter.FilterCollectionData.CuisineItem> result = new ArrayList<>();
        for (FoodFilter.FilterCollectionData.CuisineItem item : selectedCuisines) {
            if (item.name.toLowerCase().startsWith(query)) {
                result.add(item);
            }
        }
        return result;
    }

    private void clearAll() {
        // Only clear-all is hidden here; the done button is left as it is.
        clearAllButton.setVisibility(View.GONE);
        adapter.clearSelection();
        if (AppUtils.isAnalyticsEnabled()) {
            AnalyticsEventBuilder builder = new AnalyticsEventBuilder(getActivity());
            builder.setCategory("food")
                    .setScreen("food_landing_filters_screen")
                    .setAction(getString(R.string.food_clearall))
                    .setLabelResId(R.string.food_filter_cuisine);
            Analytics.track(builder);
        }
    }

}
