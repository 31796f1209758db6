/*
 * Shows an error dialog listing the choices from an ErrorOption passed in the arguments. It starts
 * with the first two choices and, when there are more, shows a text that switches the list to the
 * remaining ones. A tapped choice is published as its index in errorOption.cta before the dialog
 * closes. Whether an outside tap or the back key closes it depends on errorOption.isDismissible,
 * and a non-dismissible dialog forwards back to an optional DismissListener. onCreate must read
 * the arguments before onCreateView, which depends on errorOption.
 */
package com.valvaro.cabs.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.generated.resources.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.CommonUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.cabs.PaymentOptionAdapter;
import com.valvaro.cabs.data.ErrorOption;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ErrorOptionDialog extends BaseDialogFragment
    implements View.OnClickListener
{
    /**
     * Optional, and only consulted when back is pressed on a non-dismissible dialog; when it is
     * null, the key is simply consumed.
     */
    @Nullable ErrorOptionDialog.DismissListener dismissListener;
    private static final String KEY_OPTIONS = "options";
    private static final String KEY_ERROR_CODE = "erorCode";
    private static final String KEY_SHOW_IMAGE = "showImage";
    /**
     * Created with the instance, so a caller can subscribe right after newInstance. As a
     * PublishSubject, it delivers only selections made after subscribing.
     */
    private rx.subjects.PublishSubject<Integer> selectionSubject = rx.subjects.PublishSubject.create();
    private rx.subscriptions.CompositeSubscription subscriptions;
    private ErrorOption errorOption;
    private String errorCode;
    private TextView otherPaymentMethods;
    private PaymentOptionAdapter adapter;
    /**
     * Ten dp converted to pixels, used as the title's top margin when the image is shown.
     */
    private int spacing = AppUtils.dpToPx(10.0F);
    private boolean showImage;

    @SuppressWarnings ("unused")
    public ErrorOptionDialog()
    {

    }

    /**
     * The option is wrapped with Parceler so it fits in the arguments Bundle, which lets the
     * fragment rebuild itself on recreation. onCreate reads each value back under the same key.
     */
    public static ErrorOptionDialog newInstance(@NonNull ErrorOption option, @NonNull String healErrorCode,
        boolean showImage)
    {
        Bundle args = new Bundle();
        ErrorOptionDialog fragment = new ErrorOptionDialog();
        args.putParcelable(KEY_OPTIONS, Parcels.wrap(option));
        args.putString(KEY_ERROR_CODE, healErrorCode);
        args.putBoolean(KEY_SHOW_IMAGE, showImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CabDialog);
        if (Parcels.unwrap(getArguments().getParcelable(KEY_OPTIONS)) != null)
        {
            errorOption = Parcels.unwrap(getArguments().getParcelable(KEY_OPTIONS));
        }
        errorCode = getArguments().getString(KEY_ERROR_CODE);
        showImage = getArguments().getBoolean(KEY_SHOW_IMAGE, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.tz_error_options_layout, container, false);
        LinearListView listView = (LinearListView) view.findViewById(R.id.options_list_view);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        ImageView errorImage = (ImageView) view.findViewById(R.id.error_image);
        TextView subTitle = (TextView) view.findViewById(R.id.dialog_description);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

        otherPaymentMethods = (TextView) view.findViewById(R.id.other_payment_methods);
        // With the image, the title and description are centred and the title gets a 10dp top gap.
        // Without it, they are left-aligned with no margin.
        if (showImage)
        {
            errorImage.setVisibility(View.VISIBLE);
            title.setGravity(Gravity.CENTER);
            subTitle.setGravity(Gravity.CENTER);
            layoutParams.setMargins(0, spacing, 0, 0);
        }
        else
        {
            errorImage.setVisibility(View.GONE);
            layoutParams.setMargins(0, 0, 0, 0);
            title.setGravity(Gravity.LEFT);
            subTitle.setGravity(Gravity.LEFT);
        }
        title.setLayoutParams(layoutParams);
        // Starts with at most two entries. For five options, getCtaRange(0, 2) yields indices 0
        // and 1.
        adapter = new PaymentOptionAdapter(getActivity(), getCtaRange(0, 2));
        listView.setAdapter(adapter);

        // A null or empty title leaves whatever text the layout holds.
        if (!TextUtils.isEmpty(errorOption.title))
        {
            title.setText(errorOption.title);
        }

        ViewUtils.setText(otherPaymentMethods, errorOption.otherCtaText);
        // Hidden first, so it stays hidden when there are two or fewer options.
        otherPaymentMethods.setVisibility(View.GONE);
        // Shows the extra-options text again when there are more than two options.
        setupOtherPaymentMethods();
        if (!TextUtils.isEmpty(errorOption.subTitle))
        {
            subTitle.setText(errorOption.subTitle);
        }
        listView.setOnItemClickListener(new LinearListView.OnItemClickListener()
        {
            @Override public void onItemClick(LinearListView parent, View view, int position, long id)
            {
                // The emitted value is the option's index in errorOption.cta, also once the list
                // is replaced by options 2..n, where position 0 means cta.get(2).
                selectionSubject.onNext(errorOption.cta.indexOf(adapter.getOption(position)));
                dismiss();
            }
        });
        // Only a dismissible dialog gets a listener on the outside area; otherwise taps there do
        // nothing here.
        if (isDismissible())
        {
            View touchOutside = view.findViewById(R.id.touch_outside);
            touchOutside.setOnClickListener(this);
        }
        setupKeyListener();
        return view;
    }

    public void setDismissListener(DismissListener dismissListener)
    {
        this.dismissListener = dismissListener;
    }

    private void setupOtherPaymentMethods()
    {
        // Tapping the text replaces the list with entries 2 to the end (for five options, indices
        // 2, 3 and 4) and hides the text. The switch therefore happens once, and the first two
        // entries are no longer listed.
        if (errorOption.cta.size() > 2)
        {
            otherPaymentMethods.setVisibility(View.VISIBLE);
            otherPaymentMethods.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    adapter.updateItems(getCtaRange(2, errorOption.cta.size()));
                    otherPaymentMethods.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Exposed as an Observable, so callers can subscribe but cannot push values.
     */
    public rx.Observable<Integer> getSelectionSubject()
    {
        return selectionSubject;
    }

    /**
     * Copies the entries from min up to, but excluding, max, with max clamped to the list size.
     * With three options, (0, 2) gives 0 and 1, while (2, 5) gives only 2. min is not clamped, so
     * a min at or past max yields an empty list.
     */
    private List<ErrorOption.Cta> getCtaRange(int min, int max)
    {
        if (max > errorOption.cta.size())
        {
            max = errorOption.cta.size();
        }
        List<ErrorOption.Cta> ctaList = new ArrayList<>();
        for (int i = min; i < max; i++)
        {
            ctaList.add(errorOption.cta.get(i));
        }
        return ctaList;
    }

    @Override public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override public void onClick(View v)
    {
        dismiss();
    }

    private void setupKeyListener()
    {
        // Back key: dismiss when allowed, otherwise hand it to the listener
        getDialog().setOnKeyListener((dialog, keyCode, event) ->
        {
            // Back is consumed in both branches, so a non-dismissible dialog never closes on back.
            // Other keys return false and get the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
                if (isDismissible())
                {
                    dismiss();
                }
                else if (CommonUtils.isNotNull(dismissListener))
                {
                    dismissListener.onBackPressed();
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Only the value 1 counts as dismissible; 0 or any other value keeps the dialog open.
     */
    final boolean isDismissible()
    {
        return 1 == errorOption.isDismissible;
    }

    public interface DismissListener
    {
        void onBackPressed();
    }
}
