/*
 * Component interface exposing the surfacing repository and event logger that SurfacingModule
 * provides.
 */
package com.zalreto.surfacing.di.component;

import com.zalreto.surfacing.repository.SurfacingEventLogger;
import com.zalreto.surfacing.repository.SurfacingRepository;

public interface SurfacingComponent {

    SurfacingRepository getSurfacingRepository();

    SurfacingEventLogger getEventLogger();
}
