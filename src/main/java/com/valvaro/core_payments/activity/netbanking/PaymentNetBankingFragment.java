/*
 * Shows a searchable list of net banking banks and reports the user's pick to a listener. On view
 * creation it loads cached or sample popular banks and their icons, builds a first list ending in
 * a loader row, then fetches the bank list. The reply is split off the main thread into popular
 * and other banks, and the popular ones are cached for the next visit. Search text, row clicks and
 * the clear icon arrive as Rx streams. Their subscriptions share one composite that is released
 * when the view is destroyed.
 */
package com.valvaro.core_payments.activity.netbanking;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.EventTracker;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.rx.RxSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.EditText;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valvaro.core.PaymentModule;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.timer.ToolbarHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import static com.valvaro.core_payments.activity.netbanking.NetBankingItemType.TYPE_BANK;
import static com.valvaro.core_payments.activity.netbanking.NetBankingItemType.TYPE_ERROR;
import static com.valvaro.core_payments.activity.netbanking.NetBankingItemType.TYPE_HEADER;
import static com.valvaro.core_payments.activity.netbanking.NetBankingItemType.TYPE_LOADER;

public class PaymentNetBankingFragment extends BaseFragment {
    final String TAG = PaymentNetBankingFragment.class.getName();

    /**
     * Arguments are read later: mcgId for the fetch, gid for tracking, and categoryType, txn_id
     * and order_id for analytics.
     */
    public static PaymentNetBankingFragment newInstance(Bundle bundle) {
        PaymentNetBankingFragment paymentNetBankingFragment = new PaymentNetBankingFragment();
        paymentNetBankingFragment.setArguments(bundle);
        return paymentNetBankingFragment;
    }

    /**
     * Must be called before onCreateView, because bindViews sets the toolbar title through this
     * host.
     */
    public void setTimer(ToolbarHost toolbarHost) {
        communityTimer = toolbarHost;
    }

    /**
     * Collects every Rx subscription of the view; it is created in initState and released in
     * onDestroyView.
     */
    private CompositeSubscription subscriptions69;
    /**
     * Stays -1 when order_id is absent; bank tracking then leaves desc1 out, except in the gid
     * case.
     */
    private long orderId = -1;
    private String categoryType;
    private String transactionId;
    private PaymentApi repository;
    private ToolbarHost communityTimer;
    EditText searchEditText;
    View clearIcon;
    /**
     * Starts as an empty BankItem and is replaced by the last clicked bank row; confirmSelection
     * hands over whatever it holds.
     */
    BankItem selectedItem;
    /**
     * Set once a reply with at least one bank arrives and cleared on a fetch error; while false,
     * bank clicks only show a toast.
     */
    boolean hasBankData = false;
    private RecyclerView bankRecyclerView;
    /**
     * The adapter pushes (row type, item) pairs here on clicks, and bindListeners consumes them.
     */
    private rx.subjects.PublishSubject<Pair<String, BankItem>> searchSubject;
    /**
     * Starts as the cached or sample banks from loadBanks and is later replaced by the fetched
     * popular ones.
     */
    List<BankItem> popularBanks;
    /**
     * Filled only by categoriseBanks, and searched together with popularBanks.
     */
    List<BankItem> otherBanks;
    /**
     * Bank icons keyed by issuer paymode code, shared with the adapter.
     */
    private Map<String, Drawable> bankIcons;
    BankListAdapter adapter;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement NetBankingListener; otherwise attaching fails with a
        // ClassCastException that names the activity.
        try {
            listener = (NetBankingListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement PaymentNetBankingInterface");
        }
    }

    NetBankingListener listener;

