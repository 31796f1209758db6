/*
 * Lets the user enter or pick an amount to add to a wallet and submits the recharge.
 * onActivityCreated reads the method type, minimum amount and wallet from the arguments, builds
 * the header and views, then registers with OrderManager. The amount field's watcher and the
 * quick-amount buttons are given this fragment, and its amount drives updateActionButton and
 * proceed. proceed either starts WalletRechargeTask or checks the minimum and calls
 * OrderManager.rechargeWallet. Replies for request 2100 come back through onStateChanged and
 * onDataChanged, which switch the button's progress state and move on to a wallet refresh, a
 * payment web view or the order tab.
 */
package com.library.zomato.ordering.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderOptions;
import com.library.zomato.ordering.data.OrderTabSummary;
import com.library.zomato.ordering.network.AddressCallbacks;
import com.library.zomato.ordering.network.OrderManager;
import com.library.zomato.ordering.payments.PaymentWebview;
import com.library.zomato.ordering.ui.TextStyle;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.ui.ZTextView;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;

public class ExternalWalletRechargeFragment extends ZomatoFragment implements AddressCallbacks {

    LayoutInflater inflater;
    int screenWidth;
    /**
     * A null or empty value makes proceed start WalletRechargeTask; any other value enables the
     * minimum-amount label and the minimum check.
     */
    String rechargeMethodType;
    /**
     * Filled only from the "recharge_amount" argument; it stays 0 when that key is absent, so
     * every positive amount then passes the check in proceed.
     */
    double minRechargeAmount;
    Bundle arguments;
    SharedPreferences prefs;
    ZFragmentContainerActivity activity;
    View rootView;
    boolean destroyed = false;
    /**
     * Dereferenced without a null check in setupActionBar, setupViews and proceed, so the
     * arguments must carry a "wallet" entry.
     */
    OrderOptions wallet;
    LinearLayout actionButton;
    /**
     * Starts at 0, so the action button begins disabled; proceed reads it and compares it with
     * minRechargeAmount.
     */
    double amount;
    private int horizontalMargin;
    private OrderSDK orderSdk;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflating with a null parent drops the root's XML layout params, so the next line sets
        // MATCH_PARENT in both directions explicitly.
        View view = inflater.inflate(R.layout.ordering_recharge_wallet,null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast throws ClassCastException unless the host activity is a
        // ZFragmentContainerActivity.
        activity = (ZFragmentContainerActivity)getActivity();
        rootView = getView();
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Integer division, e.g. a 1080 px wide display gives 27.
        horizontalMargin = screenWidth/40;
        prefs = AppPreferences.getPreferences();
        orderSdk = OrderSDK.getInstance();

        arguments = getArguments();

        // A missing key leaves its field at the default: null method type, 0 minimum, null wallet.
        if(arguments!=null){
            if(arguments.containsKey("recharge_method_type"))
                rechargeMethodType = arguments.getString("recharge_method_type");

            OrderUtils.log("Recharge"," "+rechargeMethodType);

            if(arguments.containsKey("recharge_amount"))
                minRechargeAmount = arguments.getDouble("recharge_amount");

            if(arguments.containsKey("wallet"))
                wallet = (OrderOptions)arguments.getSerializable("wallet");
        }


        // setupActionBar and setupViews need wallet read first, and the listener is added last so
        // its callbacks, which use actionButton, only come once the views exist.
        setupActionBar();
        setupViews();
        OrderManager.addListener(this);
    }

