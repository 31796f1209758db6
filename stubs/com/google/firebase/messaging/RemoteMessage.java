// Stand-in for firebase-messaging (not on Maven Central): a received message, its sender and data.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage
{
    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data)
    {
        this.from = from;
        this.data = data;
    }

    public String getFrom()
    {
        return from;
    }

    public Map<String, String> getData()
    {
        return data;
    }
}
