/*
 * Declares the slot picker. The view shows slot items and reports the date and time the user
 * selected as strings. The presenter adds loading from a given HomeServicesV2Slots.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.contract;

import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

import java.util.List;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface SlotsContract {

    interface SlotsView extends LceView<HomeServicesV2Slots> {

        String getSelectedDate();

        void showSlots(List<ViewItemModel> dateList);

        String getSelectedTime();
    }

    abstract class SlotsPresenter extends LcePresenter<SlotsView, HomeServicesV2Slots> {

        public abstract void loadSlots(HomeServicesV2Slots slotsViewModel);
    }
}
