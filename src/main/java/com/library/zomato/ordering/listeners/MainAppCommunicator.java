/*
 * Contract a host application implements to receive events from the ordering module: button
 * actions, location changes with id and name, analytics events with a parameter map, flow
 * dismissal, tab data, verified phone numbers, user tokens, added addresses and a request for the
 * card payment screen.
 */
package com.library.zomato.ordering.listeners;

import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZTab;

import java.util.ArrayList;
import java.util.HashMap;

public interface MainAppCommunicator {

    public void zomatoActionButtonClicked(String action);
    public void zomatoLocationChanged(int newLid, String newLocation);
    public void zomatoTrackEvent(String category, String action, HashMap<String, Object> params);
    public void zomatoOrderingFlowDismissed(boolean force);
    public void zomatoGetTab(ZTab tab);
    public void zomatoPhoneNumberVerified(String phoneNo);
    public void zomatoGetAllActiveTabs(ArrayList<ZTab> tabs);
    public void zomatoUserToken(String token);
    public void zomatoUserAddressAdded(UserAddress userAddress);
    public void zomatoPayByCardScreen();

}
