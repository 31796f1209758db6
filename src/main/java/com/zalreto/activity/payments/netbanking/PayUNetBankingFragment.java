/*
 * Shows the net banking payment screen. The screen offers a fixed list of major banks, built from
 * three parallel string resources and five icons, plus a link to the full bank selection screen.
 * The bank chosen, either by tapping a row or through setSelectedBank from the host, is stored as
 * a bank code and id. The pay button turns these into a call to the host's startNetBankingPayment.
 * The host must be PayUBaseActivity, because the screen tracking, the selection link and the pay
 * action all cast getActivity() to it.
 */
package com.zalreto.activity.payments.netbanking;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.payments.PayUBaseActivity;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.segment.analytics.Properties;
import com.linearlistview.LinearListView;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PayUNetBankingFragment extends BaseFragment implements View.OnClickListener {

    public static final String className = PayUNetBankingFragment.class.getName();

    private ArrayList<BankInfo> bankList;

    private List<Drawable> bankIcons;

    private NetBankingAdapter bankAdapter;

    private Bundle arguments;

    /**
     * Null means no bank has been chosen yet; the pay click checks this before starting a payment.
     */
    private String bankCode = null;

    /**
     * Kept as the resource string and parsed to an int only when the payment starts.
     */
    private String bankId;

    private Button payButton;

    private TextView selectedBankView;

    /**
     * Set either by a row tap or by setSelectedBank; onResume copies its code and id into bankCode
     * and bankId.
     */
    private BankInfo selectedBank;

    private String txnId;

    private String categoryType;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays null when the fragment has no arguments; the host always passes its intent extras
        // when it has them.
        if (getArguments() != null) arguments = getArguments();
    }

    @Override
    public String getScreenTitle () {
        return getActivity().getResources().getString(R.string.net_banking_title);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View layout = inflater.inflate(R.layout.fragment_pay_unet_banking, container, false);

        final Toolbar toolbar = (Toolbar) layout.findViewById(R.id.toolbar_main);
        setupToolbar(true, toolbar);

        initViews(layout);

        if (arguments != null && !TextUtils.isEmpty(("txn_id"))) {

            txnId = arguments.getString("txn_id");
        }

        // track this page
        final Properties p = new Properties();
        p.putValue("category", "Payment");
        p.putValue("Order Id", ((PayUBaseActivity) getActivity()).getOrderId());
        AnalyticsTracker.trackScreen("screen_netbanking", p);

        PaymentParams paymentParams = arguments.getParcelable("payment_params");
        PayuHashes payuHashes = arguments.getParcelable("payu_hashes");
        PayuConfig payuConfig = arguments.getParcelable("payuConfig");

        // A default PayuConfig is used when the arguments do not carry one.
        if (payuConfig == null) payuConfig = new PayuConfig();

        try{
            if (arguments.getString("categoryType") != null){
                categoryType = arguments.getString("categoryType");
            }
        }catch (Exception ex){
            categoryType = null;
        }

        return layout;
    }

    private void initViews (View layout) {

        selectedBankView = (TextView) layout.findViewById(R.id.select_other_bank_view);
        selectedBankView.setOnClickListener(this);
        TextView tvPaymentForNetBanking = (TextView) layout.findViewById(R.id.net_banking_label);
        payButton = (Button) layout.findViewById(R.id.button_net_banking_make_payment);
        payButton.setOnClickListener(this);
        initBankLists();
        LinearListView linearListView = (LinearListView) layout.findViewById(R.id.net_banking_home_list_view);

        bankAdapter = new NetBankingAdapter(getActivity(), bankList, bankIcons);
        linearListView.setAdapter(bankAdapter);

        linearListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick (LinearListView parent, View view, int position, long id) {

                // Clears every row's radio button, then checks only the tapped one, which gives
                // single-choice behaviour by hand. Each row must be a ViewGroup whose first child
                // is a RadioButton.
                for (int i = 0; i < bankAdapter.getCount(); i++) {
                    ViewGroup childLayout = ((ViewGroup) parent.getChildAt(i));
                    RadioButton radioButton = (RadioButton) childLayout.getChildAt(0);
                    radioButton.setChecked(false);
                }

                RadioButton selectedRadioButton = (RadioButton) ((ViewGroup) view).getChildAt(0);
                selectedRadioButton.setChecked(true);

                // The position maps into bankList because the adapter was built on that list.
                selectedBank = bankList.get(position);
                selectedBankView.setText(selectedBank.name);
                payButton.setEnabled(true);
                bankCode = selectedBank.code;
                bankId = selectedBank.id;


                trackBankSelected(selectedBank.name);
            }
        });
    }

    private void trackBankSelected(final String name){
        Analytics.AnalyticsEventBuilder event = null;
        // The transaction id is attached only when it is non-empty, and the category type only
        // when it is set.
        if (!TextUtils.isEmpty(txnId)){
            event = new Analytics.AnalyticsEventBuilder(getActivity()).setCategory("payment")
                    .setAction(R.string.payment_netbanking_majorbank_selected)
                    .setScreen("payment_netbanking")
                    .setLabel(name)
                    .setTransactionId(txnId);
        }else{
            event = new Analytics.AnalyticsEventBuilder(getActivity()).setCategory("payment")
                    .setAction(R.string.payment_netbanking_majorbank_selected)
                    .setScreen("payment_netbanking")
                    .setLabel(name);

        }

        if (!TextUtils.isEmpty(categoryType)) event.setCategoryType(categoryType);
        Analytics.track(event);
    }

    /**
     * The names array drives the loop, and the code and id arrays are matched to it by index, so
     * they need at least as many entries. For example, five names produce five BankInfo objects,
     * with name[i], code[i] and id[i] together.
     */
    private void initBankLists () {

        bankList = new ArrayList<>();
        bankIcons = new ArrayList<>();

        List<String> bankNames = Arrays.asList(getResources().getStringArray(R.array.net_banking_names_array));
        List<String> bankCodes = Arrays.asList(getResources().getStringArray(R.array.net_banking_code_array));
        List<String> bankIds = Arrays.asList(getResources().getStringArray(R.array.net_banking_id_array));

        for (int i = 0; i < bankNames.size(); i++) {
            BankInfo bank = new BankInfo();
            bank.name = bankNames.get(i);
            bank.code = bankCodes.get(i);
            bank.id = bankIds.get(i);
            bankList.add(bank);
        }

        // Replaces the empty icon list created above with five drawables in a fixed order,
        // independent of the string arrays.
        bankIcons = Arrays.asList(getResources().getDrawable(R.drawable.sbi), getResources().getDrawable(R.drawable.icici),
                getResources().getDrawable(R.drawable.hdfc), getResources().getDrawable(R.drawable.axis), getResources().getDrawable(R.drawable.pnb));
    }

    /**
     * Only stores the bank; the view fields and pay button are updated in onResume, which runs
     * when this fragment returns after the selection screen is popped.
     */
    public void setSelectedBank (BankInfo bank) {
        selectedBank = bank;
    }

    @Override
    public void onResume () {
        super.onResume();

        // Applies a bank chosen on the selection screen, and overrides any row that was tapped
        // earlier on this screen.
        if (selectedBank != null) {
            selectedBankView.setText(selectedBank.name);
            bankCode = selectedBank.code;
            bankId = selectedBank.id;

            payButton.setEnabled(true);
        }
    }

    public void enablePayButton () {
        payButton.setEnabled(true);
    }

    @Override
    public void onClick (View v) {
        Properties p = new Properties();
        switch (v.getId()) {
            // Opens the full bank list. This fragment is replaced but stays on the back stack, so
            // its onResume runs again after a bank is picked there.
            case R.id.select_other_bank_view:
                Analytics.AnalyticsEventBuilder event = new Analytics.AnalyticsEventBuilder(getActivity()).setCategory("payment")
                        .setAction(R.string.payment_netbanking_selectanyotherbank_selected)
                        .setScreen("payment_netbanking")
                        .setTransactionId(txnId);

                if (!TextUtils.isEmpty(categoryType)) event.setCategoryType(categoryType);
                Analytics.track(event);

                ((PayUBaseActivity) getActivity()).showNetBankingSelection();
                break;
            case R.id.button_net_banking_make_payment:

                // check whether a bank is selected
                if (bankCode == null) {
                    ZalretoApplication.getInstance().showToast(R.string.select_bank);
                    payButton.setEnabled(true);
                } else {
                    Analytics.AnalyticsEventBuilder payEvent = null ;

                    if (!TextUtils.isEmpty(txnId)){
                        payEvent = new Analytics.AnalyticsEventBuilder(getActivity()).setCategory("payment")
                                .setScreen("payment_netbanking")
                                .setAction(R.string.payment_paynow_clicked)
                                .setLabel("netbanking")
                                .setTransactionId(txnId);
                    }else {
                        payEvent = new Analytics.AnalyticsEventBuilder(getActivity()).setCategory("payment")
                                .setScreen("payment_netbanking")
                                .setAction(R.string.payment_paynow_clicked)
                                .setLabel("netbanking");
                    }

                    if (!TextUtils.isEmpty(categoryType)) payEvent.setCategoryType(categoryType);
                    Analytics.track(payEvent);
                    ((PayUBaseActivity) getActivity()).startNetBankingPayment(bankCode, Integer.parseInt(bankId));
                }
                break;
        }
    }
}
