/*
 * Annotation, kept at runtime and placed on types, that lists the path strings a handler declares,
 * as on UpcomingRidesDeeplinkHandler.
 */
package com.zalreto.activity.deeplink;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface DeepLinkPaths {
    public String[] paths();
}
