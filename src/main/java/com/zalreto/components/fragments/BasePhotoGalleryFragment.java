/*
 * Bottom-anchored dialog that pages through a list of items in a ViewPager with a page counter, a
 * title and a close control. onViewCreated runs a fixed sequence: bind views, hook up close
 * clicks, style the status bar, let the subclass fill items, currentPosition and galleryTitle in
 * initData, then build the adapter and counters in setupContent, so initData must leave items
 * non-null. Subclasses also supply the adapter and the page-change listener. A composite created
 * per view holds subscriptions until onDestroyView, and handleError either dismisses the dialog or
 * swaps the body for an error view.
 */
package com.zalreto.components.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.components.view.PageTransformer;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.util.List;

public abstract class BasePhotoGalleryFragment<T> extends BaseDialogFragment {

    protected static final String TAG = BasePhotoGalleryFragment.class.getSimpleName();

    protected static final String KEY_TITLE = "hotel_gallery_title";

    protected static final String KEY_CURRENT_POS = "gallery_curr_pos";

    protected static final String KEY_IMAGE_DATA = "gallery_image_data";

    protected static final String KEY_SOURCE = "gallery_source";


    /**
     * A fresh composite is made in every onCreateView to match its disposal in onDestroyView.
     */
    protected CompositeSubscription subscriptions;

    protected ViewPager viewPager;

    protected FragmentStatePagerAdapter adapter;

    protected List<T> items;

    /**
     * Zero-based page index; the counter shows it plus one.
     */
    protected int currentPosition;

    protected String galleryTitle;

    private JhampakView progressView;

    private ErrorView errorView;

    private RelativeLayout bodyLayout;

    protected TextView currentPageText;

    private TextView totalPageText;

    private TextView titleText;

    protected Button ctaButton;

    private LinearLayout pageCountLayout;

    private LinearLayout closeLayout;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog exists, so the no-title style and the app theme apply when it is
        // built.
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.tz_fragment_photo_gallery_base, container, false);
        // Bottom gravity and the dialog animation are set only when the dialog has a window.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = AppResources.ResourceStyles.DialogAnimation;
        }
        subscriptions = new CompositeSubscription();
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: views must be bound before the close subscription and setupContent use
        // them, and initData must run before setupContent reads items, currentPosition and
        // galleryTitle.
        bindViews(view);
        subscribeToClose();
        setupWindow();
        initData();
        setupContent();
    }


    protected void bindViews(View view) {
        progressView = (JhampakView) view.findViewById(AppResources.IdRes.progress);
        errorView = (ErrorView) view.findViewById(AppResources.IdRes.error_message);
        titleText = (TextView) view.findViewById(AppResources.IdRes.text_title);
        closeLayout = (LinearLayout) view.findViewById(AppResources.IdRes.close);
        currentPageText = (TextView) view.findViewById(AppResources.IdRes.txt_current);
        totalPageText = (TextView) view.findViewById(AppResources.IdRes.txt_total);
        viewPager = (ViewPager) view.findViewById(AppResources.IdRes.pager);
        ctaButton = (Button) view.findViewById(AppResources.IdRes.photo_viewer_cta);
        bodyLayout = (RelativeLayout) view.findViewById(AppResources.IdRes.body);
        pageCountLayout = (LinearLayout) view.findViewById(AppResources.IdRes.layout_page_count);
        // The listener from createPageChangeListener is attached here; setupContent asks for
        // another one when it has to fire page 0 by hand.
        viewPager.setPageTransformer(true, new PageTransformer());
        viewPager.addOnPageChangeListener(createPageChangeListener());
        // Starting state: progress and error hidden, pager body and page counter visible.
        ViewUtils.hide(progressView, errorView);
        ViewUtils.show(bodyLayout, pageCountLayout);
    }


    protected void subscribeToClose() {
        // Close taps go through ViewObservables.throttledClicks, and the subscription is kept so
        // that onDestroyView releases it.
        subscriptions.add(ViewObservables.throttledClicks(closeLayout)
            .subscribe(ignored -> dismissGallery()));
    }

    /**
     * On Lollipop and later, draws the system bar background itself, clears translucent status and
     * paints the status bar black; older versions are left untouched.
     */
    private void setupWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(ContextCompat.getColor(getActivity(), AppResources.ColorRes.black));
            }
        }
    }


    protected void setupContent() {
        adapter = createAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        // ViewPager reports no selection when the item set is already 0, so page 0 is announced
        // explicitly; for currentPosition 3, setCurrentItem itself triggers the attached listener.
        if (currentPosition == 0) {
            createPageChangeListener().onPageSelected(0);
        }
        // With currentPosition 3 and 10 items, the counter reads "4" of "10".
        ViewUtils.setText(currentPageText, String.valueOf(currentPosition + 1));
        ViewUtils.setText(totalPageText, String.valueOf(items.size()));
        ViewUtils.setTextOrVisibility(titleText, galleryTitle, View.GONE);
    }


    /**
     * Always logs first. When dismiss is true, the dialog closes via dismissAllowingStateLoss,
     * which also works after state is saved; otherwise the error view gets type 1 for IOException
     * and its subclasses and 0 for anything else, then replaces the body and progress.
     */
    protected void handleError(Throwable e, boolean dismiss) {
        Logger.logException(e);
        if (dismiss) {
            dismissAllowingStateLoss();
        } else {
            if (e instanceof IOException) {
                errorView.setErrorType(1);
            } else {
                errorView.setErrorType(0);
            }
            errorView.updateView();
            ViewUtils.hide(bodyLayout, progressView);
            ViewUtils.show(errorView);
        }
    }

    protected void dismissGallery() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Must set items to a non-null list, since setupContent calls items.size().
     */
    protected abstract void initData();

    protected abstract FragmentStatePagerAdapter createAdapter();

    protected abstract ViewPager.OnPageChangeListener createPageChangeListener();

}
