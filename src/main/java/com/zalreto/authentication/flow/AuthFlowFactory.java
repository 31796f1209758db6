/*
 * Builds an authorization flow from an OAuth response-type string: TOKEN yields ImplicitAuth, CODE
 * yields AuthorizationCodeAuth, and any other value yields null.
 */
package com.zalreto.authentication.flow;

import android.support.annotation.Nullable;

import com.zalreto.authentication.services.AuthorizationCodeAuth;
import com.zalreto.authentication.services.ImplicitAuth;
import com.zalreto.authentication.support.ResponseTypes;

public class AuthFlowFactory {

    public static @Nullable AuthFlow create(String responseType) {
        AuthFlow flow = null;
        // Switching on a null String throws NullPointerException, so callers must pass a non-null
        // type.
        switch (responseType) {
            case ResponseTypes.TOKEN:
                flow = new ImplicitAuth();
                break;
            case ResponseTypes.CODE:
                flow = new AuthorizationCodeAuth();
                break;
        }
        return flow;
    }
}
