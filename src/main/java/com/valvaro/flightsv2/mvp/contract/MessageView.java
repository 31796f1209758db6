/*
 * View contract with one method that shows a plain string message.
 */
package com.valvaro.flightsv2.mvp.contract;

public interface MessageView {

    void showMessage(String message);

}
