package com.amazon.identity.auth.device.c;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.a.b_2;

/**
 * A callback for asynchronous framework methods. A successful completion is reported
 * with a {@link Bundle}, a failure with an {@link AuthError}.
 */
public interface a_2 extends b_2<Bundle,AuthError>
{
    /**
     * Invoked with the result of a successful call.
     * @param bundle may hold response data from the method call.
     */
    public void a(Bundle bundle);

    /**
     * Invoked when the call fails.
     * @param ae holds information about the error that occurred.
     */
    public void a(AuthError ae);
}
