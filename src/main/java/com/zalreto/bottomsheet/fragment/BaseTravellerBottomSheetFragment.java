/*
 * Shows a bottom sheet that lists saved traveller profiles for one category, filtered by a gender
 * type, and lets the user pick, edit or add a traveller. The arguments carry the category, the
 * travellers, whether the host supplies profiles, a traveller number and the gender type.
 * onCreateView builds the repository, the Rx subscription holder and three host listeners, each
 * taken from the activity or the parent fragment. When makeApiCall is set, the host gets
 * profileSubject and pushes loaded profiles into it; these pass through BottomSheetPresenter and
 * come back to showTravellerData. Otherwise the given list is filtered and shown at once. A pick
 * is stamped with travellerNumber, published on travellerResponseSubject and closes the sheet; add
 * and edit open a form child fragment, and its save and delete callbacks rewrite the travellers
 * list.
 */
package com.zalreto.bottomsheet.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.R;
import com.zalreto.bottomsheet.adapter.BaseTravellerBottomSheetListAdapter;
import com.zalreto.bottomsheet.annotations.GenderTypes;
import com.zalreto.bottomsheet.interfaces.BaseBottomSheetApiListener;
import com.zalreto.bottomsheet.interfaces.BaseTravellerBottomSheetDataListener;
import com.zalreto.bottomsheet.interfaces.BottomSheetContract;
import com.zalreto.bottomsheet.interfaces.CategorySubmitValidatorListener;
import com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper;
import com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper;
import com.zalreto.bottomsheet.models.TravellerResponseModelWrapper;
import com.zalreto.bottomsheet.presenter.BottomSheetPresenter;
import com.zalreto.bottomsheet.repository.TravellerProfileRepository;
import com.zalreto.centraltravellerprofile.factory.TravellerFormFactory;
import com.zalreto.centraltravellerprofile.fragment.CentralAddEditTravellerFragment;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.components.fragments.Laundry.MvpBottomSheetDialogFragment;
import com.zalreto.network.api.TravellerApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.linearlistview.LinearListView;

