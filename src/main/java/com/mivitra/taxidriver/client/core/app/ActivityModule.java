/*
 * Supplies Dagger with the ActionBar of the activity passed in; DriverActivity.onCreate builds one
 * per screen after setContentView and injects the screen with it.
 */
package com.mivitra.taxidriver.client.core.app;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.mivitra.taxidriver.client.feature.signin.FleetCodeActivity;
import com.mivitra.taxidriver.client.feature.signin.SignInActivity;

import dagger.Module;
import dagger.Provides;

/**
 * What a screen gets injected: its own support action bar.
 */
@Module(injects = {FleetCodeActivity.class, SignInActivity.class})
public class ActivityModule {

    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Provides
    ActionBar provideActionBar() {
        // getSupportActionBar gives null when the screen's theme has no action bar, so an injected
        // ActionBar can be null.
        return activity.getSupportActionBar();
    }
}
