// Stand-in for play-services-iid (not on Maven Central): there is no push backend, so no token is
// issued and getToken returns null.
package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;

public class InstanceID
{
    private InstanceID()
    {
    }

    public static InstanceID getInstance(Context context)
    {
        return new InstanceID();
    }

    public String getToken(String authorizedEntity, String scope, android.os.Bundle extras) throws IOException
    {
        return null;
    }
}
