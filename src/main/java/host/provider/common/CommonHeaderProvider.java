package host.provider.common;

import android.content.Context;

import java.util.Map;

/**
 * Supplied by the host app: the request headers it adds to every call of the core, and the
 * labels (such as the name of its cash wallet) that the core's screens show.
 */
public interface CommonHeaderProvider
{
    void initialize(Context context);

    /**
     * Rebuilds the request headers, after the signed-in user changed.
     */
    void refreshHeaders();

    /**
     * Headers sent with every request.
     */
    Map<String, String> commonHeaders();

    /**
     * Headers sent in place of the user's token while no user is signed in.
     */
    Map<String, String> guestHeaders();

    /**
     * The host's label for the key: 1 is the host app's name, 2 the name of its cash wallet and 4
     * the label of its coupon codes.
     */
    String getLabel(int key);
}
