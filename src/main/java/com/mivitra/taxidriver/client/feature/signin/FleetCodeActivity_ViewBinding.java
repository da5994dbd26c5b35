/*
 * Connects FleetCodeActivity's @BindView fields and @OnClick methods to views in its layout, and
 * undoes that in unbind. The constructor finds each view, assigns it to the activity, and keeps
 * the clickable views here so unbind can later remove their listeners. unbind may run only once; a
 * second call throws.
 */
package com.mivitra.taxidriver.client.feature.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.remnet.driver.R;

public class FleetCodeActivity_ViewBinding implements Unbinder {
  private FleetCodeActivity target;

  private View view2131296933;

  private View view2131296932;

  private View view2131296315;

  @UiThread
  public FleetCodeActivity_ViewBinding(FleetCodeActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FleetCodeActivity_ViewBinding(final FleetCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is not in the layout or the view has a
    // different type.
    target.edtFleetCode = Utils.findRequiredViewAsType(source, R.id.edtFleetCode, "field 'edtFleetCode'", EditText.class);
    target.tvCitySelected = Utils.findRequiredViewAsType(source, R.id.tvCitySelected, "field 'tvCitySelected'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSelectCity, "field 'tvSelectCity' and method 'onSelectCityClick'");
    target.tvSelectCity = Utils.castView(view, R.id.tvSelectCity, "field 'tvSelectCity'", RelativeLayout.class);
    view2131296932 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectFleet, "field 'tvSelectFleet' and method 'onSelectFleetClick'");
    target.tvSelectFleet = Utils.castView(view, R.id.tvSelectFleet, "field 'tvSelectFleet'", TextView.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectFleetClick();
      }
    });
    // The continue button has no field on the activity; it is kept here only so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.btnContinueFleet, "method 'OnContinueClick'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FleetCodeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFleetCode = null;
    target.tvCitySelected = null;
    target.llMain = null;
    target.tvSelectCity = null;
    target.tvSelectFleet = null;

    // Clearing the listeners stops the views from holding references to the activity through the
    // anonymous handlers.
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
  }
}
