/*
 * Shows a full-screen dialog that lists countries and reports the tapped one to the hosting
 * activity. When the activity is created, it first reads a JSON copy of the country data from the
 * preference store. If that yields nothing, it calls the network API. A successful response is
 * written back as JSON. A failure or null response falls back to the data from AppUtils, or shows
 * an error view with retry. Every Rx subscription goes into one CompositeSubscription created in
 * onCreateView and disposed in onDestroyView, so onCreateView must run before any fetch or display
 * call.
 */
package com.valvaro.onboarding.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.data.CountryCodeData;
import com.zalreto.data.CountryCodeData.Country;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.onboarding.R;

import java.util.ArrayList;
import java.util.List;

public class CountryListFragment extends BaseDialogFragment {

    private static final String TAG = CountryListFragment.class.getName();
    /**
     * Preference key holding the whole CountryCodeData as Gson JSON; onCountriesLoaded writes it
     * and readSavedCountries reads it, so both depend on this one key.
     */
    public static String COUNTRY_CODE_DATA_KEY = "country_code_data";
    private rx.subscriptions.CompositeSubscription subscriptions;
    public long sentinelId = -1702967296;
    private RecyclerView recyclerView;
    ErrorView errorView;
    /**
     * List handed to the adapter. A network success replaces it, the cache fallback appends to it,
     * and readSavedCountries can set it to null.
     */
    List<Country> countries = new ArrayList<>();
    private com.valvaro.onboarding.adapters.CountryListAdapter adapter;
    /**
     * Set in onAttach from the host context; showCountries calls it with no null check, so the
     * host must implement the interface.
     */
    CountrySelectedListener listener;
    private JhampakView progressBar;
    private Toolbar toolbar;
    private MobileAppApi countryService;

    public static CountryListFragment newInstance() {
        CountryListFragment f = new CountryListFragment();
        return f;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tz_country_code_layout, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        errorView = (ErrorView) view.findViewById(R.id.error_view);
        progressBar = (JhampakView) view.findViewById(R.id.progressBar1);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        toolbar.setTitle(getString(R.string.tz_select_country));
        toolbar.setNavigationIcon(R.drawable.tz_close_white_icon);
        // fetchCountries uses this service, so a fetch can only start after onCreateView has run.
        countryService = ZalretoApplication.getInstance().component().mobileAppApi();
        // A fresh composite for each created view; onDestroyView disposes it together with the
        // toolbar click stream added below.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Retry re-runs the full network fetch, not just the cache read.
        errorView.setOnRetryListener(v -> fetchCountries());
        subscriptions.add(
                com.jakewharton.rxbinding.support.v7.widget.RxToolbar.navigationClicks(toolbar)
                        .subscribe(v -> dismiss()));
        return view;
    }

    final void fetchCountries() {
        showProgress();
        // Any error from the request, not just a null body, goes to the cache fallback; progress
        // is hidden on both the success and error paths.
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(countryService.getCountryCodes())
                .subscribe(data -> onCountriesLoaded(data),
                        e -> {
                            loadCachedCountries();
                            hideProgress();
                        }));
    }

    private void onCountriesLoaded(CountryCodeData data) {
        if (data != null) {
            errorView.setVisibility(View.GONE);
            // Re-serialising the response lets readSavedCountries restore the list on the next
            // open without a request.
            String json = GsonProvider.getInstance().getGson().toJson(data);
            PreferenceStore.getInstance().putString(COUNTRY_CODE_DATA_KEY, json);
            countries = data.countriesList;
            showCountries();
        } else {
            loadCachedCountries();
        }
        hideProgress();
    }

    final void loadCachedCountries() {
        CountryCodeData data = AppUtils.getCountryCodeData();
        // An empty list counts as missing data, so it shows the error view instead of an empty
        // list.
        if (data != null && !StringUtils.isEmptyList(data.countriesList)) {
            if (countries == null) {
                countries = new ArrayList<>();
            }
            // Appends to whatever countries already holds, creating the list first if
            // readSavedCountries left it null.
            countries.addAll(data.countriesList);
            showCountries();
        } else {
            errorView.setVisibility(View.VISIBLE);
        }

    }

    final void showCountries() {
        // Each call builds a new adapter and adds another click subscription to the composite.
        adapter = new com.valvaro.onboarding.adapters.CountryListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setCountries(countries);
        recyclerView.setVisibility(View.VISIBLE);
        // Clicks are observed on the main thread so the listener call and dismiss run there;
        // errors in the stream are only logged.
        subscriptions.add(
                adapter.countryClicks.subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(country -> {
                                    listener.onCountrySelected(country);
                                    dismiss();
                                },
                                e -> logError(e)));
    }

    static void logError(Throwable e) {
        Logger.log(TAG, e.getLocalizedMessage());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement CountrySelectedListener; a failed cast is rethrown
            // with a message naming the host.
            listener = (CountrySelectedListener) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(
                    getContext().toString() + " must implement CountryCodeSelectionFragment");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No-title dialog style, using the application's theme id.
        setStyle(BaseDialogFragment.STYLE_NO_TITLE,
                ZalretoApplication.getInstance().getThemeId());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent background plus match-parent width and height make the dialog fill the
        // screen.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // Example: saved JSON with a non-empty countriesList is shown at once with no request; a
        // missing key returns null and triggers fetchCountries.
        countries = readSavedCountries();
        if (StringUtils.isEmptyList(countries)) {
            fetchCountries();
        } else {
            showCountries();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private List<Country> readSavedCountries() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        // The empty default stands for a missing key, so parsing is skipped and null is returned.
        String countries = preferenceStore.getString(COUNTRY_CODE_DATA_KEY, "");
        if (!TextUtils.isEmpty(countries)) {
            // If the JSON has no countriesList, null is returned and the caller treats it as
            // empty.
            CountryCodeData data = GsonProvider.getInstance().getGson().fromJson(countries, CountryCodeData.class);
            return data.countriesList;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes everything held, including an in-flight country request and the click
        // streams.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Receives the tapped Country just before the dialog dismisses itself.
     */
    public interface CountrySelectedListener {

        void onCountrySelected(Country country);
    }
}
