/*
 * Contract for an authorization flow whose start method begins the login.
 */
package com.zalreto.authentication.flow;

public interface AuthFlow {
    void start();
}
