/*
 * Plain Mosby MVP pair for a filter screen. The presenter stores and returns FilterAttribute
 * lists, either all of them or those for one key. The view only switches its apply control on or
 * off.
 */
package com.valvaro.bus.mvp.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valvaro.bus.models.BusListingFilterData;

import java.util.List;

public interface FilterContract {

    interface FilterView extends MvpView {
        void setApplyEnabled(boolean enabled);
    }

    /**
     * Built on Mosby's MvpBasePresenter, which attaches and detaches the FilterView.
     */
    abstract class FilterPresenter extends MvpBasePresenter<FilterView> {
        public abstract List<BusListingFilterData.FilterAttribute> getFilterAttributes();

        public abstract List<BusListingFilterData.FilterAttribute> getFilterAttributesFor(String key);

        public abstract void setFilterAttributes(List<BusListingFilterData.FilterAttribute> filterAttributes);

        public abstract void applyFilter(boolean showUi, String key);
    }
}
