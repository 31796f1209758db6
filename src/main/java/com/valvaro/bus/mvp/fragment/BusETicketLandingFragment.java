/*
 * Shows one bus e-ticket and the actions on it. The presenter is built from the repository and the
 * ticket id that onCreate sets, so it has to be created after onCreate. A successful load reaches
 * showAnimatedData, which keeps the response and calls bindTicketDetails to fill the header,
 * PNR/TIN, journey fields and action buttons, and hands the passengers to the presenter;
 * showPassengers receives the normal and cancelled lists. Share clicks pass through shareSubject
 * to shareTicket, and both share and download use DownloadManager with a broadcast receiver that
 * unregisters itself on completion. Rx subscriptions kept in the CompositeSubscription are
 * disposed in onDestroy.
 */
package com.valvaro.bus.mvp.fragment;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.bus.R;
import com.valvaro.bus.activities.BusCancellationActivity;
import com.valvaro.bus.constants.BusConstants;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.mvp.adapter.BusETicketPassengerAdapter;
import com.valvaro.bus.mvp.adapter.BusETicketPassengerSimpleAdapter;
import com.valvaro.bus.mvp.adapter.BusOperatorContactAdapter;
import com.valvaro.bus.mvp.contract.ETicketContract;
import com.valvaro.bus.mvp.data.BusModule2;
import com.valvaro.bus.mvp.data.ETicketRepository;
import com.valvaro.bus.mvp.filter.ETicketPresenter;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel.BusDetailsModel;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel.CtaData;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel.ETicketModel;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel.PassengerDetailsModel;
import com.valvaro.bus.mvp.viewstate.BusETicketViewState;
import com.valvaro.bus.models.BusJourneyParams;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The type arguments are the view contract this fragment implements, the presenter type, and the
 * model type that showAnimatedData receives.
 */
public class BusETicketLandingFragment extends BaseMvpLceFragment<ETicketContract.ETicketView, ETicketPresenter, BusETicketResponseModel> implements ETicketContract.ETicketView {

    private static final String TAG = BusETicketLandingFragment.class.getSimpleName();
    /**
     * Holds the share, download-button and call-button subscriptions so onDestroy can dispose them
     * together; each binding of the action buttons adds new entries here.
     */
    private CompositeSubscription subscriptions;
    /**
     * Repository taken from the bus dependency graph in onCreate and passed to the presenter.
     */
    private ETicketRepository component;
    /**
     * Read from the "bus_e_ticket_id" argument and reused as the presenter's id, the cancellation
     * intent extra and the suffix of the share download URL.
     */
    private String ticketId;
    private ErrorView errorView;
    private RelativeLayout contentView;
    private JhampakView loaderView;
    /**
     * Last loaded response; it stays null until the first successful load, and the click handlers,
     * menu preparation and analytics calls all read through it.
     */
    BusETicketResponseModel ticketResponse;
    private static final int DEFAULT_FLAG = 0;
    private TextView pnrValueView;
    private TextView destinationView;
    private TextView boardingPointView;
    private TextView droppingPointView;
    private TextView sourceView;
    private TextView dateOfJourneyView;
    private TextView busTypeView;
    private BusETicketPassengerSimpleAdapter passengerAdapter;
    private BusETicketPassengerAdapter cancelledPassengerAdapter;
    private TextView cancelledTravellerTitleView;
    private LinearLayout cancelledTravellerLayout;
    /**
     * Two-button row; bindCtas keeps exactly one of this and downloadOnlyCtaLayout visible when
     * the ticket has actions.
     */
    private View ctasLayout;
    private Button downloadTicketButton;
    private Button callOperatorButton;
    private Button downloadTicketOnlyButton;
    private LinearLayout pnrContainer;
    private View downloadOnlyCtaLayout;
    private LinearLayout tinContainer;
    private TextView tinValueView;
    /**
     * Receiver for the most recent ticket download; each download replaces it, and it unregisters
     * itself after its first completion broadcast.
     */
    private BroadcastReceiver downloadReceiver;
    /**
     * Looked up again each time the menu is prepared, because the menu is rebuilt after
     * supportInvalidateOptionsMenu.
     */
    private MenuItem cancelMenuItem;
    //header message
    private TextView helpTextView;
    /**
     * Bridges throttled share-menu clicks to shareTicket; it is subscribed to once in onCreate, so
     * every later onNext(true) is one share request.
     */
    BehaviorSubject<Boolean> shareSubject;


