package host.provider;

import android.widget.TextView;

/**
 * Sets the host's own text on a view.
 */
public interface TextBinder
{
    void bindText(TextView textView);
}
