package host.provider;

import android.view.View;

/**
 * Whether the journey details of a booking start expanded, for the screen that shows them.
 */
public interface JourneyDetailsConfig
{
    boolean isAlwaysExpanded(String sourceScreen);

    void hideToggle(View toggle);
}
