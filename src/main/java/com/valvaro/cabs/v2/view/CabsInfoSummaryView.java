/*
 * Shows a one-line cab summary with a title, an ETA and two category icons, and opens a car info
 * dialog when it is clicked. It stays hidden until a model with a non-blank title arrives.
 * bindViews must run before setData, because it looks up the views that setupCabInfo writes to. It
 * also routes throttled clicks through InfoSummaryVoidAction to showCarInfoDialog. Opening the
 * dialog records an analytics click event chosen by the stored service type.
 */
package com.valvaro.cabs.v2.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cabs.ui.res.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.cabs.CabIconMap;
import com.valvaro.cabs.data.CabInfoSummaryModel;
import com.valvaro.cabs.dialogs.CarInfoDialog;

public class CabsInfoSummaryView extends LinearLayout {

    private TextView cabTypeText;
    private TextView etaText;
    private ImageView serviceTypeIcon;
    private ImageView cabTypeIcon;
    private CabInfoSummaryModel summaryModel;

    public CabsInfoSummaryView(final Context context) {
        super(context);
        inflateLayout(context);
    }

    public CabsInfoSummaryView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public CabsInfoSummaryView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tz_cab_info_summary, this, true);
        // Starting as GONE means nothing is drawn or clickable until setData accepts a model.
        ViewUtils.setVisibility(this, GONE);
    }

    public void bindViews(FragmentManager fragmentManager) {
        // Call this once per view, since each call adds another click subscription.
        ViewObservables.throttledClicks(this).subscribe(InfoSummaryVoidAction.create(this, fragmentManager));
        cabTypeText = (TextView) this.findViewById(R.id.tv_cab_type_subtype_text);
        etaText = (TextView) this.findViewById(R.id.tv_eta_text);
        serviceTypeIcon = (ImageView) this.findViewById(R.id.ic_service_type);
        cabTypeIcon = (ImageView) this.findViewById(R.id.ic_cab_type);
    }

    public void setData(@NonNull CabInfoSummaryModel cabOption) {
        // A blank title is ignored, so the view keeps its current visibility and any earlier data.
        if (!StringUtils.isBlank(cabOption.displayTitle)) {
            ViewUtils.setVisibility(this, VISIBLE);
            setupCabInfo(cabOption);
        }
    }

    private void setupCabInfo(final CabInfoSummaryModel cabOption) {
        summaryModel = cabOption;
        ViewUtils.setText(cabTypeText, cabOption.displayTitle);
        ViewUtils.setText(etaText, cabOption.etaText);
        // Icons are set only for keys present in CabIconMap.iconByCategory. An unknown key leaves
        // the previous background in place.
        if (CabIconMap.iconByCategory.containsKey(cabOption.icCabType)) {
            cabTypeIcon.setBackgroundResource(CabIconMap.iconByCategory.get(cabOption.icCabType).intValue());
        }
        if (CabIconMap.iconByCategory.containsKey(cabOption.icServiceType)) {
            serviceTypeIcon.setBackgroundResource(CabIconMap.iconByCategory.get(cabOption.icServiceType).intValue());
        }


    }


    public void showCarInfoDialog(FragmentManager fragmentManager) {
        Fragment prev = fragmentManager.findFragmentByTag(CarInfoDialog.class.getSimpleName());
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Removing any dialog already under the same tag, in the same transaction, keeps at most
        // one car info dialog added. addToBackStack lets Back undo the whole transaction.
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // summaryModel is set in setupCabInfo, the same step that makes the view visible and
        // clickable.
        ft.add(CarInfoDialog.newInstance(summaryModel.carInfo), CarInfoDialog.class.getSimpleName()).commit();
        trackInfoPopupShown(summaryModel.icServiceType);
    }

    private void trackInfoPopupShown(int icServiceType) {
        // service type 26 is tracked as the auto info popup, everything else as the cab one
        int actionId = (icServiceType == 26) ?
            R.string.tz_cabs_auto_info_popup_shown : R.string.tz_cabs_cab_info_popup_shown;
        // The event uses the category "cabs" and the localized popup string as its description,
        // and is sent through the app component's click handler.
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        builder.setEventCategory("cabs").setEventDesc(
            ZalretoApplication.getInstanceContext().getString(actionId));
        ZalretoApplication.getInstance().appComponent.clickHandler().onBasicClick(builder);
    }
}
