/*
 * Turns profile results and traveller lists into view calls for the traveller sheet.
 * onProfilesReceived turns a non-empty result into a data wrapper for the view. onApiResult maps
 * status codes to the empty state or the error state. filterByGender keeps the unselected profiles
 * that match the gender type and sends them to showTravellerList.
 */
package com.zalreto.bottomsheet.presenter;

import com.zalreto.bottomsheet.annotations.ApiStatusCodes;
import com.zalreto.bottomsheet.annotations.GenderTypes;
import com.zalreto.bottomsheet.interfaces.BottomSheetContract;
import com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper;
import com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper;
import com.zalreto.bottomsheet.repository.TravellerProfileRepository;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;

import rx.subscriptions.CompositeSubscription;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomSheetPresenter extends BottomSheetContract.Presenter {

    private static final String TAG = BottomSheetPresenter.class.getSimpleName();
    private Map<String, Integer> travellerCounts;
    private CompositeSubscription view;
    private TravellerProfileRepository repository;
    private SchedulerProvider schedulerProvider;
    /**
     * Gender type taken from the fragment's travellerType and compared without regard to case.
     */
    private String gender;

    public BottomSheetPresenter(Map<String, Integer> travellerCounts, TravellerProfileRepository repository, CompositeSubscription view, SchedulerProvider schedulerProvider, String gender) {
        this.travellerCounts = travellerCounts;
        this.repository = repository;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        this.gender = gender;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onProfilesReceived(CentralTravellerProfileModelWrapper profileModelWrapper) {
        // A result with an empty list and no error type leads to no view call.
        if (isViewAttached()) {
            if (!StringUtils.isEmptyList(profileModelWrapper.list)) {
                BaseTravellerBottomSheetDataAndMapWrapper dataWrapper = buildDataWrapper(profileModelWrapper.list);
                getView().showContent();
                getView().showTravellerData(dataWrapper);
            } else if (!StringUtils.isNull(profileModelWrapper.errorType)) {
                getView().showContent();
                onApiResult(profileModelWrapper.errorType);
            }
        }
    }


    /**
     * Keeps in the list the models whose id passes the StringUtils.isNull check, and maps every
     * model's id to -1. Example: ids 3 and 5 put both models in the list and give the map {3=-1,
     * 5=-1}.
     */
    private BaseTravellerBottomSheetDataAndMapWrapper buildDataWrapper(List<CentralTravellerProfileModel> models) {
        BaseTravellerBottomSheetDataAndMapWrapper dataWrapper = new BaseTravellerBottomSheetDataAndMapWrapper();
        List<CentralTravellerProfileModel> responseList = new ArrayList<>();
        HashMap<Integer, Integer> responseMap = new HashMap<>();
        for (int i = 0; i < models.size(); i++) {
            if (!StringUtils.isNull(models.get(i).id)) {
                responseList.add(models.get(i));
            }
            responseMap.put(models.get(i).id, -1);
        }
        dataWrapper.responseModelList = responseList;
        dataWrapper.map = responseMap;
        return dataWrapper;
    }


    /**
     * Status 2 (CODE_2) shows the empty message; 1 (CODE_1) or 0 shows the error view; any other
     * code only stops the spinner. The Integer is compared with equals against boxed ints, so the
     * values compare by number.
     */
    public void onApiResult(Integer statusCode) {
        if (isViewAttached()) {
            getView().showContent();
            if (statusCode.equals(ApiStatusCodes.CODE_2)) {
                showEmptyMessage();
            } else if (statusCode.equals(ApiStatusCodes.CODE_1) || statusCode.equals(0)) {
                getView().showErrorView();
            }
        }
    }

    /**
     * Selected profiles are dropped in both checks. An unselected profile is kept when the gender
     * derived from its title matches, and every unselected profile passes when the gender type is
     * general. An empty result shows the empty message and still sends the empty list to the view.
     */
    public void filterByGender(List<CentralTravellerProfileModel> models) {
        List<CentralTravellerProfileModel> filteredModels = new ArrayList<>();
        for (CentralTravellerProfileModel profile : models) {
            if (!profile.isSelected && this.gender.equalsIgnoreCase(AppUtils.getGenderForTitle(profile.salutation))) {
                filteredModels.add(profile);
            }
            if (!profile.isSelected && this.gender.equalsIgnoreCase(GenderTypes.GENERAL)) {
                filteredModels.add(profile);
            }
        }

        if (StringUtils.isEmptyList(filteredModels)) {
            showEmptyMessage();
        }
        getView().showTravellerList(filteredModels);
    }


    /**
     * These codes match the switch in the fragment's showEmptyState: 2 for female and 3 for any
     * other type.
     */
    private void showEmptyMessage() {
        if (isViewAttached()) {
            if (GenderTypes.FEMALE.equalsIgnoreCase(gender)) {
                getView().showEmptyState(2);
            } else {
                getView().showEmptyState(3);
            }
        }
    }


}