    /** Sets the receiver of the bank choice; onAttach sets the host activity when it is one. */
    public void setListener(NetBankingListener listener) {
        this.listener = listener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.tz_fragment_netbanking, container, false);
        // Order matters. initState creates the lists, subject and subscription holder the later
        // steps use. bindViews must precede the listeners and recycler that use its views. The
        // fetch comes last because its callbacks replace the adapter's rows.
        initState();
        bindViews(mainView);
        bindListeners();
        setupRecycler();
        fetchBanks(getArguments().getString("mcgId"));
        trackScreenView();
        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing here stops fetch, search and click callbacks from touching views that no
        // longer exist.
        NetworkModule.unsubscribe(subscriptions69);
    }

    private void fetchBanks(String mcgId) {
        // applySchedulers sets the threads for the request; both success and failure end in a list
        // update.
        Subscription subscription = RxSchedulers.applySchedulers(repository.getNetBanks(mcgId))
                .subscribe(this::onNetBankingResponse, this::onNetBankingError);
        subscriptions69.add(subscription);
    }

    /**
     * A reply with banks is categorised asynchronously, while a null reply or one with no banks
     * shows the error row. The failure note is stored only alongside bank data, and only when it
     * is not empty.
     */
    void onNetBankingResponse(NetBankingResponse response) {
        Logger.log(TAG, "new data - " + GsonProvider.getInstance().getGson().toJson(response).toString());
        if (response != null) {
            if (response.netBankDTOs != null && response.netBankDTOs.length > 0) {
                categoriseAndSave(response.netBankDTOs);
                // Set before categorising finishes, so bank clicks are accepted as soon as the
                // reply arrives.
                hasBankData = true;
                if (!TextUtils.isEmpty(response.failureText)) {
                    PreferenceStore.getInstance().putString("netBankingFailureNote", response.failureText);
                }
            } else {
                showErrorState();
            }
        } else {
            showErrorState();
        }
    }

    void onNetBankingError(Throwable throwable) {
        hasBankData = false;
        Logger.log(TAG, throwable.getLocalizedMessage());
        showErrorState();
    }

    /**
     * Keeps the popular banks visible without a header and appends one error row, which the click
     * handler treats as a retry.
     */
    final void showErrorState() {
        List<BankItem> newList = new ArrayList<>();
        newList.addAll(popularBanks);
        newList.add(createItem(TYPE_ERROR, null));
        adapter.setBanks(newList);
    }

    private void categoriseAndSave(final BankItem[] banks) {
        // Categorising runs on the io scheduler, and the result is observed on the main thread,
        // where the adapter is updated.
        Subscription subscription = Observable.<List<BankItem>>create(subscriber -> categoriseBanks(banks, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onBanksCategorised(banks, list), this::onCategoriseError);

        subscriptions69.add(subscription);
    }

    // Popular banks are emitted and cached, all others go to otherBanks
    void categoriseBanks(BankItem[] banks, Subscriber<? super List<BankItem>> subscriber) {
        List<BankItem> popular = new ArrayList<>();
        for (BankItem bank : banks) {
            // Tags every fetched item as a bank row so the adapter and the click handler treat it
            // as one.
            bank.adapterDataType = TYPE_BANK;
            if (bank.popular == 1) {
                popular.add(bank);
            } else {
                otherBanks.add(bank);
            }
        }
        // Caching happens on the io thread before the list is emitted to onBanksCategorised.
        cacheBanks(popular);
        subscriber.onNext(popular);
        subscriber.onCompleted();
    }

    void onBanksCategorised(BankItem[] banks, List<BankItem> list) {
        // The fetched popular list replaces the cached one only when there was data, and the list
        // is redrawn either way. For example, 2 popular and 0 other banks give a popular header, 2
        // bank rows and an error row.
        if (list != null && banks.length > 0) {
            popularBanks.clear();
            popularBanks.addAll(list);
        }
        showBankList();
    }

    private void onCategoriseError(Throwable throwable) {
        Logger.log(TAG, "categorise and save - " + throwable.getLocalizedMessage());
    }

    /**
     * Builds the full list with a header before each non-empty group. When no other banks exist,
     * an error row takes the place of the others group.
     */
    final void showBankList() {
        List<BankItem> newList = new ArrayList<>();
        if (popularBanks != null && !popularBanks.isEmpty()) {
            newList.add(createItem(TYPE_HEADER, getString(R.string.tz_popular_string)));
            newList.addAll(popularBanks);
        }
        if (otherBanks != null && !otherBanks.isEmpty()) {
            newList.add(createItem(TYPE_HEADER, getString(R.string.tz_others_strings)));
            newList.addAll(otherBanks);
        } else {
            newList.add(createItem(TYPE_ERROR, null));
        }
        adapter.setBanks(newList);
    }

    /**
     * An empty result list leaves the adapter with no rows at all, not even a header.
     */
    private void showSearchResults(List<BankItem> banks) {
        List<BankItem> newList = new ArrayList<>();
        if (banks != null && !banks.isEmpty()) {
            newList.add(createItem(TYPE_HEADER, getString(R.string.tz_search_results_string)));
            newList.addAll(banks);
        }
        adapter.setBanks(newList);
    }

    /**
     * Makes a placeholder row of the given type, and header rows carry the title. A type with no
     * case here, such as TYPE_BANK, gives an item with no row type set.
     */
    private BankItem createItem(@NetBankingItemType String adapterType, String headerName) {
        BankItem item = new BankItem();
        switch (adapterType) {
            case TYPE_HEADER:
                item.adapterDataType = TYPE_HEADER;
                item.headerName = headerName;
                break;
            case TYPE_LOADER:
                item.adapterDataType = TYPE_LOADER;
                break;
            case TYPE_ERROR:
                item.adapterDataType = TYPE_ERROR;
                break;
            default:
                break;
        }
        return item;
    }

    /**
     * Issuer paymode codes used as the keys of bankIcons.
     */
    private static final String AXIS_ISSUER_PAYMODE_CODE = "1";
    private static final String HDFC_ISSUER_PAYMODE_CODE = "4";
    private static final String ICICI_ISSUER_PAYMODE_CODE = "5";
    private static final String SBI_ISSUER_PAYMODE_CODE = "14";
    private static final String PNB_ISSUER_PAYMODE_CODE = "11";

    /**
     * Stores the popular list as JSON under popularNetBankingList, which loadBanks reads on the
     * next view creation.
     */
    private void cacheBanks(List<BankItem> banks) {
        if (banks != null) {
            String data = GsonProvider.getInstance().getGson().toJson(banks);
            PreferenceStore.getInstance().putString("popularNetBankingList", data);
        }
    }

    /**
     * Fills popularBanks from the cached JSON. If nothing is cached, parsing throws or the result
     * is empty, it falls back to the bundled sample list. This lets the first screen show popular
     * banks before the fetch returns.
     */
    private void loadBanks() {
        String oldJson = PreferenceStore.getInstance().getString("popularNetBankingList", (String) null);
        try {
            if (!TextUtils.isEmpty(oldJson)) {
                popularBanks = GsonProvider.getInstance().fromJson(oldJson, new ArrayList<BankItem>() {
                }.getClass());
                Logger.log(TAG, "OLD JSON = " + oldJson);
            }
        } catch (Exception e) {
            Logger.log(TAG, e.getLocalizedMessage());
        }

        if (popularBanks == null || popularBanks.isEmpty()) {
            popularBanks = new ArrayList<>();
            Logger.log(TAG, BankItem.getSampleBanksJson());
            popularBanks.clear();
            popularBanks.addAll(Arrays.asList(GsonProvider.getInstance().fromJson(BankItem.getSampleBanksJson(), BankItem[].class)));
            String data = GsonProvider.getInstance().getGson().toJson(popularBanks);
            Logger.log(TAG, "FROM CONSTANTS - " + data);
        }
        // Loading the icons needs a context, so this runs only while the fragment is attached.
        bankIcons.put(AXIS_ISSUER_PAYMODE_CODE, ContextCompat.getDrawable(getContext(), R.drawable.tz_axis));
        bankIcons.put(HDFC_ISSUER_PAYMODE_CODE, ContextCompat.getDrawable(getContext(), R.drawable.tz_hdfc));
        bankIcons.put(ICICI_ISSUER_PAYMODE_CODE, ContextCompat.getDrawable(getContext(), R.drawable.tz_icici));
        bankIcons.put(PNB_ISSUER_PAYMODE_CODE, ContextCompat.getDrawable(getContext(), R.drawable.tz_pnb));
        bankIcons.put(SBI_ISSUER_PAYMODE_CODE, ContextCompat.getDrawable(getContext(), R.drawable.tz_sbi));
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The first rows are the popular banks without a header, then the others header and a
        // loader row that the fetch result replaces.
        List<BankItem> itemList = new ArrayList<>();

        itemList.addAll(popularBanks);
        itemList.add(createItem(TYPE_HEADER, getString(R.string.tz_others_strings)));
        itemList.add(createItem(TYPE_LOADER, null));

        adapter = new BankListAdapter(itemList, bankIcons, searchSubject);
        bankRecyclerView.setLayoutManager(layoutManager);
        bankRecyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        // skip(1) drops the current text emitted on subscribe. debounce waits for 250 ms of quiet
        // and moves to another scheduler, so results are brought back to the main thread.
        Subscription subscription = RxTextView.textChanges(searchEditText)
                .skip(1)
                .debounce(250L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged, this::onSearchTextError);
        subscriptions69.add(subscription);

        // throttleFirst passes the first click and drops others for one second, so a double tap
        // neither selects twice nor starts two retries.
        subscription = searchSubject.observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onAdapterClick, this::onAdapterClickError);
        subscriptions69.add(subscription);

        subscription = ViewObservables.throttledClicks(clearIcon)
                .subscribe(this::onClearClicked);
        subscriptions69.add(subscription);

        // Returning true for an Enter key-down consumes the event, so Enter does nothing in the
        // search field.
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                return (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                        i == KeyEvent.KEYCODE_ENTER);
            }
        });
    }

    void onSearchTextChanged(CharSequence text) {
        // Reads the field again instead of the emitted text, so the search uses the text as it
        // stands when the debounced event is handled.
        String query = searchEditText.getText().toString().trim();
        List<BankItem> results = new ArrayList<>();
        if (!TextUtils.isEmpty(query)) {
            clearIcon.setVisibility(View.VISIBLE);
        } else {
            clearIcon.setVisibility(View.INVISIBLE);
        }
        // Popular banks are searched before other banks, so results keep that order. With 3
        // popular and 5 other banks the full list has 10 rows including two headers, so an empty
        // query redraws only when the adapter holds a different count.
        if (!TextUtils.isEmpty(query)) {
            List<BankItem> allBanks = new ArrayList<>();
            allBanks.addAll(popularBanks);
            allBanks.addAll(otherBanks);
            for (BankItem bank : allBanks) {
                Logger.log(TAG, searchEditText.getText().toString());
                // The match is a case-insensitive substring on name. A null name would
                // throw here.
                if (bank.name.toLowerCase().contains(searchEditText.getText().toString().trim().toLowerCase())) {
                    results.add(bank);
                }
            }
            showSearchResults(results);
        } else if (adapter.getItemCount() != (popularBanks != null ? popularBanks.size() + 1 : 0)
                + (otherBanks != null ? otherBanks.size() + 1 : 0)) {
            // Restore the full list unless it is already shown
            showBankList();
        }
    }

    private void onSearchTextError(Throwable throwable) {
        Logger.log(TAG, "text change listener - " + throwable.getLocalizedMessage());
    }

    /**
     * click.first is the row type and click.second is the item from the adapter.
     */
    void onAdapterClick(Pair<String, BankItem> click) {
        // Before a successful fetch, every click other than one on the error row only shows an
        // error toast; a click on the error row always starts a retry.
        if (!hasBankData && !TYPE_ERROR.equalsIgnoreCase(click.first)) {
            Toast.makeText(getActivity(), R.string.tz_error_text, Toast.LENGTH_SHORT).show();
        } else if (TYPE_BANK.equalsIgnoreCase(click.first)) {
            // Kept so confirmSelection can pass the same bank later.
            selectedItem = click.second;
            if (selectedItem.popular == 1) {
                trackBankSelected(selectedItem.name);
            } else {
                trackOtherBankSelected(selectedItem.name);
            }
            // upStatus == 0 hands the bank name to the listener and keeps this screen open. A
            // supported bank is passed on and the screen is closed.
            if (selectedItem.upStatus == 0) {
                listener.onOtherBankSelected(selectedItem.name);
            } else {
                listener.onBankSelected(selectedItem);
                onBackPressed();
            }
        } else if (TYPE_ERROR.equalsIgnoreCase(click.first)) {
            // Retries with the same mcgId; the error row stays until the new result arrives.
            fetchBanks(getArguments().getString("mcgId"));
        }
    }

    private void onAdapterClickError(Throwable throwable) {
        Logger.log(TAG, "adapter click listener - " + throwable.getLocalizedMessage());
    }

    void onClearClicked(Void v) {
        // Clearing the text fires the text stream, which hides the clear icon and restores the
        // full list.
        searchEditText.setText("");
    }

    private void initState() {
        subscriptions69 = new CompositeSubscription();
        repository = PaymentModule.getInstance().component().paymentApi();
        searchSubject = rx.subjects.PublishSubject.create();
        popularBanks = new ArrayList<>();
        otherBanks = new ArrayList<>();
        bankIcons = new HashMap<>();
        selectedItem = new BankItem();
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments fall back to empty strings and -1; without a Bundle the fields
            // keep their defaults.
            categoryType = args.getString("categoryType", "");
            transactionId = args.getString("txn_id", "");
            orderId = args.getLong("order_id", -1);
        }
        // loadBanks needs the bankIcons and popularBanks created above, and setupRecycler later
        // builds its first rows from its result.
        loadBanks();
    }

    private void trackScreenView() {
        com.segment.analytics.Properties _event = new com.segment.analytics.Properties();
        _event.putValue("category", "Payment");
        // Order Id is -1 when no order_id argument was given.
        _event.putValue("Order Id", Long.valueOf(orderId));
        AnalyticsTracker.trackScreen("screen_netbanking", _event);
    }

    /**
     * Sends a click event for a popular bank, with the bank name as desc2. It requires a gid
     * argument. The matching gid value sends a different event carrying the order id, category and
     * transaction id. Otherwise desc1 is added only for a real order id, and content only for a
     * non-empty category.
     */
    private void trackBankSelected(String bankCode) {
        EventBuilder builder = null;

        if (getArguments().getString("gid").equalsIgnoreCase("9cb654940ebc")) {
            EventTracker.sendBasicClick(new EventBuilder(getActivity())
                    .setEventCategory("payment")
                    .setEventDescFromResource(R.string.tz_payment_netbanking_majorbank_selected_dortarix)
                    .setScreen("payment_netbanking")
                    .setDesc2(bankCode).setDesc1(orderId + "").setDesc3(categoryType).setContent(transactionId));
        } else {
            if (orderId != -1) {
                builder = new EventBuilder(getActivity())
                        .setEventCategory("payment")
                        .setEventDescFromResource(R.string.tz_payment_netbanking_majorbank_selected)
                        .setScreen("payment_netbanking")
                        .setDesc2(bankCode).setDesc1(orderId + "");
            } else {
                builder = new EventBuilder(getActivity())
                        .setEventCategory("payment")
                        .setEventDescFromResource(R.string.tz_payment_netbanking_majorbank_selected)
                        .setScreen("payment_netbanking")
                        .setDesc2(bankCode);
            }
            if (!TextUtils.isEmpty(categoryType)) {
                builder.setContent(categoryType);
            }
            EventTracker.sendBasicClick(builder);
        }
    }

    /**
     * Same shape as trackBankSelected, for a bank outside the popular group, using the other-bank
     * event text.
     */
    final void trackOtherBankSelected(String bankCode) {
        EventBuilder builder = null;

        if (getArguments().getString("gid").equalsIgnoreCase("9cb654940ebc")) {
            EventTracker.sendBasicClick(new EventBuilder(getActivity())
                    .setEventCategory("payment")
                    .setScreen("payment_netbanking")
                    .setEventDescFromResource(R.string.tz_payment_netbanking_otherbank_selected_dortarix)
                    .setDesc2(bankCode).setDesc3(categoryType).setContent(transactionId).setDesc1(orderId + ""));
        } else {
            if (orderId != -1) {
                builder = new EventBuilder(getActivity())
                        .setEventCategory("payment").setScreen("payment_netbanking")
                        .setEventDescFromResource(R.string.tz_payment_netbanking_otherbank_selected)
                        .setDesc2(bankCode).setDesc1(orderId + "");
            } else {
                builder = new EventBuilder(getActivity())
                        .setEventCategory("payment").setScreen("payment_netbanking")
                        .setEventDescFromResource(R.string.tz_payment_netbanking_otherbank_selected)
                        .setDesc2(bankCode);
            }
            if (!TextUtils.isEmpty(categoryType)) {
                builder.setContent(categoryType);
            }
            EventTracker.sendBasicClick(builder);
        }
    }

    /**
     * Receives the selection: onBankSelected gets a supported bank, and onOtherBankSelected gets
     * only the name when upStatus is 0.
     */
    public interface NetBankingListener {
        void onBankSelected(BankItem bankItem);

        void onOtherBankSelected(String bankName);
    }


    /**
     * Passes the last clicked bank, or the empty initial item if none was clicked, and then leaves
     * the screen.
     */
    public void confirmSelection() {
        listener.onBankSelected(selectedItem);
        onBackPressed();
    }

    private void bindViews(View mainView) {
        searchEditText = (EditText) mainView.findViewById(R.id.search_edittext);
        searchEditText.clearFocus();
        clearIcon = mainView.findViewById(R.id.clear_icon_imageview);
        bankRecyclerView = (RecyclerView) mainView.findViewById(R.id.bank_recyclerview);
        // Shows the net banking title in the toolbar; communityTimer must already be set through
        // setTimer.
        communityTimer.setToolbarState(true, getString(R.string.tz_net_banking_title), false);
    }
}