    @NonNull
    @Override
    public ETicketPresenter createPresenter(){
        // Reads component and ticketId, which are null until onCreate has run.
        return new ETicketPresenter(component,ticketId);
    }

    /**
     * The argument key must match the one onCreate reads, or the fragment shows an error toast and
     * finishes its activity.
     */
    public static BusETicketLandingFragment newInstance(String ticketId) {
        Bundle bundle = new Bundle();
        bundle.putString("bus_e_ticket_id", ticketId);
        BusETicketLandingFragment fragment = new BusETicketLandingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Builds a fresh view component with a new BusModule2 on every creation and keeps only its
        // ETicketRepository.
        component = BusModule.getInstance().component().createBusViewComponent(new BusModule2()).eTicketRepository();
        // The collection and the subject must exist before subscribeShareClicks runs, since that
        // method subscribes to the subject and adds the subscription to the collection.
        subscriptions = new CompositeSubscription();
        shareSubject = BehaviorSubject.create();
        subscribeShareClicks();
        // With no id the user sees a generic error and the activity finishes; ticketId then stays
        // null.
        if (getArguments().containsKey("bus_e_ticket_id")) {
            ticketId = getArguments().getString("bus_e_ticket_id");
        } else {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_toast_some_error_occurred));
            getActivity().finish();
        }
    }

    @NonNull
    @Override
    public ETicketPresenter getPresenter(){
        return super.getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.tz_bus_eticket_landing_fragment, container, false);
        bindViews(inflate);
        return inflate;
    }

    @Override
    public View getContentView() {
        // The content, error and empty views all resolve to errorView.
        return getEmptyView();
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        // The animated data view is the ticket layout, and getDataView delegates here.
        return contentView;
    }

    @Override
    public void showAnimatedData(BusETicketResponseModel model) {
        // The model is stored in the view state so it can be restored, then in ticketResponse
        // before bindTicketDetails, because binding reads the field rather than the parameter.
        super.showAnimatedData(model);
        ((BusETicketViewState) getViewState()).setETicket(model);
        ticketResponse = model;
        bindTicketDetails();

    }

    @Override
    public void showError(Throwable e) {
        // After the base class shows the error state, the error view gets type 1 and its retry
        // reloads through the presenter with the same false flag that loadData uses.
        super.showError(e);
        errorView.setErrorType(1);
        errorView.setOnRetryClickListener(view -> getPresenter().loadData(false));
    }

    @Override
    public void showEmpty(Throwable e) {
        // Same as showError but with error type 0.
        super.showEmpty(e);
        errorView.setErrorType(0);
        errorView.setOnRetryClickListener(view -> getPresenter().loadData(false));
    }

    @Override
    public View getErrorView() {
        return getEmptyView();
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public void onCityNameChanged(String cityName) {
        // Switches the base to state 6, which getStringRes maps to the e-ticket error text; a
        // blank name leaves the error view's existing message in place.
        super.setState(6);
        if (!StringUtils.isBlank(cityName)) {
            errorView.setErrorMessage(cityName);
        }
        errorView.setOnRetryClickListener(view -> getPresenter().loadData(false));

    }

    @Override
    public String getStringRes(int errorType) {
        String loadingText;

        switch (errorType) {
            case 6:
                loadingText = getString(R.string.tz_bus_eticket_error_message);
                break;
            default:
                loadingText = getString(R.string.tz_pref_loading_fail);
                break;
        }
        return loadingText;
    }

    final void callOperator() {
        // Dials otaContactNumber from the top level of the response, not the bus operator's
        // contactNumber list that the call dialog shows.
        AppUtils.dialNumber(getActivity(), ticketResponse.otaContactNumber);
    }

    /**
     * Because the subject never completes, this subscription lives until onDestroy; an error
     * reaching it is logged and, by Rx rules, ends the subscription.
     */
    private void subscribeShareClicks() {
        // share requests are emitted from the menu click and handled on the main thread
        subscriptions.add(shareSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(

                aBoolean -> shareTicket()
                , throwable -> Logger.log(TAG, (Object) throwable)));
    }


    /**
     * Looks up every view the binders use and wires two passenger lists, each with its own
     * LinearLayoutManager, since a RecyclerView refuses a layout manager already attached
     * elsewhere.
     */
    private void bindViews(View inflate) {
        errorView = (ErrorView) inflate.findViewById(R.id.tz_error_view_bus_eticket_landing);
        contentView = (RelativeLayout) inflate.findViewById(R.id.tz_rl_bus_eticket_landing_content_view);
        loaderView = (JhampakView) inflate.findViewById(R.id.tz_loader_view_bus_eticket_landing);
        pnrContainer = (LinearLayout) inflate.findViewById(R.id.tz_tv_bus_eticket_landing_pnr);
        pnrValueView = (TextView) inflate.findViewById(R.id.tz_tv_bus_eticket_landing_pnr_value);
        tinContainer = (LinearLayout) inflate.findViewById(R.id.tz_tv_bus_eticket_landing_tin);
        tinValueView = (TextView) inflate.findViewById(R.id.tz_tv_bus_eticket_landing_tin_value);
        sourceView = (TextView) inflate.findViewById(R.id.tz_tv_bus_eticket_landing_source);
        destinationView = (TextView) inflate.findViewById(R.id.tz_tv_bus_eticket_landing_destination);
        dateOfJourneyView = (TextView) inflate.findViewById(R.id.tz_tv_bus_eticket_landing_date_of_journey);
        busTypeView = (TextView) inflate.findViewById(R.id.tz_tv_bus_eticket_landing_bus_type);
        boardingPointView = (TextView) inflate.findViewById(R.id.tz_tv_bus_eticket_landing_boarding_point);
        droppingPointView = (TextView) inflate.findViewById(R.id.tz_tv_bus_eticket_landing_dropping_point);
        helpTextView = (TextView) inflate.findViewById(R.id.tz_tv_helptext);
        cancelledTravellerTitleView = (TextView) inflate.findViewById(R.id.tz_bus_eticket_cancelled_traveller_title);
        cancelledTravellerLayout = (LinearLayout) inflate.findViewById(R.id.tz_ll_cancelled_traveller);
        ctasLayout = inflate.findViewById(R.id.tz_rl_bus_eticket_landing_ctas);
        downloadTicketButton = (Button) inflate.findViewById(R.id.tz_btn_bus_eticket_landing_download_ticket_cta);
        callOperatorButton = (Button) inflate.findViewById(R.id.tz_btn_bus_eticket_landing_call_operator_cta);
        downloadOnlyCtaLayout = inflate.findViewById(R.id.tz_rl_bus_eticket_landing_cta_download_only);
        downloadTicketOnlyButton = (Button) inflate.findViewById(R.id.tz_btn_bus_eticket_landing_download_ticket_cta_only);


        RecyclerView passengerList = (RecyclerView) inflate.findViewById(R.id.tz_rv_bus_eticket_landing_passenger_list);
        RecyclerView cList = (RecyclerView) inflate.findViewById(R.id.tz_rv_bus_eticket_cancel_passenger_list);
        // Both lists change size with the number of passengers, so fixed size stays off.
        passengerList.setHasFixedSize(false);
        cList.setHasFixedSize(false);
        LinearLayoutManager passengerListLayoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager cancelledPassengerListLayoutManager = new LinearLayoutManager(getActivity());

        passengerList.setLayoutManager(passengerListLayoutManager);
        cList.setLayoutManager(cancelledPassengerListLayoutManager);
        // The adapters start empty; showPassengers fills them once a ticket arrives.
        passengerAdapter = new BusETicketPassengerSimpleAdapter(getActivity());
        cancelledPassengerAdapter = new BusETicketPassengerAdapter(getActivity());
        passengerList.setAdapter(passengerAdapter);
        cList.setAdapter(cancelledPassengerAdapter);

        // The toolbar sits inside the AppBarLayout; the menu resource is inflated onto it here and
        // also through onCreateOptionsMenu.
        AppBarLayout toolBar = (AppBarLayout) inflate.findViewById(R.id.tz_bus_eticket_v3_toolbar);
        Toolbar toolbar = (Toolbar) toolBar.findViewById(R.id.toolbar_main);
        setupToolbarWithTitle(true, toolbar, getString(R.string.tz_bus_eticket_toolbar_heading));
        toolbar.inflateMenu(R.menu.tz_bus_menu_eticket_landing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription gathered in the collection, including those added by the
        // action-button bindings.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs on each menu preparation, including after bindTicketDetails invalidates the menu.
        // Cancel is shown only when the response, its data and its bus details are all present.
        super.onPrepareOptionsMenu(menu);
        MenuItem shareMenu = menu.findItem(R.id.menu_item_eticket_share);
        cancelMenuItem = menu.findItem(R.id.menu_item_eticket_cancel);
        cancelMenuItem.setVisible(ticketResponse != null && ticketResponse.data != null && ticketResponse.data.busDetails != null);
        // Share clicks from the custom action view are throttled and become an onNext(true) on
        // shareSubject, which triggers shareTicket.
        ViewObservables.throttledClicks(((RelativeLayout) shareMenu.getActionView()))
                .subscribe(aVoid -> {
                            // A share is requested only when the response carries ticket data.
                            if (!StringUtils.isNull(ticketResponse.data)) {
                                shareSubject.onNext(true);
                            }
                        }
                        , throwable -> Logger.log(TAG, (Object) throwable));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Supplies the share, cancel and help items that onPrepareOptionsMenu and
        // onOptionsItemSelected look up by id.
        menuInflater.inflate(R.menu.tz_bus_menu_eticket_landing, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // Cancel opens BusCancellationActivity with the same id key and logs an event with the PNR
        // and bus name; help opens support; any other item goes to the base class. Only the two
        // handled items return true.
        if (id == R.id.menu_item_eticket_cancel) {
            Intent intent = new Intent(getActivity(), BusCancellationActivity.class);
            intent.putExtra("bus_e_ticket_id", ticketId);
            startActivity(intent);
            BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_eticket_ellipsis_cancel_ticket_clicked, "bus_e_ticket", "", ticketResponse.data.pnr, "", ticketResponse.data.busDetails.name));
        } else if (id == R.id.menu_item_eticket_help) {
            openGarmeFen();
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    private void openGarmeFen() {
        // Resolves a fixed support deep link and runs it against the host activity.
        DeepLinkRouter.resolveUrlIntent("exampleapp://support.example/customersupport/landing?orderType=43").performAction(getActivity());
    }


    @NonNull
    @Override
    public ViewState createViewState() {
        // The view state holds the e-ticket set in showAnimatedData, so a restored fragment can
        // show it without reloading.
        return new BusETicketViewState();
    }

    /**
     * Fills the screen from ticketResponse. The help text falls back to a default string when the
     * response has none; every other field is bound only when data, bus details and passenger
     * details are all non-null.
     */
    private void bindTicketDetails() {

        if (!StringUtils.isBlank(ticketResponse.helpText)) {
            ViewUtils.setText(helpTextView, ticketResponse.helpText);
        } else {
            ViewUtils.setText(helpTextView, getString(R.string.tz_bus_eticket_helptext_to_carry_bus_ticket));

        }


        if (ticketResponse != null && ticketResponse.data != null) {
            if (ticketResponse.data.busDetails != null && ticketResponse.data.passengerDetails != null) {
                BusDetailsModel busDetails = ticketResponse.data.busDetails;
                ArrayList<PassengerDetailsModel> passengerDetails = ticketResponse.data.passengerDetails;
                // An empty passenger list is not handed to the presenter, so the passenger lists
                // are not filled from this call.
                if (!StringUtils.isEmptyList(passengerDetails)) {
                    ETicketPresenter presenter = getPresenter();
                    presenter.splitPassengers(passengerDetails);
                }
                ETicketModel eData = ticketResponse.data;
                // Actions are bound before the text fields, from the bus details' action list.
                bindCtas(ticketResponse.data.busDetails.ctaList);

                // A blank PNR hides its whole row; otherwise the row is shown and the value set,
                // with GONE passed as the fallback visibility. The TIN row below follows the same
                // rule.
                if (StringUtils.isBlank(eData.pnr)) {
                    ViewUtils.setVisibility(pnrContainer, View.GONE);
                } else {
                    ViewUtils.setVisibility(pnrContainer, View.VISIBLE);
                    ViewUtils.setTextOrVisibility(pnrValueView, eData.pnr, View.GONE);
                }

                if (StringUtils.isBlank(eData.tin)) {
                    ViewUtils.setVisibility(tinContainer, View.GONE);
                } else {
                    ViewUtils.setVisibility(tinContainer, View.VISIBLE);
                    ViewUtils.setTextOrVisibility(tinValueView, eData.tin, View.GONE);
                }
                // The cancel action is shown only once a ticket with bus and passenger details has
                // been bound: the menu is prepared again, and onPrepareOptionsMenu shows it.
                getActivity().supportInvalidateOptionsMenu();

                // Formats the travel date with the EEE_dd_MMM_HH_MM pattern, giving weekday, day,
                // month and time.
                String doj = AppUtils.formatDate(AppUtils.DatePattern.EEE_dd_MMM_HH_MM, eData.travelDate);


                ViewUtils.setTextOrVisibility(dateOfJourneyView, doj, View.GONE);
                ViewUtils.setTextOrVisibility(boardingPointView, busDetails.boardingPoint, View.GONE);
                ViewUtils.setTextOrVisibility(droppingPointView, busDetails.dropPoint, View.GONE);
                // Name and type are joined with a comma; a name "Volvo" and type "AC Sleeper" give
                // "Volvo, AC Sleeper".
                ViewUtils.setTextOrVisibility(busTypeView, busDetails.name + ", " + busDetails.type, View.GONE);
                ViewUtils.setTextOrVisibility(sourceView, busDetails.source, View.GONE);
                ViewUtils.setTextOrVisibility(destinationView, busDetails.destination, View.GONE);

            }
        }
    }


    private void bindCtas(List<CtaData> ctaList) {
        // A null or empty list leaves both button layouts as they were. One action shows the
        // single download layout; two or more show the two-button row.
        if (!StringUtils.isEmptyList(ctaList)) {
            if (ctaList.size() == 1) {
                downloadOnlyCtaLayout.setVisibility(View.VISIBLE);
                ctasLayout.setVisibility(View.GONE);
            } else {
                ctasLayout.setVisibility(View.VISIBLE);
                downloadOnlyCtaLayout.setVisibility(View.GONE);
            }

            // Each action is bound by its index, so the click handlers can read that entry's text
            // and link later. For example, [download (0), call (1)] binds the download buttons to
            // index 0 and the call button to index 1.
            for (int i = 0; i < ctaList.size(); i++) {
                CtaData ctaData = ctaList.get(i);
                bindCta(ctaData.actionType, i);
            }
        }
    }

    private void bindCta(int actionType, int arrayIndex) {
        // action type 0 downloads the ticket, 1 calls the operator
        switch (actionType) {
            case 0:
                bindDownloadCta(arrayIndex);
                break;
            case 1:
                bindCallOperatorCta(arrayIndex);
                break;
            // Unknown action types are only logged, and no button is changed.
            default:
                logUnknownCta();
                break;
        }
    }

    /**
     * Sets the same label on both download buttons, because only one of the two layouts is
     * visible. Each click stream also keeps only the first click in any 10-second window, so
     * repeated taps do not enqueue several downloads.
     */
    private void bindDownloadCta(int arrayIndex) {
        ViewUtils.setText(downloadTicketButton, ticketResponse.data.busDetails.ctaList.get(arrayIndex).text);
        ViewUtils.setText(downloadTicketOnlyButton, ticketResponse.data.busDetails.ctaList.get(arrayIndex).text);
        subscriptions.add(ViewObservables.throttledClicks(downloadTicketButton)
                .throttleFirst(10, TimeUnit.SECONDS)
                .subscribe(aVoid -> downloadTicket(arrayIndex)
                        , throwable -> Logger.log(TAG, (Object) throwable)));
        subscriptions.add(ViewObservables.throttledClicks(downloadTicketOnlyButton)
                .throttleFirst(10, TimeUnit.SECONDS)
                .subscribe(aVoid -> downloadTicket(arrayIndex)
                        , throwable -> Logger.log(TAG, (Object) throwable)));
    }

    /**
     * Labels the call button from its action entry; a click dials the response's otaContactNumber
     * rather than the entry's link.
     */
    private void bindCallOperatorCta(int arrayIndex) {
        ViewUtils.setText(callOperatorButton, ticketResponse.data.busDetails.ctaList.get(arrayIndex).text);
        subscriptions.add(ViewObservables.throttledClicks(callOperatorButton)
                .subscribe(aVoid -> callOperator(), throwable -> Logger.log(TAG, (Object) throwable)));
    }

    private void logUnknownCta() {
        Logger.log(TAG, "Unknown Cta");
    }


    /**
     * Logs the download with the PNR, ticket id and passenger count, then starts the download for
     * the action at that index.
     */
    private void downloadTicket(int arrayIndex) {
        final ETicketModel eData = ticketResponse.data;
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_eticket_download_ticket_clicked, "bus_e_ticket", "", eData.pnr, eData.ticketId, String.valueOf(eData.passengerDetails.size())));
        startTicketDownload(arrayIndex);
    }

    /**
     * Enqueues a PDF download from the action's deep link under the name from buildTicketFileName,
     * then listens for download completion. Completion broadcasts fire for any download, so the
     * receiver checks the status of its own id before unregistering.
     */
    private void startTicketDownload(int arrayIndex) {
        if (!StringUtils.isNull(ticketResponse)) {
            final String fileName = buildTicketFileName();
            final long downLoadId = AppUtils.enqueueDownload(getActivity(), fileName, ".pdf", "Example Documents", ticketResponse.data.busDetails.ctaList.get(arrayIndex).deeplink);
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    showDownloadStatus(downLoadId);
                    // Unregistering a receiver that is no longer registered throws, so any failure
                    // here is logged rather than propagated.
                    try {
                        getActivity().unregisterReceiver(downloadReceiver);
                    } catch (Exception e) {
                        Logger.log(TAG, e);
                    }
                }
            };

            getActivity().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * Joins source, destination and TIN with no separators; "Pune", "Goa" and "T123" give
     * "PuneGoaT123". shareTicket rebuilds this name to find the downloaded file, and callers add
     * ".pdf".
     */
    private String buildTicketFileName() {
        ETicketModel eticket = ticketResponse.data;
        String fileName = eticket.busDetails.source + eticket.busDetails.destination + eticket.tin;
        return fileName;
    }

    /**
     * Queries DownloadManager for the given id. A null or empty cursor does nothing; only a
     * successful download shows a toast. Paused and failed reasons are logged as errors with an
     * exception named after the reason, and a running download is just logged.
     */
    private void showDownloadStatus(long enqueue) {
        DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(enqueue);
        Cursor c = dm.query(query);
        if (c != null && c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:

                    switch (reason) {
                        case DownloadManager.PAUSED_QUEUED_FOR_WIFI:

                            Logger.error(TAG, "PAUSED_QUEUED_FOR_WIFI", new Exception("PAUSED_QUEUED_FOR_WIFI"));
                            break;
                        case DownloadManager.PAUSED_UNKNOWN:

                            Logger.error(TAG, "PAUSED_UNKNOWN", new Exception("PAUSED_UNKNOWN"));
                            break;
                        case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                            Logger.error(TAG, "PAUSED_WAITING_FOR_NETWORK", new Exception("PAUSED_WAITING_FOR_NETWORK"));
                            break;
                        case DownloadManager.PAUSED_WAITING_TO_RETRY:
                            Logger.error(TAG, "PAUSED_WAITING_TO_RETRY", new Exception("PAUSED_WAITING_TO_RETRY"));
                            break;
                    }
                    break;

                case DownloadManager.STATUS_FAILED:
                    switch (reason) {
                        case DownloadManager.ERROR_CANNOT_RESUME:
                            Logger.error(TAG, "ERROR_CANNOT_RESUME", new Exception("ERROR_CANNOT_RESUME"));
                            break;
                        case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                            Logger.error(TAG, "ERROR_DEVICE_NOT_FOUND", new Exception("ERROR_DEVICE_NOT_FOUND"));
                            break;
                        case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                            Logger.error(TAG, "ERROR_FILE_ALREADY_EXISTS", new Exception("ERROR_FILE_ALREADY_EXISTS"));
                            break;
                        case DownloadManager.ERROR_FILE_ERROR:
                            Logger.error(TAG, "ERROR_FILE_ERROR", new Exception("ERROR_FILE_ERROR"));
                            break;
                        case DownloadManager.ERROR_HTTP_DATA_ERROR:
                            Logger.error(TAG, "ERROR_HTTP_DATA_ERROR", new Exception("ERROR_HTTP_DATA_ERROR"));
                            break;
                        case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                            Logger.error(TAG, "ERROR_INSUFFICIENT_SPACE", new Exception("ERROR_INSUFFICIENT_SPACE"));
                            break;
                        case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                            Logger.error(TAG, "ERROR_TOO_MANY_REDIRECTS", new Exception("ERROR_TOO_MANY_REDIRECTS"));
                            break;
                        case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                            Logger.error(TAG, "ERROR_UNHANDLED_HTTP_CODE", new Exception("ERROR_UNHANDLED_HTTP_CODE"));
                            break;
                        case DownloadManager.ERROR_UNKNOWN:
                            Logger.error(TAG, "ERROR_UNKNOWN", new Exception("ERROR_UNKNOWN"));
                            break;
                    }
                    break;
                case DownloadManager.STATUS_PENDING:
                    Logger.error(TAG, "PENDING", new Exception("PENDING"));
                    break;
                case DownloadManager.STATUS_RUNNING:
                    Logger.log(TAG, "RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_bus_eticket_downloaded_msg));
                    break;
            }
        }
    }

    /**
     * Logs the share, then looks for the ticket PDF under the app's external files directory using
     * the download file name. If it exists, it is shared at once; otherwise the user is told it is
     * downloading, a completion receiver is registered, and the PDF is fetched from the ticket URL
     * plus ticketId.
     */
    final void shareTicket() {
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_eticket_share_clicked, "bus_e_ticket", "", ticketResponse.data.pnr, ticketResponse.data.ticketId, ticketResponse.data.busDetails.name));
        final String fileName = buildTicketFileName();
        // getExternalFilesDir returns a File, whose path string is joined with a trailing slash
        // here.
        final String path = getContext().getExternalFilesDir("Example Documents") + "/";

        final File file = new File(path + fileName + ".pdf");
        if (!file.exists()) {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_bus_eticket_share_msg));
            // This receiver shares on the first completion broadcast it gets, then unregisters
            // itself.
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    AppUtils.shareFile(getActivity(), file, "application/pdf", getString(R.string.tz_bus_share_eticket_dailog_title));
                    getActivity().unregisterReceiver(this);
                }
            };

            // Registering before enqueueing ensures the completion broadcast cannot arrive before
            // anything is listening.
            getActivity().registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            AppUtils.enqueueDownload(getActivity(), fileName, ".pdf", "Example Documents", BusConstants.ticketUrl + ticketId);
        } else {
            AppUtils.shareFile(getActivity(), file, "application/pdf", getString(R.string.tz_bus_share_eticket_dailog_title));
        }
    }

    /**
     * Builds an operator dialog showing the address, name and a list of contact numbers. A null
     * number list becomes an empty one, and the adapter receives the fragment's subscription
     * collection.
     */
    private void showCallOperatorDialog() {
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_eticket_call_bus_operator_clicked, "bus_e_ticket", "", ticketResponse.data.pnr, ticketResponse.data.ticketId, ticketResponse.data.busDetails.name));
        View v = getLayoutInflater().inflate(R.layout.tz_bus_eticket_call_operator_dialog, null);
        ViewUtils.setTextOrVisibility((TextView) v.findViewById(R.id.tz_bus_eticket_dialog_operator_address), ticketResponse.data.busDetails.address, View.GONE);
        ViewUtils.setTextOrVisibility((TextView) v.findViewById(R.id.tz_bus_eticket_dialog_operator_name), ticketResponse.data.busDetails.name, View.GONE);
        ListView phoneNumberList = (ListView) v.findViewById(R.id.tz_bus_eticket_dialog_operator_phone_numbers);
        ArrayList list;
        if (StringUtils.isNull(ticketResponse.data.busDetails.contactNumber)) {
            list = new ArrayList<>();
        } else {
            list = ticketResponse.data.busDetails.contactNumber;
        }
        phoneNumberList.setAdapter(new BusOperatorContactAdapter(getActivity(), DEFAULT_FLAG, list, subscriptions));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(v);
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.tz_ok_cap), (dialogInterface, which) -> dialogInterface.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
        // The positive button is recolored only after show(), because AlertDialog creates its
        // buttons when first shown and getButton returns null before that.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent85, getActivity().getBaseContext()));
    }

    @Override
    public void showPassengers(List<PassengerDetailsModel> noramlPassengers, List<PassengerDetailsModel> cancelledPassengers) {

        // The normal passengers are always set, even when the list is empty.
        passengerAdapter.setPassengers(noramlPassengers);

        // An empty cancelled list hides its section. Otherwise an event is logged with "PNR |
        // TIN", the comma-joined names and the count, and the title is plural only when more than
        // one passenger is cancelled.
        if (StringUtils.isEmptyList(cancelledPassengers)) {
            ViewUtils.hide(cancelledTravellerLayout);
        } else {
            BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_eticket_cancelled_traveler_shown, "bus_e_ticket", "", ticketResponse.data.pnr + " | " + ticketResponse.data.tin, joinPassengerNames(cancelledPassengers), String.valueOf(cancelledPassengers.size())));
            ViewUtils.show(cancelledTravellerLayout);
            if (cancelledPassengers.size() > 1) {
                ViewUtils.setText(cancelledTravellerTitleView, getString(R.string.tz_bus_eticket_cancelled_traveller_plural));
            } else {
                ViewUtils.setText(cancelledTravellerTitleView, getString(R.string.tz_bus_eticket_cancelled_traveller_singular));
            }
            cancelledPassengerAdapter.setPassengers(cancelledPassengers);
        }
    }

    /**
     * Joins names with commas and no spaces: ["Asha", "Ravi"] gives "Asha,Ravi", one name gives
     * just that name, and an empty list gives "".
     */
    private String joinPassengerNames(List<PassengerDetailsModel> passengers) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < passengers.size(); i++) {
            builder.append(passengers.get(i).name);
            if (i != passengers.size() - 1) {
                builder.append(",");
            }
        }
        return String.valueOf(builder);
    }

    /**
     * A first start (nothing to restore) loads the screen's data.
     */
    @Override
    public void onNewViewStateInstance() {
        loadData();
    }

    public void loadData() {
        // Uses the same presenter call and flag as the retry listeners on the error view.
        getPresenter().loadData(false);
    }
}
