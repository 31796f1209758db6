package host.provider;

import android.content.Context;

/**
 * The host's text for a string resource named by the core.
 */
public interface StringProvider
{
    String getString(Context context, String name);
}
