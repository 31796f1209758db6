/*
 * Bottom-anchored dialog that lists the holidays passed in through its arguments and reports the
 * one the user taps. newInstance stores the list in the Bundle, and onCreate builds the
 * CompositeSubscription. onCreateView reads the list back, builds the adapter with that
 * subscription set, then subscribes to the adapter's clicks. Each click is re-emitted on
 * selectionSubject and closes the dialog, and onDestroy disposes the shared subscriptions.
 */
package com.zalreto.calendar.fragment;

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
import com.zalreto.AppResources.DrawableRes;
import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.AppResources.ResourceStyles;
import com.zalreto.AppResources.StringRes;
import com.zalreto.calendar.adapter.HolidayAdapter;
import com.zalreto.calendar.model.Holiday;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.view.TextView;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

import java.io.Serializable;
import java.util.List;

public class HolidaysFragment extends BaseDialogFragment {
    private static final String TAG = HolidaysFragment.class.getName();
    private rx.subscriptions.CompositeSubscription subscriptions;
    private HolidayAdapter adapter;
    private RecyclerView recyclerView;
    private List<Holiday> holidays;
    private TextView toolbarTitle;

    /**
     * Hot subject with no replay: a caller must subscribe through getSelectionSubject before the
     * user taps, or the selected Holiday is missed.
     */
    PublishSubject<Holiday> selectionSubject = PublishSubject.create();

    public static HolidaysFragment newInstance(List<Holiday> items)
    {
        HolidaysFragment calendarFragment = new HolidaysFragment();
        Bundle args = new Bundle();

        // items.size() is read here, so a null list fails before the fragment is returned.
        Logger.log(TAG, "holiday List size: " + items.size());

        // The cast succeeds only if the runtime list class implements Serializable; otherwise
        // newInstance throws ClassCastException.
        args.putSerializable("CALENDAR_EVENTS", (Serializable) items);
        calendarFragment.setArguments(args);
        return calendarFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
        // Created here, before onCreateView, because setupViews passes it to the adapter and
        // loadHolidays adds to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.tz_fragment_holidays, container, false);

        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = ResourceStyles.DialogAnimation;

        // Must run before setupViews, which hands this list to the adapter.
        holidays = (List<Holiday>) getArguments().getSerializable("CALENDAR_EVENTS");

        setupViews(view);

        // Depends on setupViews having created the adapter, so these two calls cannot be swapped.
        loadHolidays();
        return view;
    }

    /**
     * Binds the toolbar and the holidays list
     */
    private void setupViews(View view)
    {
        setupToolbar((Toolbar) view.findViewById(IdRes.toolbar_fragment),"", DrawableRes.tz_shopping_wizard_close);
        toolbarTitle = (TextView) view.findViewById(IdRes.toolbar_title);
        toolbarTitle.setText(getString(StringRes.tz_holiday_list));
        recyclerView = (RecyclerView) view.findViewById(IdRes.rvHolidaysList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        // If the adapter registers subscriptions in this shared set, onDestroy disposes them along
        // with the click subscription.
        adapter = new HolidayAdapter(getContext(), holidays, subscriptions);
        recyclerView.setAdapter(adapter);
    }

    public PublishSubject<Holiday> getSelectionSubject()
    {
        return selectionSubject;
    }

    /**
     * Forwards holiday clicks to the selection subject
     */
    private void loadHolidays() {
        // Subscribe to click events on the holidays and emit them to the selection subject
        subscriptions.add(
                adapter.getClicks()
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Holiday>() {
                        @Override
                        public void call(Holiday card) {
                            // Emitting first means subscribers receive the Holiday before dismiss
                            // runs.
                            selectionSubject.onNext(card);
                            dismiss(); // Close the dialog once a holiday is picked
                        }
                    })
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the click subscription and anything else in the shared set. selectionSubject
        // itself is never completed here.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
