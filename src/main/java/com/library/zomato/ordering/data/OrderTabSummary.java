package com.library.zomato.ordering.data;

import java.io.Serializable;

/**
 * The outcome of placing or paying for an order: the order (tab) it made, its status, and for a
 * payment that still needs the bank's page, the track id, checkout and response urls and whether
 * (and after how many seconds) the app should close that page. getTitle() is the status text
 * ("pending", "success"), getCount() the status code, getReference() the track id, getNote() the
 * checkout url, getCode() the response url, isPaid() the dismiss flag and getQuantity() its delay.
 */
public class OrderTabSummary implements Serializable {

    private int status;
    private String statusText = "";
    private int code;
    private int statusCode;
    private String message = "";
    private ZTab tab;
    private Order order;
    private String trackId = "";
    private String checkoutUrl = "";
    private String responseUrl = "";
    private boolean appShouldDismiss;
    private int timeToDismiss;

    public String getTitle() {
        return statusText;
    }

    public int getCount() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getNote() {
        return checkoutUrl;
    }

    public String getCode() {
        return responseUrl;
    }

    public String getReference() {
        return trackId;
    }

    public boolean isPaid() {
        return appShouldDismiss;
    }

    public int getQuantity() {
        return timeToDismiss;
    }

    public ZTab getTab() {
        return tab;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public String getTrackId() {
        return trackId;
    }

    public boolean shouldAppDismiss() {
        return appShouldDismiss;
    }

    public int getTimeToDismiss() {
        return timeToDismiss;
    }

    public String getMessage() {
        return message;
    }

    public Order getOrder() {
        return order;
    }

    public void setStatus(String value) {
        this.statusText = value;
    }

    public void setStatus(int value) {
        this.status = value;
    }

    public void setCode(int value) {
        this.code = value;
        this.statusCode = value;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public void setCheckoutUrl(String value) {
        this.checkoutUrl = value;
    }

    public void setResponseUrl(String value) {
        this.responseUrl = value;
    }

    public void setTrackId(String value) {
        this.trackId = value;
    }

    public void setAppShouldDismiss(boolean value) {
        this.appShouldDismiss = value;
    }

    public void setTimeToDismiss(int value) {
        this.timeToDismiss = value;
    }

    public void setOrder(Order value) {
        this.order = value;
    }

    public void setTab(ZTab value) {
        this.tab = value;
    }

    public void setPaid(boolean value) {
        this.appShouldDismiss = value;
    }
}
