package com.valvaro.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import deals.resources.DealsResources;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {

    @Test
    public void appNameKeepsTheIdThatTheCodeGives() {
        assertEquals(com.zalreto.directtalk.R.string.app_name, AppResources.StringResources.app_name);
        assertEquals(AppResources.StringResources.app_name, DealsResources.DealsStrings.app_name);
        assertEquals("Valvaro", RuntimeEnvironment.getApplication().getString(AppResources.StringResources.app_name));
    }
}
