/*
 * Logging verbosity setting; UiUtils.logLevel holds the current value and defaults to Verbose.
 */
package com.library.zomato.ordering.ui;

public enum LogLevel {
    Verbose,
    Non_Verbose
}
