/*
 * Shows a dialog window without a title bar, with an optional title, a description and positive
 * and negative buttons, and reports which button was pressed. newInstance stores the four strings
 * in the fragment arguments, onCreate copies them into fields and creates the subscription
 * container, and onCreateView inflates the layout, fills the views and subscribes to throttled
 * clicks on both buttons. Each click passes a code to the DialogActionListener, if one is set,
 * then dismisses the dialog; onDestroy passes the subscriptions to
 * NetworkModule.disposeSubscription.
 */
package modularity.cabs;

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

import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.utilities.AppUtils;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;

public class ConfirmationDialog extends BaseDialogFragment {

    /**
     * Argument keys shared by newInstance and onCreate; both sides must use the same constants.
     */
    private static final String TITLE_KEY = "title";
    private static final String DESCRIPTION_KEY = "description";
    private static final String CTA_POSITIVE_KEY = "cta_positive";
    private static final String CTA_NEGATIVE_KEY = "cta_negative";

    private String title;
    private String description;
    private String positiveText;
    private String negativeText;

    /**
     * Margin in pixels from AppUtils.dpToPx(24.0F), applied to the description when there is no
     * title.
     */
    private int margin = AppUtils.dpToPx(24.0F);
    /**
     * Created in onCreate, so it already exists when onCreateView adds the click subscriptions.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;

    public interface DialogActionListener {
        void onClick(@CabsStatusCode  int widgetNumber);
    }

    /**
     * The strings travel in the arguments Bundle rather than a constructor so they survive the
     * framework recreating the fragment.
     */
    public static ConfirmationDialog newInstance(@NonNull String title , @NonNull String description
            ,@NonNull String ctaPositive , @NonNull String ctaNegative){
        Bundle bundle = new Bundle();
        ConfirmationDialog fragment = new ConfirmationDialog();
        bundle.putString(TITLE_KEY, title);
        bundle.putString(DESCRIPTION_KEY, description);
        bundle.putString(CTA_POSITIVE_KEY, ctaPositive);
        bundle.putString(CTA_NEGATIVE_KEY, ctaNegative);
        fragment.setArguments(bundle);

        return fragment;
    }

	/**
	 * Not kept in the arguments, so it is null after the fragment is recreated, and clicks then
	 * only dismiss.
	 */
	DialogActionListener listener;

	public void setListener(DialogActionListener listener) {
		this.listener = listener;
	}

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window title bar; requestFeature has to run before content is set, which is
        // why it is done straight after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.title = getArguments().getString(TITLE_KEY);
        this.description = getArguments().getString(DESCRIPTION_KEY);
        this.positiveText = getArguments().getString(CTA_POSITIVE_KEY);
        this.negativeText = getArguments().getString(CTA_NEGATIVE_KEY);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.tz_cab_confirmation_dialog, container, false);

        TextView title = (TextView) view.findViewById(IdRes.title);
        TextView description = (TextView) view.findViewById(IdRes.description);

        // With no title, the description gets wrap-content layout params with margin on the left,
        // top and right and none at the bottom.
        if(TextUtils.isEmpty(this.title)){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(margin,margin,margin,0);
            description.setLayoutParams(layoutParams);
        }

        Button ctaNegative = (Button) view.findViewById(IdRes.btn_negative);
        Button ctaPositive = (Button) view.findViewById(IdRes.btn_positive);
        ViewUtils.setTextOrVisibility(title,this.title,View.GONE);
        ViewUtils.setTextOrVisibility(description,this.description,View.GONE);
        // Empty or null button text leaves the text from the layout in place.
        if (!TextUtils.isEmpty(positiveText)){
            ctaPositive.setText(positiveText);
        }

        if (!TextUtils.isEmpty(negativeText)){
            ctaNegative.setText(negativeText);
        }

        subscriptions.add(ViewObservables.throttledClicks(ctaNegative).subscribe((Void ignored) -> {
            if (listener != null) {
                // The negative button reports 2 and the positive button reports 1; the listener
                // runs before the dialog is dismissed.
                listener.onClick(2);
            }
            // dismissAllowingStateLoss avoids an exception when the click arrives after the host
            // has saved its state.
            dismissAllowingStateLoss();
        }));
        subscriptions.add(ViewObservables.throttledClicks(ctaPositive).subscribe((Void ignored) -> {
            if (listener != null) {
                listener.onClick(1);
            }
            dismissAllowingStateLoss();
        }));

        return view;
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
}
