/*
 * Int constants for the colour a recent score is shown with; source-only, used to mark int
 * parameters.
 */
package modularity.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ColourCode {
    int NONE = 0;
    int GREEN = 1;
    int RED = 2;
    int YELLOW = 3;
    int GREY = 4;
}
