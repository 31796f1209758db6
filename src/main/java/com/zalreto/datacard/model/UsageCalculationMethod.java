/*
 * Names the three data sources that usage can be computed from.
 */
package com.zalreto.datacard.model;

public enum UsageCalculationMethod {
    STAT_FILE,
    UID_FOLDER,
    TRAFFIC_STATS
}
