package com.library.zomato.ordering.network;

/**
 * Listeners of the order requests (OrderManager.addListener): a request's state (started) and its
 * data (the parsed response, with the outcome).
 */
public interface AddressCallbacks {

    void onDataChanged(int requestType, int status, int id, Object data, int count, boolean success, String message);

    void onStateChanged(int requestType, int status, String message, Object data);
}
