/*
 * Wraps an Android Context and adds no behavior of its own, so calls go to the base context passed
 * to the constructor.
 */
package modularity;

import android.content.Context;
import android.content.ContextWrapper;

public class ModularityContext extends ContextWrapper {
    public ModularityContext(Context base) {
        super(base);
    }
}
