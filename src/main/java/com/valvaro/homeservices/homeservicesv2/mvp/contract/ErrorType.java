/*
 * AddressErrorAction maps IOException to NETWORK_ERROR and other throwables to SERVER_ERROR.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.contract;

public enum ErrorType {
    NETWORK_ERROR,
    SERVER_ERROR
}
