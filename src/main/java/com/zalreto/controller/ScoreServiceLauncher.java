/*
 * Contract for starting and stopping the score update service from a given Context.
 */
package com.zalreto.controller;

import android.content.Context;

public interface ScoreServiceLauncher {

    void start(Context context);

    void stop(Context context);

}
