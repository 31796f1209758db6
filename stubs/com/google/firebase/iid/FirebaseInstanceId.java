// Stand-in for firebase-iid (not on Maven Central): there is no push backend, so no token is issued.
package com.google.firebase.iid;

public class FirebaseInstanceId
{
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance()
    {
        return instance;
    }

    public String getToken()
    {
        return null;
    }

    public String getToken(String authorizedEntity, String scope) throws java.io.IOException
    {
        return null;
    }
}
