package com.mivitra.taxidriver.client.core.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import dagger.ObjectGraph;
import unnamed.SocketResponse;

/**
 * Base of the app's screens: sets the layout, binds the views through the screen's _ViewBinding and
 * injects its fields through the screen's $$InjectAdapter.
 */
public abstract class DriverActivity extends AppCompatActivity {

    protected abstract int getLayoutResId();

    protected abstract void onSocketResponse(String event, SocketResponse status);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        ObjectGraph.create(new ActivityModule(this)).inject(this);
    }

    protected void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }
}
