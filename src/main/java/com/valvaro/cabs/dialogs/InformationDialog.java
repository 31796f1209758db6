/*
 * Shows a title, description and tag line from the arguments, with an optional image. It closes on
 * the okay button or on a tap in the outside area. Before closing, it reports which was used to an
 * optional ClickListener: 1 for okay, 2 for outside. Clicks on both views are throttled by
 * ViewObservables. onCreate reads the arguments into fields that onCreateView then copies into the
 * views.
 */
package com.valvaro.cabs.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import app.generated.resources.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;

import modularity.cabs.CabsStatusCode;

public class InformationDialog extends BaseDialogFragment
    implements View.OnClickListener
{
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUB_TITLE = "sub_title";
    private static final String KEY_TAG_LINE = "tag_line";
    private static final String KEY_SHOW_IMAGE = "show_image";
    private rx.subscriptions.CompositeSubscription subscriptions;
    private boolean showImage;
    private String title;
    private String subTitle;
    private String tagLine;
    /**
     * Optional; when it is null, taps still close the dialog but nothing is reported.
     */
    ClickListener listener;
    private int spacing = AppUtils.dpToPx(10.0F);

    @SuppressWarnings ("unused")
    public InformationDialog()
    {

    }

    /**
     * All three texts and the image flag go into the arguments, so a recreated fragment rebuilds
     * the same content.
     */
    public static InformationDialog newInstance(@NonNull String title, @NonNull String subTitle, @NonNull String tagLine,
        boolean showImage)
    {
        Bundle args = new Bundle();
        InformationDialog fragment = new InformationDialog();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_SUB_TITLE, subTitle);
        args.putString(KEY_TAG_LINE, tagLine);
        args.putBoolean(KEY_SHOW_IMAGE, showImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CabDialog);
        // A missing key reads as null here.
        title = getArguments().getString(KEY_TITLE);
        subTitle = getArguments().getString(KEY_SUB_TITLE);
        tagLine = getArguments().getString(KEY_TAG_LINE);
        showImage = getArguments().getBoolean(KEY_SHOW_IMAGE, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.tz_information_dialog_layout, container, false);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        View touchOutside = view.findViewById(R.id.touch_outside);
        Button okay = (Button) view.findViewById(R.id.btn_okay);
        ImageView errorImage = (ImageView) view.findViewById(R.id.error_image);
        TextView subTitle = (TextView) view.findViewById(R.id.dialog_description);
        TextView tagLine = (TextView) view.findViewById(R.id.tag_line);

        // dismissAllowingStateLoss closes the dialog even after the activity state has been saved,
        // so a tap arriving late does not throw.
        ViewObservables.throttledClicks(touchOutside)
            .subscribe(aVoid ->
            {
                if (listener != null)
                {
                    listener.onClick(2);
                }
                dismissAllowingStateLoss();
            }, InformationDialog::logThrowable);
        ViewObservables.throttledClicks(okay)
            .subscribe(aVoid ->
            {
                if (listener != null)
                {
                    listener.onClick(1);
                }
                dismissAllowingStateLoss();
            }, InformationDialog::logError);

        // The fields are reached through this because the local views shadow their names.
        ViewUtils.setText(title, this.title);
        ViewUtils.setText(subTitle, this.subTitle);
        ViewUtils.setText(tagLine, this.tagLine);
        // GONE rather than INVISIBLE, so a hidden image takes no space.
        errorImage.setVisibility(showImage ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * logThrowable and logError both just log. They are the error handlers of the two click
     * streams, so a failure there is logged instead of thrown.
     */
    static void logThrowable(Throwable throwable) {
        Logger.log(throwable);
    }

    static void logError(Throwable error) {
        Logger.log(error);
    }


    public void setListener(ClickListener listener)
    {
        this.listener = listener;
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

    /**
     * Called once per close, with 1 or 2 as set in onCreateView.
     */
    public interface ClickListener
    {
        void onClick(@CabsStatusCode int selectedSeats);
    }


}
