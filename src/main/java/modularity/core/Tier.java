/*
 * Int constants ranking three tiers, from 1 to 3; source-only.
 */
package modularity.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Tier {
    int FIRST = 1;
    int SECOND = 2;
    int THIRD = 3;
}
