package host.provider;

import android.view.View;

/**
 * Marks a view of the core's screens that the host wants the user to notice.
 */
public interface HighlightManager
{
    void register(View view);
}
