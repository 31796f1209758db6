/*
 * Lists every bank fetched from the API client so the user can pick one outside the major banks
 * shown elsewhere. The view setup reads the transaction id and category type from the arguments,
 * starts the bank request and shows a progress bar. It then fills the shared banks list as results
 * arrive. Tapping a row passes the bank to the host through OnBankSelectedListener, records an
 * analytics event and then calls the host's fragment manager. The host activity must implement the
 * listener, and the subscriptions are released in onDestroy.
 */
package com.zalreto.activity.payments.netbanking;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiClient;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.segment.analytics.Properties;

import java.util.ArrayList;

public class NetBankingSelectionFragment extends BaseFragment {

    private OnBankSelectedListener listener;

    /**
     * Created once in onCreate and shared by reference with the adapter, so rows appended here
     * appear after notifyDataSetChanged.
     */
    private ArrayList<BankInfo> banks;

    /**
     * Collects the bank request's subscription so onDestroy can unsubscribe it when the fragment
     * goes away.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    private static final String logTag = NetBankingSelectionFragment.class.getName();

    private BankListAdapter adapter;

    private ApiClient apiClient;

    private ProgressBar progressBar;

    private String txnId;

    private String categoryType;

    @Override
    public void onDestroy () {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        banks = new ArrayList<>();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_net_banking_selection, container, false);
        final Toolbar toolbar = (Toolbar) layout.findViewById(R.id.toolbar_main);
        apiClient = ZalretoApplication.getInstance().getNetworkModule().getApiClient();
        setupToolbar(true, toolbar);

        // track this screen
        final Properties p = new Properties();
        p.putValue("category", "Payment");
        AnalyticsTracker.trackScreen("screen_select_any_other_bank", p);


        // Failures while reading arguments are only logged; txnId and categoryType then stay null,
        // and the analytics events below leave those fields out.
        try{
            final Bundle bundle = getArguments();
            if(bundle != null){
                if(bundle.getString("categoryType") != null){
                    categoryType = bundle.getString("categoryType");
                }
                if(bundle.getString("txn_id") != null){
                    txnId = bundle.getString("txn_id");
                }
            }
        }catch (Exception e){
            Logger.log(logTag,e.getLocalizedMessage());
        }

        ListView lvBankList = (ListView) layout.findViewById(R.id.net_banking_selection_list_view);

        adapter = new BankListAdapter(getActivity(), banks);
        lvBankList.setAdapter(adapter);
        lvBankList.setItemsCanFocus(false);
        lvBankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, View clickedView, int i, long id) {
                // The click position indexes banks directly, because the adapter was built on this
                // same list.
                final BankInfo bank = banks.get(i);

                // The listener was set in onAttach and is cleared in onDetach, so this relies on
                // the fragment still being attached when a row is tapped.
                listener.onBankSelected(bank);
                Analytics.AnalyticsEventBuilder event = null;
                // The transaction id is attached only when it is non-empty; the category type is
                // handled the same way after the builder is chosen.
                if (!TextUtils.isEmpty(txnId)){
                    event = new Analytics.AnalyticsEventBuilder(getActivity()).setCategory("payment")
                            .setScreen("payment_netbanking")
                            .setAction(R.string.payment_netbanking_otherbank_selected)
                            .setLabel(bank.name)
                            .setTransactionId(txnId);
                }else{
                    event = new Analytics.AnalyticsEventBuilder(getActivity()).setCategory("payment")
                            .setScreen("payment_netbanking")
                            .setAction(R.string.payment_netbanking_otherbank_selected)
                            .setLabel(bank.name);

                }
                if (!TextUtils.isEmpty(categoryType)) event.setCategoryType(categoryType);
                Analytics.track(event);

                getActivity().getSupportFragmentManager().d();
            }
        });

        progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        loadBanks();

        return layout;
    }

    @Override
    public String getScreenTitle () {
        return getActivity().getResources().getString(R.string.select_other_bank);
    }

    private void loadBanks () {

        subscriptions.a(apiClient.getBanks().a(NetworkUtils.networkTransformer())
            .d(rx.schedulers.Schedulers.io())
            .a(rx.android.schedulers.AndroidSchedulers.mainThread())
            .e(() -> hideProgressBar())
            .b(new i.j<BankInfo[]>() {
            @Override
            public void A_ () {

            }

            @Override
            public void a (Throwable e) {
                // The error is logged and the list stays as it was, showing whatever rows were
                // already loaded.
                Logger.log(logTag, e.getMessage());
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void a (BankInfo[] bankInfoArr ) {
                progressBar.setVisibility(View.GONE);
                // A null or empty array adds nothing, but the adapter is still notified; non-empty
                // results are appended in the order received.
                if (bankInfoArr != null && bankInfoArr.length > 0) {
                    for (BankInfo info : bankInfoArr) {
                        banks.add(info);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }));
    }

    final void hideProgressBar () {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAttach (Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails for any host that does not implement OnBankSelectedListener, and the
            // exception is rethrown with the activity's description in the message.
            listener = (OnBankSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach () {
        super.onDetach();
        listener = null;
    }

    public interface OnBankSelectedListener {
        void onBankSelected (BankInfo selectedBank);
    }
}
