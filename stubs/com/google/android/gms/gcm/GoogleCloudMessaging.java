// Stand-in for play-services-gcm (not on Maven Central): the token scope name.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging
{
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
