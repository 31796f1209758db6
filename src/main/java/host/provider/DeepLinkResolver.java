package host.provider;

import android.net.Uri;
import com.zalreto.activity.deeplink.IntentAction;
import java.util.List;

/**
 * The host's handling of links that no handler of the core takes.
 */
public interface DeepLinkResolver
{
    IntentAction defaultAction(Uri uri);

    List<String> mapPathSegments(List<String> pathSegments);
}