    private void setupViews() {

        // The minimum label appears only on the method-type path, the only path where proceed
        // enforces that minimum.
        if(rechargeMethodType!=null&&rechargeMethodType.length()>0) {
            rootView.findViewById(R.id.max_recharge_amount).setVisibility(View.VISIBLE);
            ((TextView)rootView.findViewById(R.id.max_recharge_amount))
                    .setText(activity.getResources().getString(R.string.min_recharge_amount,
                            OrderUtils.formatPrice(wallet.getCurrency(), minRechargeAmount, wallet.isCurrencySuffix())));
        }

        ((TextView)rootView.findViewById(R.id.action_button_text)).setText(getString(R.string.proceed));
        ((EditText)rootView.findViewById(R.id.recharge_amount_edittext)).addTextChangedListener(new AmountTextWatcher(this));

        actionButton = (LinearLayout) rootView.findViewById(R.id.action_button);
        ((LinearLayout.LayoutParams) actionButton.getLayoutParams()).setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_side), getResources().getDimensionPixelOffset(R.dimen.padding_regular), getResources().getDimensionPixelOffset(R.dimen.padding_side), getResources().getDimensionPixelOffset(R.dimen.padding_regular));
        actionButton.setOnClickListener(new ProceedClickListener2(this));

        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.add_amount_layout);
        linearLayout.removeAllViews();

        // The quick amounts are parsed from string resources with Double.valueOf, so a resource
        // that is not numeric throws NumberFormatException here.
        ArrayList<Double> addTipsArrayList = new ArrayList<Double>();
        addTipsArrayList.add(Double.valueOf(getResources().getString(R.string.recharge_100)));
        addTipsArrayList.add(Double.valueOf(getResources().getString(R.string.recharge_500)));
        addTipsArrayList.add(Double.valueOf(getResources().getString(R.string.recharge_1000)));

        // The weight sum equals the button count, and each button has width 0 and weight 1, so
        // three buttons each take a third of the row.
        linearLayout.setWeightSum(addTipsArrayList.size());
        for(int i=0;i<addTipsArrayList.size();i++){
            ZTextView zTextView = new ZTextView(activity);
            zTextView.setTag(i);

            // Elevation is set only on versions above Lollipop; older versions get the flat
            // background alone.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
                zTextView.setElevation(2);

            zTextView.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_medium),getResources().getDimensionPixelOffset(R.dimen.padding_regular),
                    getResources().getDimensionPixelOffset(R.dimen.padding_medium),getResources().getDimensionPixelOffset(R.dimen.padding_regular));
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            lParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0,getResources().getDimensionPixelOffset(R.dimen.padding_medium),0);
            lParams.weight = 1.0f;
            zTextView.setTextViewType(TextStyle.TITLE);
            zTextView.setGravity(Gravity.CENTER);
            zTextView.setLayoutParams(lParams);
            // Each label is the compact price with a "+ " prefix, in the wallet's currency and
            // currency position.
            zTextView.setText("+ "+OrderUtils.formatPriceCompact(wallet.getCurrency(), addTipsArrayList.get(i),wallet.isCurrencySuffix()));
            zTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_white_radius10_rounded));
            linearLayout.addView(zTextView);

            zTextView.setOnClickListener(new QuickAmountClickListener(this, zTextView));
        }

        // Called once here so the button shows its disabled look before any amount is entered.
        updateActionButton();
    }

    /**
     * An amount of zero or less, e.g. 0, disables the button and uses the grey feedback
     * background; any positive amount, e.g. 50, enables it with the green background.
     */
    final void updateActionButton() {
        if(amount<=0) {
            actionButton.setEnabled(false);
            actionButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ordersdk_zhl_button_feedback));
        }
        else{
            actionButton.setEnabled(true);
            actionButton.setBackgroundResource(R.drawable.ordersdk_green_dark_feedback);
        }
    }

    private void showMinAmountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getResources().getString(R.string.min_recharge_amount,OrderUtils.formatPrice(wallet.getCurrency(), minRechargeAmount, wallet.isCurrencySuffix())));

        builder.setPositiveButton(activity.getResources().getString(R.string.ok),null);

        builder.show();

    }

    final void proceed(){
        if(rechargeMethodType==null||rechargeMethodType.length()<=0){
            // Runs on the thread pool executor, so the task is not queued behind other AsyncTasks
            // on the default serial executor.
            new WalletRechargeTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {
            // The check is strict: with a minimum of 100, an amount of 99.5 shows the dialog and
            // exactly 100 goes through.
            if(amount<minRechargeAmount)
                showMinAmountDialog();
            else {
                // The clone keeps every original argument; in the clone "recharge_amount" is
                // overwritten, changing from the minimum to the entered amount, while arguments
                // itself stays unchanged.
                Bundle bundle = (Bundle) arguments.clone();

                OrderUtils.log("Recharge", " "+wallet.getId()+" "+amount);
                bundle.putString("payment_method_id", "" + wallet.getId());
                bundle.putDouble("recharge_amount", amount);

                OrderManager.rechargeWallet(activity, bundle);
            }
        }
    }

    @Override
    public boolean consumeBackPress() {
        return false;
    }

    @Override
    public boolean handleResult(Bundle result) {
        return false;
    }

    @Override
    public void onStateChanged(int requestCode, int respCode, String respMsg, Object error) {
        // Callbacks can still arrive after the fragment is detached, and then its resources and
        // activity can't be used.
        if (!isAdded()) return;
        switch (requestCode) {
            case 2100:
                // Shows the spinner in place of the label and disables the button, so repeated
                // taps can't send a second request while one is in flight.
                rootView.findViewById(R.id.action_button_progress).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.action_button_text).setVisibility(View.GONE);
                actionButton.setEnabled(false);
                break;
        }
    }

    @Override
    public void onDataChanged(int requestCode, int respCode, int resultStatus, Object data, int responseCode, boolean statusChanged , String responseMessage) {
        if (!isAdded()) return;
        // showError becomes true for request 2100 and is cleared only on the branches that
        // navigate away; in every other case the button is restored at the end.
        boolean showError=false;
        OrderTabSummary orderTabSummary;
        switch (requestCode) {
            case 2100:
                showError = true;
                // Replies that did not change status, or that do not carry an OrderTabSummary,
                // fall straight through to restoring the button.
                if(statusChanged && data != null && data instanceof OrderTabSummary){
                    orderTabSummary = (OrderTabSummary)data;


                    // Status code 6 asks the host activity to refresh wallets; showError stays
                    // true here, so the button is restored as well.
                    if(orderTabSummary.getStatusCode()==6){
                        Bundle result = new Bundle();
                        result.putString("action","REFRESH_WALLETS");
                        activity.handleResultBundle(result);
                    }
                    else if(orderTabSummary.getTitle()!=null && orderTabSummary.getTitle().equalsIgnoreCase("pending")){
                        if(orderTabSummary.getCheckoutUrl()!=null && orderTabSummary.getCheckoutUrl().trim().length()>0) {
                            if(orderTabSummary.getResponseUrl()!=null && orderTabSummary.getResponseUrl().trim().length()>0) {
                                if(orderTabSummary.getTab()!=null && orderTabSummary.getTab().getId()!=null && orderTabSummary.getTab().getId().trim().length()>0){
                                    try {
                                        Bundle result = new Bundle();
                                        result.putString("track_id", orderTabSummary.getTrackId());
                                        result.putString("checkout_url", orderTabSummary.getCheckoutUrl());
                                        result.putString("response_url", orderTabSummary.getResponseUrl());
                                        result.putString("tabId",orderTabSummary.getTab().getId());

                                        result.putBoolean("app_should_dismiss",orderTabSummary.shouldAppDismiss());
                                        result.putInt("time_to_dismiss",orderTabSummary.getTimeToDismiss());

                                        // If storing the tab fails, memory is freed and the put is
                                        // tried once more; an exception on that retry goes to the
                                        // outer catch.
                                        try{
                                            result.putSerializable("tab", orderTabSummary.getTab());
                                        }
                                        catch (Exception|OutOfMemoryError e){
                                            // free memory and retry once
                                            OrderUtils.freeMemory(activity);
                                            result.putSerializable("tab", orderTabSummary.getTab());
                                        }

                                        result.putString("title",activity.getResources().getString(R.string.wallet_payment,wallet.getName()));

                                        PaymentWebview fragmentObject = new PaymentWebview();
                                        fragmentObject.setArguments(result);

                                        showError = false;

                                        // Pops the top back-stack entry before adding the web
                                        // view, so pressing back from the web view skips that
                                        // entry.
                                        activity.getFragmentManager().popBackStackImmediate();

                                        activity.getFragmentManager().beginTransaction().replace(R.id.fragment, fragmentObject,"PaymentWebview").addToBackStack(null).commit();
                                    }
                                    catch(Exception e){
                                        ThrowableExtension.printStackTrace(e);
                                    }

                                }
                            }
                        }
                    }
                    else if(orderTabSummary.getTitle()!=null&&orderTabSummary.getTitle().equalsIgnoreCase("success")){
                        if(orderTabSummary.getTab()!=null&&orderTabSummary.getTab().getId()!=null&&orderTabSummary.getTab().getId().trim().length()>0) {
                            showError = false;
                            OrderUtils.openOrderTab(activity,orderTabSummary);
                        }
                    }
                }

                if(showError){
                    rootView.findViewById(R.id.action_button_progress).setVisibility(View.GONE);
                    rootView.findViewById(R.id.action_button_text).setVisibility(View.VISIBLE);
                    actionButton.setEnabled(true);
                }
                break;
        }
    }

    private void setupActionBar() {
        String headerText;
        String title = activity.getResources().getString(R.string.add_money_to_wallet);
        // For a wallet with no name, the generic add-money title is used in place of the
        // wallet-specific header.
        if(wallet.getName() != null){
            headerText = activity.getResources().getString(R.string.wallet_recharge,wallet.getName()) ;
        }
        else {
            headerText = title;
        }
        UiUtils.setActionBarFont(headerText, activity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Any exception while hiding the keyboard is only logged, so onDestroy continues whatever
     * state the window is in.
     */
    final void hideKeyboard(){
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(rootView.findViewById(R.id.recharge_amount_edittext).getWindowToken(), 0);
        }
        catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onDestroy() {
        // The listener is removed before destroyed is set, so OrderManager delivers no more
        // callbacks to a fragment that is going away.
        hideKeyboard();
        OrderManager.removeListener(this);
        destroyed = true;
        super.onDestroy();
    }
}