import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class BaseTravellerBottomSheetFragment extends MvpBottomSheetDialogFragment<BottomSheetContract.View, BottomSheetPresenter>
        implements BottomSheetContract.View, CentralAddEditTravellerFragment.Callback {

    /**
     * Static so that the static log helpers can reach it; the package's Action1 classes and the
     * method-reference error handlers use those helpers.
     */
    private static String TAG = BaseTravellerBottomSheetFragment.class.getSimpleName();
    /**
     * Picks are published here after travellerNumber is stamped on them; a PublishSubject does not
     * replay, so a caller must subscribe through travellerResponseObservable before the user
     * picks.
     */
    rx.subjects.PublishSubject<TravellerResponseModelWrapper> travellerResponseSubject = rx.subjects.PublishSubject.create();
    /**
     * True when the host loads the profiles; package-private so that ButtonClickListener can set
     * it on retry.
     */
    boolean makeApiCall = false;
    /**
     * Bundle keys shared by newInstance and onCreate; KEY_CATEGORY is also the key of the only
     * entry in travellerCounts.
     */
    private static String KEY_TRAVELLER_TYPE = "traveller_type";
    private static String KEY_TRAVELLER_NUMBER = "traveller_number";
    private static String KEY_CATEGORY = "category";
    private static String KEY_MAKE_API_CALL = "make_api_call";
    private static String KEY_TRAVELLER_PROFILES = "traveller_profiles";
    /**
     * Copied onto each picked wrapper so the host can tell which traveller slot the pick fills.
     */
    int travellerNumber;
    private int category;
    private String travellerType;
    /**
     * Working list changed by pick marking, saves, deletes and host reloads; after most changes
     * loadTravellers runs so the adapter shows the filtered result.
     */
    private List<CentralTravellerProfileModel> travellers;
    /**
     * Host callbacks set in initDependencies; each stays null when neither the activity nor the
     * parent fragment implements it.
     */
    private BaseTravellerBottomSheetDataListener dataListener;
    private BaseBottomSheetApiListener apiListener;
    private CategorySubmitValidatorListener validatorListener;
    private JhampakView progressBar;
    private TravellerProfileRepository repository;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private SchedulerProvider schedulerProvider;
    private TravellerApi network;
    private BaseTravellerBottomSheetListAdapter adapter;
    /**
     * Handed to the host through apiListener.onProfilesLoaded; the host pushes profile wrappers
     * into it, and subscribeProfiles routes them to the presenter.
     */
    private rx.subjects.PublishSubject<CentralTravellerProfileModelWrapper> profileSubject = rx.subjects.PublishSubject.create();
    /**
     * Holds only the category under KEY_CATEGORY and goes to the presenter unchanged.
     */
    private Map<String, Integer> travellerCounts;
    private View emptyLayout;
    private TextView emptyMessage;
    private Button addTravellerButton;
    /**
     * Package-private so that ButtonClickListener can hide it after a retry click.
     */
    ErrorView errorView;
    private Button addNewTravellerCta;
    private TextView headerText;
    private LinearListView travellerListView;

    /**
     * The travellers list is wrapped with Parceler. In the same process onCreate unwraps the
     * caller's own list; arguments restored from saved state give a copy.
     */
    public static BaseTravellerBottomSheetFragment newInstance(int category, List<CentralTravellerProfileModel> travellers, boolean makeApiCall, int travellerNumber,
                                                               String travellerType) {
        Bundle bundle = new Bundle();
        BaseTravellerBottomSheetFragment fragment = new BaseTravellerBottomSheetFragment();
        bundle.putInt(KEY_CATEGORY, category);
        bundle.putParcelable(KEY_TRAVELLER_PROFILES, Parcels.wrap(travellers));
        bundle.putBoolean(KEY_MAKE_API_CALL, makeApiCall);
        bundle.putInt(KEY_TRAVELLER_NUMBER, travellerNumber);
        bundle.putString(KEY_TRAVELLER_TYPE, travellerType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is read without a null check, so the fragment must be built through
        // newInstance.
        category = getArguments().getInt(KEY_CATEGORY);
        travellers = Parcels.unwrap(getArguments().getParcelable(KEY_TRAVELLER_PROFILES));
        makeApiCall = getArguments().getBoolean(KEY_MAKE_API_CALL);
        travellerNumber = getArguments().getInt(KEY_TRAVELLER_NUMBER);
        travellerType = getArguments().getString(KEY_TRAVELLER_TYPE);
        // createPresenter passes this map to BottomSheetPresenter.
        travellerCounts = new HashMap<>();
        travellerCounts.put(KEY_CATEGORY, category);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tz_base_traveller_bottomsheet, container, false);
        initDependencies();
        return v;
    }

    /**
     * Creates subscriptions, schedulerProvider and repository, which createPresenter hands to the
     * presenter. For each of the three host listeners it tries the activity first and then the
     * parent fragment. A missing listener is only logged as a ClassCastException and is not
     * thrown, so the sheet still opens with that field left null.
     */
    private void initDependencies() {
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        this.schedulerProvider = new IoSchedulers();
        network = ZalretoApplication.getInstance().component().travellerApi();
        repository = new TravellerProfileRepository(network);

        if (getActivity() instanceof BaseTravellerBottomSheetDataListener) {
            dataListener = (BaseTravellerBottomSheetDataListener) getActivity();
        } else if (getParentFragment() instanceof BaseTravellerBottomSheetDataListener) {
            dataListener = (BaseTravellerBottomSheetDataListener) getParentFragment();
        } else {
            Logger.logException(new ClassCastException("Calling activity or Parent Fragment must implement baseTravellerBottomSheetDataListener"));
        }

        if (getActivity() instanceof BaseBottomSheetApiListener) {
            apiListener = (BaseBottomSheetApiListener) getActivity();
        } else if (getParentFragment() instanceof BaseBottomSheetApiListener) {
            apiListener = (BaseBottomSheetApiListener) getParentFragment();
        } else {
            Logger.logException(new ClassCastException("Calling activity or Parent Fragment must implement baseBottomSheetApiListener"));
        }

        if (getActivity() instanceof CategorySubmitValidatorListener) {
            validatorListener = (CategorySubmitValidatorListener) getActivity();
        } else if (getParentFragment() instanceof CategorySubmitValidatorListener) {
            validatorListener = (CategorySubmitValidatorListener) getParentFragment();
        } else {
            Logger.logException(new ClassCastException("Calling activity or Parent Fragment must implement categorySubmitValidatorListener"));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindObservables runs before setupDataSource so that profileSubject has its subscriber
        // before the host receives it and perhaps emits at once; a PublishSubject drops items sent
        // while nobody is subscribed.
        bindViews(view);
        bindObservables();
        setupDataSource();
    }

    private void bindViews(View view) {
        progressBar = (JhampakView) view.findViewById(R.id.progress_bar);
        emptyLayout = view.findViewById(R.id.tz_bts_empty_layout);
        emptyMessage = (TextView) view.findViewById(R.id.tz_tv_empty_list_msg);
        addNewTravellerCta = (Button) view.findViewById(R.id.tz_bts_add_new_traveller_cta);
        headerText = (TextView) view.findViewById(R.id.tv_tbs_header);
        addTravellerButton = (Button) view.findViewById(R.id.tz_btn_add_traveller);
        travellerListView = (LinearListView) view.findViewById(R.id.lv_tbs_listview);
        errorView = (ErrorView) view.findViewById(R.id.tz_bts_error_view);
        // The adapter is built per category and exposes the selection and edit subjects that
        // bindObservables subscribes to, so it must exist before that call.
        adapter = new BaseTravellerBottomSheetListAdapter(category);
        travellerListView.setAdapter(adapter);
        // Both buttons need a StateListDrawable background laid out as tintButtonBackground
        // expects; otherwise the casts throw.
        tintButtonBackground((StateListDrawable) addTravellerButton.getBackground());
        tintButtonBackground((StateListDrawable) addNewTravellerCta.getBackground());
        addTravellerButton.setTextColor(buildTextColors());
        addNewTravellerCta.setTextColor(buildTextColors());
        progressBar.setColor(AppUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
    }

    /**
     * Recolours a two-state button background to the theme's colorPrimary. The first child must be
     * a GradientDrawable, which gets a colour filter. The second child must itself be a
     * DrawableContainer whose first child is a GradientDrawable, which gets a 1dp stroke. Any
     * other layout fails with a ClassCastException or an index error.
     */
    private void tintButtonBackground(StateListDrawable sld) {
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) sld.getConstantState();
        Drawable[] children = drawableContainerState.getChildren();
        GradientDrawable gd = (GradientDrawable) children[0];
        AppUtils.applyColorFilter(gd, AppUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
        DrawableContainer.DrawableContainerState drawableContainerState1 = (DrawableContainer.DrawableContainerState) children[1].getConstantState();
        Drawable[] children1 = drawableContainerState1.getChildren();
        GradientDrawable gd1 = (GradientDrawable) children1[0];
        gd1.setStroke(AppUtils.dpToPxSystem(1), AppUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
    }

    /**
     * A ColorStateList uses the first state set that matches, so a pressed button gets white text
     * and an unpressed one gets colorPrimary.
     */
    private ColorStateList buildTextColors() {
        final int[][] states = {new int[]{android.R.attr.state_pressed}, new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_enabled},};
        return new ColorStateList(
                states,
                new int[]{Color.WHITE,
                        AppUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()),
                        AppUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext())});
    }

    private void bindObservables() {
        subscribeTravellerSelection(adapter.getSelectionObservable());
        subscribeEditTraveller(adapter.getEditObservable());
        subscribeProfiles(profileSubject);
        // ViewObservables throttles clicks on the add button before ProfileSubscriber opens the
        // add form; ErrorLogger logs any stream error.
        subscriptions.add(ViewObservables.throttledClicks(addTravellerButton).subscribe(ProfileSubscriber.create(this), ErrorLogger.instance()));
    }

    static void logError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    private void subscribeProfiles(rx.subjects.PublishSubject<CentralTravellerProfileModelWrapper> behaviorSubject) {
        // A wrapper whose error type is null and whose list is not empty goes to
        // onProfilesReceived. Any other wrapper, including one with an empty list and no error,
        // goes to onApiResult with its error type.
        subscriptions.add(behaviorSubject.subscribe(profileModelWrapper -> {
            if (StringUtils.isNull(profileModelWrapper.errorType) && !StringUtils.isEmptyList(profileModelWrapper.list)) {
                getPresenter().onProfilesReceived(profileModelWrapper);
            } else {
                getPresenter().onApiResult(profileModelWrapper.errorType);
            }
        }));
    }

    private void subscribeTravellerSelection(rx.subjects.PublishSubject<TravellerResponseModelWrapper> behaviorSubject) {
        // The order matters. The pick is tracked and marked checked in the working list, then the
        // wrapper gets travellerNumber before it is published, and only after that is the sheet
        // dismissed.
        subscriptions.add(behaviorSubject.subscribe(responseModelWrapper -> {
            // desc1 is "first last" and desc2 is the salutation, from which trackSelection derives
            // the gender.
            trackSelection("select_traveller",
                    String.format("%s %s", responseModelWrapper.responseModel.firstName, responseModelWrapper.responseModel.lastName),
                    responseModelWrapper.responseModel.salutation);
            markTravellerChecked(responseModelWrapper);
            responseModelWrapper.travellerNumber = travellerNumber;
            travellerResponseSubject.onNext(responseModelWrapper);
            dismissSheet();
        }, BaseTravellerBottomSheetFragment::logTravellerError));
    }

    static void logTravellerError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    /**
     * Finds the picked model in travellers with equals, sets its isChecked flag and passes the
     * list straight to the adapter without filtering it again. The model must be in the list:
     * indexOf gives -1 otherwise, and get throws.
     */
    void markTravellerChecked(TravellerResponseModelWrapper travellerResponseModelWrapper) {
        int index = travellers.indexOf(travellerResponseModelWrapper.responseModel);
        travellers.get(index).isChecked = true;
        adapter.setTravellers(travellers);
    }

    private void subscribeEditTraveller(rx.subjects.PublishSubject<CentralTravellerProfileModel> behaviorSubject) {
        subscriptions.add(behaviorSubject.subscribe(this::openEditTraveller, BaseTravellerBottomSheetFragment::logEditError));
    }

    static void logEditError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    public rx.subjects.PublishSubject<TravellerResponseModelWrapper> travellerResponseObservable() {
        return travellerResponseSubject;
    }

    /**
     * With makeApiCall set, hideProgress shows the spinner and the host receives profileSubject to
     * fill. Otherwise the travellers from the arguments are filtered and shown at once.
     */
    private void setupDataSource() {
        if (makeApiCall) {
            hideProgress();
            apiListener.onProfilesLoaded(profileSubject);
        } else {
            loadTravellers(travellers);
        }
    }

    @Override
    public void showEmptyState(int emptyState) {
        // resetListState shows the add button and hides the empty layout, so the lines after it
        // must show the empty layout again and hide the add button.
        resetListState();
        ViewUtils.show(emptyLayout);
        ViewUtils.hide(addTravellerButton);
        // The presenter sends 2 for the female type and 3 for every other type; any other value
        // leaves the message text as it is.
        switch (emptyState) {
            case 2:
                ViewUtils.setText(emptyMessage, getString(R.string.tz_tbs_empty_error_msg_female));
                break;
            case 3:
                ViewUtils.setText(emptyMessage, getString(R.string.tz_tbs_empty_error_msg));
                break;
            default:
                break;
        }
        // The empty layout's own button opens the same add form as the main add button.
        subscriptions.add(ViewObservables.throttledClicks(addNewTravellerCta).subscribe(click -> openAddTraveller(), BaseTravellerBottomSheetFragment::logAddError));
    }

    static void logAddError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    final void openAddTraveller() {
        trackSelection("add_new_traveller", "", "");
        // validatorListener must be non-null here; the form gets the host's submit validator.
        showChildFragment(TravellerFormFactory.createFragment(category, travellerType, validatorListener.getSubmitValidator()));
    }

    void openEditTraveller(CentralTravellerProfileModel model) {
        trackSelection("edit_traveller", String.format("%s %s", model.firstName, model.lastName), model.salutation);
        // The edit form gets the model and true; the add form gets only the category, the type and
        // the validator.
        showChildFragment(TravellerFormFactory.createFragment(model, category, travellerType, true, validatorListener.getSubmitValidator()));
    }

    private void showChildFragment(Fragment fragment) {
        // Adds the form with no container id, tagged with the simple name of
        // CentralAddEditTravellerFragment. It uses commit() and not commitAllowingStateLoss, so it
        // throws if called after the state is saved.
        getChildFragmentManager().beginTransaction().
                add(fragment, CentralAddEditTravellerFragment.class.getSimpleName()).commit();
    }

    @Override
    public void showProgress() {
        // Only forwards to the presenter's loadData and changes no views.
        getPresenter().loadData();
    }

    @Override
    public void hideProgress() {
        // Shows and starts the spinner; showContent is the method that stops and hides it.
        ViewUtils.show(progressBar);
        progressBar.startProgress();
    }

    @Override
    public void showContent() {
        progressBar.stopProgress();
        ViewUtils.hide(progressBar);
    }

    @Override
    public void dismissSheet() {
        // dismissAllowingStateLoss avoids an exception when the pick arrives after the host has
        // saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void showErrorView() {
        // ErrorView gets error type 0. Its retry listener asks the presenter to load again, hides
        // the view and sets makeApiCall.
        hideAddButtonAndHeader();
        ViewUtils.show(errorView);
        errorView.setErrorType(0);
        errorView.setOnRetryClickListener(ButtonClickListener.create(this));
    }

    @Override
    public void showTravellerData(BaseTravellerBottomSheetDataAndMapWrapper dataAndMapWrapper) {
        // The host receives the wrapper, id map included, before the sheet updates its own list.
        dataListener.onDataReady(dataAndMapWrapper);
        // The host refills the list it handed over, but a list restored from the arguments is a
        // copy, so the loaded travellers are put into it here too.
        travellers.clear();
        travellers.addAll(dataAndMapWrapper.responseModelList);
        loadTravellers(travellers);
    }

    /**
     * Shared reload path: it stops the spinner, resets the header and visibility, then asks the
     * presenter to filter by gender. The presenter answers with showTravellerList, and also with
     * showEmptyState when nothing passes the filter.
     */
    private void loadTravellers(List<CentralTravellerProfileModel> centralTravellerProfileModels) {
        showContent();
        resetListState();
        getPresenter().filterByGender(centralTravellerProfileModels);
    }

    @Override
    public void showTravellerList(List<CentralTravellerProfileModel> models) {
        adapter.setTravellers(models);
    }

    @NonNull
    @Override
    public BottomSheetPresenter createPresenter() {
        // repository and subscriptions are set in initDependencies, so they are null if the
        // presenter is built before onCreateView; travellerType becomes the presenter's gender
        // filter.
        return new BottomSheetPresenter(travellerCounts, repository, subscriptions, schedulerProvider, travellerType);
    }

    private void resetListState() {
        ViewUtils.show(addTravellerButton);
        ViewUtils.hide(errorView, emptyLayout);
        // Only the general and female types set the header; for any other type the header keeps
        // its current text.
        if (GenderTypes.GENERAL.equalsIgnoreCase(travellerType)) {
            ViewUtils.setText(headerText, getString(R.string.tz_tbs_header));
        } else if (GenderTypes.FEMALE.equalsIgnoreCase(travellerType)) {
            ViewUtils.setText(headerText, getString(R.string.tz_tbs_header_female));
        }
    }

    private void hideAddButtonAndHeader() {
        ViewUtils.hide(addTravellerButton, headerText);
    }

    @Override
    public void onTravellerSaved(CentralTravellerProfileModel model, boolean isManualSelect) {
        if (isManualSelect) {
            for (int i = 0; i < travellers.size(); i++) {
                if (travellers.get(i).id.intValue() == model.oldId.intValue()) {
                    travellers.set(i, model);
                    break;
                }
            }
        } else {
            travellers.add(0, model);
        }
        loadTravellers(travellers);
    }

    @Override
    public void onTravellerDeleted(int id) {
        for (int i = 0; i < travellers.size(); i++) {
            if (travellers.get(i).id.intValue() == id) {
                travellers.remove(i);
                break;
            }
        }
        loadTravellers(travellers);
    }

    /**
     * Sends one click event. desc2 is treated as a title and turned into a gender by
     * AppUtils.getGenderForTitle, category becomes the event category, and the current size of
     * travellers goes into desc3. Exceptions inside the try are logged and swallowed, so a failed
     * event does not stop the pick, edit or add that called it.
     */
    final void trackSelection(String eventDesc, String desc1, String desc2) {
        String title = desc2;
        String gender = AppUtils.getGenderForTitle(title);
        try {
            ClickEvents.EventBuilder ev = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            ev.setEventCategory(String.valueOf(category))
                    .setEventDesc(ZalretoApplication.getInstanceContext().getString(R.string.tz_central_traveller_selected))
                    .setScreen("central_traveller_profile")
                    .setContent(gender)
                    .setDesc1(eventDesc)
                    .setDesc2(desc1)
                    .setDesc3(String.valueOf(travellers.size()));
            ClickEvents.sendBasicClick(ev);
        } catch (Exception e) {
            Logger.logError(TAG, e);
        }
    }
}
