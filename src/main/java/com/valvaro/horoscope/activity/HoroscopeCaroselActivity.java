package com.valvaro.horoscope.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.horoscope.HoroscopeApplication;
import com.valvaro.horoscope.R;
import com.valvaro.horoscope.adapter.HoroscopePagerAdapter;
import com.valvaro.horoscope.data.Language;
import com.valvaro.horoscope.network.HoroscopeApi;

import java.util.HashMap;
import java.util.Map;

import modularity.core.SunSign;
import rx.subscriptions.CompositeSubscription;

/**
 * The horoscope screen: one page per sun sign, with the signs as tabs. The signs come from the
 * "category_list" of the "data" bundle (as the feed opens it) or are loaded; the page of the
 * sign whose id is the "id" extra, else the default sign, opens first. The language button lets
 * the user pick the horoscope language, after which the pages reload.
 */
public class HoroscopeCaroselActivity extends AppBaseActivity {

    private static final String TAG = HoroscopeCaroselActivity.class.getSimpleName();

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ViewPager pager;
    private TabLayout tabs;
    private View progress;
    private View errorView;
    private HoroscopePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_horoscope_carousel);
        pager = (ViewPager) findViewById(R.id.horoscope_pager);
        tabs = (TabLayout) findViewById(R.id.horoscope_tabs);
        progress = findViewById(R.id.horoscope_progress);
        errorView = findViewById(R.id.horoscope_error);
        findViewById(R.id.horoscope_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.horoscope_language).setOnClickListener(v -> loadLanguages());
        errorView.setOnClickListener(v -> loadSigns());

        SunSign[] signs = null;
        Bundle data = getIntent().getBundleExtra("data");
        if (data != null) {
            Parcelable[] parcels = data.getParcelableArray("category_list");
            if (parcels != null) {
                signs = AppUtils.unparcelArray(SunSign.class, parcels);
            }
        }
        if (signs != null && signs.length > 0) {
            showSigns(signs);
        } else {
            loadSigns();
        }
    }

    private HoroscopeApi api() {
        return HoroscopeApplication.getInstance().component().getHoroscopeApi();
    }

    private void loadSigns() {
        progress.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(api().getCategories())
                .subscribe(this::showSigns, throwable -> {
                    Logger.log(TAG, "signs not loaded: " + throwable);
                    progress.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                }));
    }

    private void showSigns(SunSign[] signs) {
        progress.setVisibility(View.GONE);
        if (signs == null || signs.length == 0) {
            errorView.setVisibility(View.VISIBLE);
            return;
        }
        pagerAdapter = new HoroscopePagerAdapter(getSupportFragmentManager(), signs);
        pager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(pager);
        pager.setCurrentItem(firstPage(signs), false);
    }

    private int firstPage(SunSign[] signs) {
        String id = getIntent().getStringExtra("id");
        for (int i = 0; i < signs.length; i++) {
            if (!TextUtils.isEmpty(id) && id.equals(String.valueOf(signs[i].id))) {
                return i;
            }
        }
        for (int i = 0; i < signs.length; i++) {
            if (signs[i].defaultValue == 1) {
                return i;
            }
        }
        return 0;
    }

    private void loadLanguages() {
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(api().getLanguages())
                .subscribe(LanguagesCallback.create(this, pager.getCurrentItem()), ErrorCallback.create(this)));
    }

    void onLanguageLoadError(Throwable error) {
        Logger.log(TAG, "languages not loaded: " + error);
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_horoscope_languages_error));
    }

    /**
     * Offers the languages with the current one checked; saving reloads the pages and keeps the
     * page at position.
     */
    void onLoadLanguages(int position, Language[] languages) {
        if (languages == null || languages.length == 0) {
            return;
        }
        View content = LayoutInflater.from(this).inflate(R.layout.tz_horoscope_language_dialog, null);
        RadioGroup group = (RadioGroup) content.findViewById(R.id.horoscope_language_group);
        Button save = (Button) content.findViewById(R.id.horoscope_language_save);
        for (Language language : languages) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(language.id);
            radioButton.setText(language.name);
            group.addView(radioButton);
            if (language.defaultValue == 1) {
                group.check(language.id);
            }
        }
        save.setEnabled(group.getCheckedRadioButtonId() != -1);
        group.setOnCheckedChangeListener(RadioCheckListener.create(save));
        AlertDialog dialog = new AlertDialog.Builder(this).setView(content).setCancelable(true).show();
        save.setOnClickListener(v -> {
            dialog.dismiss();
            saveLanguage(group.getCheckedRadioButtonId(), position);
        });
    }

    private void saveLanguage(int languageId, int position) {
        Map<String, Integer> body = new HashMap<>();
        body.put("language_id", languageId);
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(api().postLanguage(body))
                .subscribe(ignored -> {
                    if (pagerAdapter != null) {
                        pagerAdapter.notifyDataSetChanged();
                        pager.setCurrentItem(position, false);
                    }
                }, this::onLanguageLoadError));
    }

    /**
     * The save button is usable once a language is checked.
     */
    static void onRadioClick(Button button, RadioGroup group, int checkedId) {
        button.setEnabled(checkedId != -1);
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
