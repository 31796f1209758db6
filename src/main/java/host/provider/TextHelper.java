package host.provider;

import android.widget.TextView;

/**
 * Applies the host's text style to a view; maxLines bounds its height.
 */
public interface TextHelper
{
    void apply(TextView textView, int maxLines);
}
