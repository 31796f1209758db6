/*
 * Full-screen dialog that lists one operator's circles and reports the chosen circle to its parent
 * fragment. onCreateView reads the recharge type and operator id from the arguments, sets up the
 * list and toolbar, and starts loading the operator's circles from RechargeApi. Toolbar back
 * clicks, adapter clicks and the load request share one CompositeSubscription, which is created in
 * onCreateView and disposed in onDestroyView. Picking a circle calls onCircleSelected and then
 * dismisses the dialog.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.app.Activity;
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
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.JhampakView;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.valvaro.recharge.R;
import com.valvaro.recharge.activity.transactions.recharge.RechargeOperatorInfo;
import com.valvaro.recharge.activity.transactions.recharge.adapters.OperatorListAdapter;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.core.RechargeModule;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RechargeCircleFragment extends BaseDialogFragment {

    private static final String TAG = RechargeCircleFragment.class.getName ();
    OperatorListAdapter operatorAdapter;
    private RechargeApi rechargeService;
    /**
     * Taken from the parent fragment in onAttach, not from the host activity.
     */
    OnCircleSelectedListener listener;
    private LinearLayoutManager layoutManager;
    private CompositeSubscription subscriptions;
    private RecyclerView operatorList;
    private Toolbar toolbar;
    JhampakView progressBar;
    private String rechargeType;
    /**
     * -1 when the argument is absent, and passed to getOperator unchanged.
     */
    private int selectedOperatorId;

    public static RechargeCircleFragment newInstance(Bundle args) {
        RechargeCircleFragment fragment = new RechargeCircleFragment ();
        fragment.setArguments ( args );
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach ( activity );
        try {
            // The parent fragment must implement OnCircleSelectedListener; a failed cast is
            // rethrown as a ClassCastException with an explanatory message.
            listener = ( OnCircleSelectedListener ) getParentFragment ();
        } catch (ClassCastException e) {
            throw new ClassCastException ( getActivity ().toString () + " must implement OnCircleSelectedListener" );
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater , @Nullable ViewGroup container , @Nullable Bundle savedInstanceState) {
        // Arguments are read here, before loadCircles, which depends on rechargeType and
        // selectedOperatorId.
        if (getArguments () != null) {
            Bundle args = getArguments ();
            rechargeType = args.getString ( "recharge_type" , "" );
            selectedOperatorId = args.getInt ( "selected_operator_id" , -1 );
        }
        View view = inflater.inflate ( R.layout.tz_operators_list_activity , container , false );
        operatorList = ( RecyclerView ) view.findViewById ( R.id.operator_list );
        progressBar = ( JhampakView ) view.findViewById ( R.id.progressBar1 );
        operatorAdapter = new OperatorListAdapter ( getContext () );
        layoutManager = new LinearLayoutManager ( getContext () );
        operatorList.setAdapter ( operatorAdapter );
        operatorList.setLayoutManager ( layoutManager );
        toolbar = ( Toolbar ) view.findViewById ( R.id.toolbar_main );
        toolbar.setTitle ( getString ( R.string.tz_text_select_circle ) );
        toolbar.setNavigationIcon ( R.drawable.tz_back );
        AppUtils.applyTypefaceRecursive ( toolbar , ZalretoApplication.regularTypeface );
        // Fetched from the injector here so it is ready before loadCircles runs below.
        rechargeService = RechargeModule.getInstance ().getInjector ().getRechargeApi ();
        // A fresh CompositeSubscription is made for each view because onDestroyView disposes the
        // previous one. In RxJava 1, an unsubscribed CompositeSubscription immediately
        // unsubscribes anything added to it later.
        subscriptions = new CompositeSubscription ();
        subscriptions.add ( RxToolbar.navigationClicks ( toolbar ).subscribe ( ignored -> dismiss () ) );
        // Each adapter click passes the circle to the listener and then dismisses; errors from the
        // click stream are only logged.
        subscriptions.add ( operatorAdapter.getClickSubject ().subscribe ( circle -> {
                    listener.onCircleSelected ( circle );
                    dismiss ();
                } ,
                RechargeCircleFragment::logError ) );
        loadCircles ();
        return view;
    }

    static void logError(Throwable e) {
        Logger.log ( TAG , e.getLocalizedMessage () );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        // A title-less style combined with the application's current theme.
        int style = STYLE_NO_TITLE;
        setStyle ( style, ZalretoApplication.getInstance ().getThemeId () );
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated ( savedInstanceState );
        // The dialog window exists by onActivityCreated. The transparent background removes the
        // default dialog frame, and MATCH_PARENT on both sides fills the screen.
        Window window = getDialog ().getWindow ();
        window.setBackgroundDrawable ( new ColorDrawable ( Color.TRANSPARENT ) );
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setLayout ( width , height );
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView ();
        // Releases the toolbar, click and load subscriptions together when the view goes away.
        NetworkModule.disposeSubscription ( subscriptions );
    }

    /**
     * Does nothing when rechargeType is empty or missing, which leaves the list empty. Otherwise
     * it fetches the operator by selectedOperatorId and adds its circles only when the response is
     * non-null and has at least one circle. The progress view is hidden on both success and
     * failure, and a failure also shows a toast.
     */
    private void loadCircles() {
        if (!TextUtils.isEmpty ( rechargeType )) {
            ViewUtils.show ( progressBar );
            subscriptions.add ( rechargeService.getOperator ( selectedOperatorId ).compose ( NetworkModule.errorTransformer () )
                    .subscribeOn ( Schedulers.io () )
                    .observeOn ( AndroidSchedulers.mainThread () )
                    .subscribe ( operatorInfo -> {
                        if (operatorInfo != null && !CollectionUtils.isEmpty ( operatorInfo.getCircles () )) {
                            operatorAdapter.addItems ( operatorInfo.getCircles () );
                        }
                        ViewUtils.hide ( progressBar );
                    } , throwable -> {
                        ViewUtils.hide ( progressBar );
                        ZalretoApplication.getInstance ().showToast ( "Unable to get Circle List" );
                    } ) );
        }
    }

    /**
     * Implemented by the parent fragment and called once with the tapped circle, just before the
     * dialog dismisses.
     */
    public interface OnCircleSelectedListener {
        void onCircleSelected(RechargeOperatorInfo.RechargeCircle circle);
    }

}
