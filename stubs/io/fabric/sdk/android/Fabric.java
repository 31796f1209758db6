// Stand-in for Fabric (not on Maven Central): keeps the kits it is given; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric
{
    private static Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, Kit[] kits)
    {
        this.context = context.getApplicationContext();
        this.kits = Collections.unmodifiableList(Arrays.asList(kits));
    }

    public static synchronized Fabric with(Context context, Kit... kits)
    {
        if (singleton == null)
        {
            singleton = new Fabric(context, kits);
        }
        return singleton;
    }

    public List<Kit> getKits()
    {
        return kits;
    }
}
