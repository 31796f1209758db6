/*
 * Single callback that shows a text message to the user.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.contract;

public interface MessageView {

    void showMessage(String text);
}
