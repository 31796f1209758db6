/*
 * Shows a cab offer whose title, description, offer text and image come from the arguments, along
 * with one positive button. Tapping the throttled button reports 1 to an optional
 * DialogActionListener and then closes the dialog. The three texts go through
 * ViewUtils.setTextOrVisibility with View.GONE. The image is picked from the service type. The
 * no-title feature is requested in onCreateDialog, before the content is set.
 */
package com.valvaro.cabs.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import app.generated.resources.R;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;

import modularity.cabs.CabsStatusCode;
import modularity.cabs.ConfirmationDialog;

public class OfferDialog extends BaseDialogFragment
{
    private static final String KEY_TITLE = "title";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_CTA_POSITIVE = "cta_positive";
    private static final String KEY_SERVICE_TYPE = "service_type";
    private static final String KEY_OFFER_TEXT = "offer_text";
    protected rx.subscriptions.CompositeSubscription subscriptions;
    private String ctaPositive;
    private String description;
    private String title;
    private String offerText;
    private String serviceType;
    /**
     * Optional; when it is null, the button still closes the dialog.
     */
    ConfirmationDialog.DialogActionListener listener;

    public static OfferDialog newInstance(@NonNull String title, @NonNull String description,
        @NonNull String ctaPositive, @NonNull String serviceType, String offerText)
    {
        Bundle args = new Bundle();
        OfferDialog fragment = new OfferDialog();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_DESCRIPTION, description);
        args.putString(KEY_CTA_POSITIVE, ctaPositive);
        args.putString(KEY_SERVICE_TYPE, serviceType);
        args.putString(KEY_OFFER_TEXT, offerText);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(ConfirmationDialog.DialogActionListener listener)
    {
        this.listener = listener;
    }

    @NonNull @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, which is why it sits here
        // rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Copies the arguments into fields; a missing key reads as null.
     */
    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        title = getArguments().getString(KEY_TITLE);
        description = getArguments().getString(KEY_DESCRIPTION);
        ctaPositive = getArguments().getString(KEY_CTA_POSITIVE);
        serviceType = getArguments().getString(KEY_SERVICE_TYPE);
        offerText = getArguments().getString(KEY_OFFER_TEXT);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.tz_cab_offer_dialog, container, false);
        if (getArguments().containsKey(KEY_TITLE))
        {
        }
        TextView titleView = (TextView) rootView.findViewById(R.id.title);
        TextView descriptionView = (TextView) rootView.findViewById(R.id.description);
        TextView offTextView = (TextView) rootView.findViewById(R.id.offer_text);
        Button positive = (Button) rootView.findViewById(R.id.btn_positive);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.image_offer);
        imageView.setImageResource(getCabIconRes(serviceType));

        ViewUtils.setTextOrVisibility(titleView, title, View.GONE);
        ViewUtils.setTextOrVisibility(descriptionView, description, View.GONE);
        ViewUtils.setTextOrVisibility(offTextView, offerText, View.GONE);

        // A null or empty label keeps the button's layout text.
        if (!TextUtils.isEmpty(ctaPositive))
        {
            positive.setText(ctaPositive);
        }

        // The click subscription is added to subscriptions, so onDestroy disposes it.
        subscriptions.add(ViewObservables.throttledClicks(positive)
            .subscribe(aVoid ->
            {
                if (listener != null)
                {
                    listener.onClick(1);
                }
                dismissAllowingStateLoss();
            }));
        return rootView;
    }

    /**
     * The match is exact and case-sensitive. Only the string "ola" picks the first drawable; any
     * other value, "Ola" included, picks the second. A null value throws NullPointerException.
     */
    private int getCabIconRes(String serviceType)
    {
        return serviceType.equals("ola") ? R.drawable.tz_cabs_ola_off : R.drawable.tz_cabs_uber_off;
    }

    @Override public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        // Disposes the button's click subscription along with anything else in the composite.
        NetworkModule.disposeSubscription(subscriptions);
    }

    public interface OfferListener
    {
        void onClick(@CabsStatusCode int selectedSeats);
    }
}
