/*
 * Lets Dagger build and inject FleetCodeActivity. attach resolves two bindings, getDependencies
 * reports both as member-injection dependencies, and get or injectMembers then fills actionBar and
 * passes the object on to DriverActivity's member injection. attach must run before get or
 * injectMembers, because both binding fields start out null.
 */
package com.mivitra.taxidriver.client.feature.signin;

import android.support.v7.app.ActionBar;

import com.mivitra.taxidriver.client.core.app.DriverActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class FleetCodeActivity$$InjectAdapter extends Binding<FleetCodeActivity> {
  private Binding<ActionBar> actionBar;
  private Binding<DriverActivity> supertype;

  public FleetCodeActivity$$InjectAdapter() {
    super("com.mivitra.taxidriver.client.feature.signin.FleetCodeActivity", "members/com.mivitra.taxidriver.client.feature.signin.FleetCodeActivity", false, FleetCodeActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.support.v7.app.ActionBar", FleetCodeActivity.class, getClass().getClassLoader());
    // The "members/" key asks for DriverActivity's member-injection binding rather than a
    // provider, so the inherited @Inject fields are filled as well.
    supertype = (Binding<DriverActivity>) linker.requestBinding("members/com.mivitra.taxidriver.client.core.app.DriverActivity", FleetCodeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    injectBindings.add(actionBar);
    injectBindings.add(supertype);
  }

  @Override
  public FleetCodeActivity get() {
    FleetCodeActivity result = new FleetCodeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FleetCodeActivity object) {
    object.actionBar = actionBar.get();
    // The activity's own field is set first, then the superclass's fields.
    supertype.injectMembers(object);
  }

}
