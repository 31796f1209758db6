package host.provider;

import android.content.Intent;

/**
 * The host's screens that the core opens.
 */
public interface IntentProvider
{
    Intent getHomeIntent();
}
