/*
 * MVP contract for the traveller sheet. View lists the UI changes the presenter drives. Presenter
 * adds loadData and onProfilesReceived to Mosby's MvpBasePresenter, which supplies isViewAttached
 * and getView.
 */
package com.zalreto.bottomsheet.interfaces;

import com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper;
import com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface BottomSheetContract {

    interface View extends MvpView {

        /**
         * The presenter passes 2 for the female message and 3 for the general one.
         */
        void showEmptyState(int emptyState);

        void showTravellerData(BaseTravellerBottomSheetDataAndMapWrapper dataAndMapWrapper);

        void showTravellerList(List<CentralTravellerProfileModel> profileModels);

        void showProgress();

        void hideProgress();

        void showContent();

        void dismissSheet();

        void showErrorView();
    }

    abstract class Presenter extends MvpBasePresenter<View> {
        public abstract void loadData();

        public abstract void onProfilesReceived(CentralTravellerProfileModelWrapper profileModelWrapper);
    }
}
