/*
 * ScoreServiceLauncher that starts score updates with ScoreUpdateService.sendStart and also
 * triggers a cricket schedule fetch. Stopping calls stopService for ScoreUpdateService on the
 * given context.
 */
package com.zalreto.controller;

import android.content.Context;
import android.content.Intent;

import com.zalreto.utilities.CricketStickyManager;

public class ScoreUpdateServiceController implements ScoreServiceLauncher {


    @Override
    public void start(Context context)
    {
        ScoreUpdateService.sendStart(context);
        CricketStickyManager.fetchCricketSchedule();

    }

    @Override
    public void stop(Context context)
    {
        Intent scoreUpdateServiceIntent = new Intent(context, ScoreUpdateService.class);
        context.stopService(scoreUpdateServiceIntent);
    }

}
