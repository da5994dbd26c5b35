/*
 * Registers ActivityModule with Dagger 1 at runtime. The constructor hands over the module class
 * and its injection targets, getBindings adds one ActionBar binding, and
 * ProvideActionBarProvidesAdapter answers each request for that binding by calling the module's
 * provideActionBar.
 */
package com.mivitra.taxidriver.client.core.app;

import android.support.v7.app.ActionBar;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * Dagger 1's adapter for ActivityModule, in the form its compiler generates; like the other
 * generated classes here it is checked in, as no annotation processor runs in this build.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  private static final String[] INJECTS = {"members/com.mivitra.taxidriver.client.feature.signin.FleetCodeActivity", "members/com.mivitra.taxidriver.client.feature.signin.SignInActivity"};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public ActivityModule$$ModuleAdapter() {
    // The flags follow Dagger 1's ModuleAdapter order: no overrides, a complete module, and not a
    // library.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup bindings, ActivityModule module) {
    bindings.contributeProvidesBinding("android.support.v7.app.ActionBar", new ProvideActionBarProvidesAdapter(module));
  }

  public static final class ProvideActionBarProvidesAdapter extends ProvidesBinding<ActionBar> {
    private final ActivityModule module;

    public ProvideActionBarProvidesAdapter(ActivityModule module) {
      // NOT_SINGLETON means each get() calls provideActionBar again rather than reusing the first
      // ActionBar.
      super("android.support.v7.app.ActionBar", NOT_SINGLETON, "com.mivitra.taxidriver.client.core.app.ActivityModule", "provideActionBar");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ActionBar get() {
      return module.provideActionBar();
    }
  }
}
