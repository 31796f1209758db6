/*
 * Shows a confirmation dialog with a title, a description and two buttons, built from four strings
 * that newInstance saves as fragment arguments and onCreate reads back. onCreateView fills the
 * inflated layout and subscribes each button's click stream to NegativeClickAction or
 * PositiveClickAction, which report to the listener and dismiss the dialog. Both subscriptions sit
 * in a composite that onCreate creates and onDestroy disposes, so onCreate has to run before
 * onCreateView.
 */
package com.zalreto.centraltravellerprofile.dialog;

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
import android.widget.LinearLayout;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;

import modularity.cabs.CabsStatusCode;

public class ConfirmationDialog extends BaseDialogFragment {
    private static final String KEY_CTA_POSITIVE = "cta_positive";
    private static final String KEY_CTA_NEGATIVE = "cta_negative";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_TITLE = "title";
    protected rx.subscriptions.CompositeSubscription subscriptions;
    private String title;
    private String description;
    private String positiveText;
    private String negativeText;
    /**
     * Side and top margin for the description when no title is shown, converted from 24 dp to
     * pixels.
     */
    private int margin = AppUtils.dpToPx(24.0F);

    /**
     * Package-private so the click actions can read it. It is not stored in the arguments, so an
     * instance rebuilt from them has a null listener until setListener is called again. The
     * buttons still dismiss the dialog when it is null.
     */
    ButtonClickListener listener;

    public static ConfirmationDialog newInstance(@NonNull String title, @NonNull String description, @NonNull String posiitve, @NonNull String negitive) {
        Bundle args = new Bundle();
        ConfirmationDialog dialog = new ConfirmationDialog();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_DESCRIPTION, description);
        args.putString(KEY_CTA_POSITIVE, posiitve);
        args.putString(KEY_CTA_NEGATIVE, negitive);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window.requestFeature must be called before the dialog's content is set. It removes the
        // platform title bar, so only the layout's own title view shows.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the dialog came from newInstance, so building it any other
        // way fails here.
        title = getArguments().getString(KEY_TITLE);
        description = getArguments().getString(KEY_DESCRIPTION);
        positiveText = getArguments().getString(KEY_CTA_POSITIVE);
        negativeText = getArguments().getString(KEY_CTA_NEGATIVE);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(AppResources.LayoutRes.tz_cab_confirmation_dialog, container, false);
        TextView title_tv = (TextView) dialogView.findViewById(AppResources.IdRes.title);
        TextView description_tv = (TextView) dialogView.findViewById(AppResources.IdRes.description);
        // With no title the description would start at the top edge, so it gets the margin on the
        // left, top and right instead, with a bottom margin of 0.
        if (TextUtils.isEmpty(title)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, 0);
            description_tv.setLayoutParams(params);
        }
        Button negative = (Button) dialogView.findViewById(AppResources.IdRes.btn_negative);
        Button positive = (Button) dialogView.findViewById(AppResources.IdRes.btn_positive);
        ViewUtils.setTextOrVisibility(title_tv, title, View.GONE);
        ViewUtils.setTextOrVisibility(description_tv, description, View.GONE);
        // An empty or null label keeps whatever text the layout gives the button.
        if (!TextUtils.isEmpty(positiveText)) {
            positive.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negative.setText(negativeText);
        }
        // The negative action reports 2 to the listener and the positive action reports 1.
        subscriptions.add(ViewObservables.throttledClicks(negative).subscribe(NegativeClickAction.create(this)));
        subscriptions.add(ViewObservables.throttledClicks(positive).subscribe(PositiveClickAction.create(this)));
        return dialogView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    public interface ButtonClickListener {
        void onClick(@CabsStatusCode int clickedButton);
    }
}
