/*
 * Base fragment for recharge screens that sends order requests through RechargeRequests and opens
 * an order review screen with the order that comes back. Each request method shows progress and
 * adds its Rx subscription to one shared CompositeSubscription. The network work runs on the io
 * scheduler and the result is delivered on the main thread, where success goes to openOrderReview
 * and failure hides progress, shows a toast and logs. Subclasses plug into the invalid-plan dialog
 * by overriding onRechargeRetry and, if they want a browse-plans button, by passing a
 * BrowsePlansListener.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.recharge.R;
import com.valvaro.recharge.RechargeRequests;
import com.valvaro.recharge.activity.orders.recharge.RechargeMergedOrderReviewActivity;
import com.valvaro.recharge.activity.orders.recharge.RechargeOrderReviewActivity;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeData;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.core.RechargeModule;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import javax.inject.Inject;

public class BaseRechargeFragment extends BaseFragment {

    public static final String TAG = BaseRechargeFragment.class.getSimpleName ();
    /**
     * Wall-clock milliseconds since the epoch, captured once in the constructor.
     */
    protected long creationTime;
    protected long lastClickTime;
    @Inject
    RechargeApi planService;
    /**
     * Shared by all four request methods and created with the fragment, so subscriptions from one
     * instance build up here until onDestroy hands them to NetworkModule.disposeSubscription.
     */
    CompositeSubscription requestSubscriptions = new CompositeSubscription();
    /**
     * Cleared through setDialogShowing whenever the invalid-plan dialog is dismissed.
     */
    public boolean dialogShowing;

    /**
     * Injection runs in the constructor, so planService is filled in before any lifecycle callback
     * runs.
     */
    public BaseRechargeFragment() {
        RechargeModule.getInstance().getInjector().inject(this);
        creationTime = System.currentTimeMillis();
    }

    protected void showRequestProgress() {
        showProgress();
    }

    /**
     * Hides the progress indicator; both the success and the error paths call it to end the
     * spinner that showRequestProgress started.
     */
    protected void hideRequestProgress() {
        hideProgress();
    }

    @Override
    public void onDestroyView() {
        // Runs before the base teardown, while the fragment's view still exists.
        hideNoConnectionMessage();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions live through onDestroyView and are released only here, so a response that
        // arrives after the view is gone but before the fragment is destroyed still reaches its
        // success or error handler.
        NetworkModule.disposeSubscription ( requestSubscriptions );
    }

    /**
     * Variant without the browse-plans button: it passes false and a null listener.
     */
    protected void showInvalidPlanDialog(String title, String message, final int retryCode, final String planName,final String category ,final String event,final String price) {
        createInvalidPlanDialog ( title, message, retryCode, planName, false, null ,category ,event,price);
    }

    protected void showInvalidPlanDialog(String title, String message, final int retryCode, final String planName, boolean browsehPlans, BrowsePlansListener listener,final String category ,final String event,final String price) {
        createInvalidPlanDialog ( title, message,retryCode,planName, browsehPlans, listener ,category,event,price);
    }

    /**
     * Wires the continue action to send analytics, disable itself, call onRechargeRetry with
     * retryCode and dismiss, in that order. The browse-plans button is made visible and wired only
     * when browsehPlans is true and listener is non-null; otherwise it keeps the visibility set by
     * the layout.
     */
    protected void createInvalidPlanDialog(String title, String message, final int retryCode, final String planName, boolean browsehPlans, final BrowsePlansListener listener,final String category ,final String event,final String price) {
        LayoutInflater inflater = LayoutInflater.from ( getActivity () );
        //  inflate the custom layout
        ViewGroup parentContainer = ViewUtils.findParentContainer ( getView () );
        final View contentView = inflater.inflate ( R.layout.tz_invalid_plan_dialog,parentContainer , false );
        // consume all touches on the dialog content
        contentView.setOnTouchListener ( new View.OnTouchListener () {
            @Override
            public boolean onTouch(View v , MotionEvent event) {
                return true;
            }
        } );
        AlertDialog.Builder builder = new AlertDialog.Builder ( getActivity () );
        builder.setView ( contentView );
        builder.setCancelable (true );
        // builder.show creates and shows the dialog, which is what lets the dialog.findViewById
        // lookups below find the inflated children.
        final AlertDialog dialog = builder.show ();
        TextView dialogTitle = ( TextView ) dialog.findViewById ( R.id.dialog_title );
        dialogTitle.setText ( title );
        TextView dialogMessage = ( TextView ) dialog.findViewById ( R.id.dialog_message );
        dialogMessage.setText ( message );
        final TextView continueText = ( TextView ) dialog.findViewById ( R.id.continue_text );
        // planName fills the format argument of the continue string resource.
        continueText.setText ( getString ( R.string.tz_invalid_plan_continue_text , planName ) );
        dialog.setOnDismissListener ( new DialogInterface.OnDismissListener () {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every dismissal: by either button, the back key, or a tap outside, since
                // the dialog is cancelable.
                setDialogShowing ( false );
            }
        } );
        continueText.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                trackEvent (category,event,planName,price);
                // Disabling before dismiss keeps a quick second tap from sending a second event or
                // starting a second retry.
                continueText.setEnabled ( false );
                onRechargeRetry ( retryCode );
                dialog.dismiss ();
            }
        } );
        if (browsehPlans && listener != null) {
            final Button browsePlansButton = ( Button ) dialog.findViewById ( R.id.browse_plans_button );
            browsePlansButton.setVisibility ( View.VISIBLE );
            browsePlansButton.setOnClickListener ( new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    trackEvent (category,event,planName,price);
                    browsePlansButton.setEnabled ( false );
                    listener.onBrowsePlans();
                    dialog.dismiss ();
                }
            } );
        }
    }
    /**
     * Sends one click event in category "recharge". price goes into the screen field, and
     * category, event and planName go into desc1 to desc3. The description comes from the
     * continue-selected string for both buttons.
     */
    private void trackEvent(String category,String event,String planName,String price){
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder ( getActivity () );
        builder.setEventCategory ( "recharge" ).setScreen ( price ).setEventDescFromResource ( R.string.tz_recharge_invalidamountalert_continueselected ).setDesc1 ( category ).setDesc2 ( event ).setDesc3 ( planName );
        ClickEvents.sendBasicClick ( builder );
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = false;
    }

    /**
     * Empty hook; subclasses override it to act on the retryCode that was passed to
     * showInvalidPlanDialog.
     */
    protected void onRechargeRetry(int retryCode) {
    }

    /**
     * Sends the operator and circle fields and parses data.amount with Double.parseDouble, so
     * "199" becomes 199.0. Unlike the other three request methods, this one does not compose
     * NetworkModule.errorTransformer.
     */
    protected void onRechargeSelected(QuickRechargeData data) {
        showRequestProgress ();
        requestSubscriptions.add ( RechargeRequests.requestOrder ( data.number , Double.parseDouble ( data.amount ) , data.operator , data.circle )
                .subscribeOn ( Schedulers.io () ).observeOn ( AndroidSchedulers.mainThread () ).subscribe ( bean -> openOrderReview ( bean ) ,
                throwable -> {
                    hideRequestProgress ();
                    ZalretoApplication.getInstance ().showToast ( AppUtils.getErrorMessage ( throwable ) );
                    Logger.log ( TAG , throwable.toString () );
                } ) );
    }

    /**
     * Sends operatorName and circleName instead of the operator and circle fields, and sends
     * productId as a string, so 42 is sent as "42", together with rechargeType and option.
     */
    protected void requestRechargeWithOptions(QuickRechargeData data) {
        showRequestProgress ();
        requestSubscriptions.add ( RechargeRequests.requestOrderWithOptions ( data.number , Double.parseDouble ( data.amount ) , data.operatorName , data.circleName , String.valueOf ( data.productId ) , data.rechargeType , data.option )
                .compose ( NetworkModule.errorTransformer () )
                .subscribeOn ( Schedulers.io () )
                .observeOn ( AndroidSchedulers.mainThread () )
                .subscribe ( bean -> openOrderReview ( bean ) , throwable -> {
                    hideRequestProgress ();
                    ZalretoApplication.getInstance ().showToast ( AppUtils.getErrorMessage ( throwable ) );
                    Logger.log ( TAG , throwable.toString () );
                } )
                );
    }

    /**
     * Asks for a quote rather than an order, using the amount, operatorName and circleName; the
     * result is still an OrderDataBean that opens the review screen.
     */
    protected void requestRechargeQuote(QuickRechargeData data) {
        showRequestProgress ();
        requestSubscriptions.add ( RechargeRequests.requestQuote ( data.number , Double.parseDouble ( data.amount ) , data.operatorName , data.circleName ).compose ( NetworkModule.errorTransformer () ).subscribeOn ( Schedulers.io () ).observeOn ( AndroidSchedulers.mainThread () ).subscribe ( bean -> openOrderReview ( bean ) , throwable -> {
            hideRequestProgress ();
            ZalretoApplication.getInstance ().showToast ( AppUtils.getErrorMessage ( throwable ) );
            Logger.log ( TAG , throwable.toString () );
        } ) );
    }

    /**
     * The only request method that sends data.plan, along with operator, circle and rechargeType.
     */
    public void requestRechargeOrder(QuickRechargeData data) {
        showRequestProgress ();
        requestSubscriptions.add ( RechargeRequests.requestRechargeOrder ( data.number , Double.parseDouble ( data.amount ) , data.operator , data.circle , data.plan , data.rechargeType ).compose ( NetworkModule.errorTransformer () ).subscribeOn ( Schedulers.io () ).observeOn ( AndroidSchedulers.mainThread () ).subscribe ( bean -> openOrderReview ( bean ) , throwable -> {
            hideRequestProgress ();
            ZalretoApplication.getInstance ().showToast ( AppUtils.getErrorMessage ( throwable ) );
            Logger.log ( TAG , throwable.toString () );
        } ) );
    }

    /**
     * The merge_payments preference, which is false when unset, chooses the merged review
     * activity. The bean is passed as the "order_data" extra, so it must be a type that
     * Intent.putExtra accepts, such as Parcelable or Serializable.
     */
    void openOrderReview(final OrderDataBean bean) {
        hideRequestProgress ();
        Class<?> activityClass = PreferenceStore.getInstance ().getBoolean("merge_payments",false) ? RechargeMergedOrderReviewActivity.class : RechargeOrderReviewActivity.class;
        Intent intent = new Intent ( getActivity () , activityClass );
        intent.putExtra (  "order_data" , bean );
        startActivity ( intent );
    }

    /**
     * The failure path shared by the order requests: ends the spinner, shows the error and logs it.
     */
    void onOrderRequestError(Throwable throwable) {
        hideRequestProgress ();
        ZalretoApplication.getInstance ().showToast ( AppUtils.getErrorMessage ( throwable ) );
        Logger.log ( TAG , throwable.toString () );
    }

    /**
     * For each layout, clears the error text and then turns off the error area. A null varargs
     * array is skipped. Any exception, for example one caused by a null element, is logged and
     * stops the loop, so the remaining layouts are left as they were.
     */
    protected void clearInputErrors(TextInputLayout ... inputLayout) {
        if (inputLayout != null)
            try {
                for (TextInputLayout input : inputLayout) {
                    input.setError ( "" );
                    input.setErrorEnabled ( false );
                }
            } catch (Exception e) {
                Logger.log ( TAG , e.getLocalizedMessage () );
            }
    }

    /**
     * Called once when the invalid-plan dialog's browse-plans button is tapped, after which the
     * dialog dismisses.
     */
    public interface BrowsePlansListener {
        void onBrowsePlans();
    }
}
