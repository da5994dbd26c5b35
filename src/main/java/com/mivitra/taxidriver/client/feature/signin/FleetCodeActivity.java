/*
 * Lets a driver type or pick a fleet code, checks it with the server, and on success saves the
 * related settings and moves on to SignInActivity. onCreate fills the field from stored
 * preferences and focuses it. The fleet and city dialogs only write a code into edtFleetCode, and
 * OnContinueClick reads that field when it sends the request. fleetId and fleetShowName carry the
 * list choice from the row click to the dialog's Select button.
 */
package com.mivitra.taxidriver.client.feature.signin;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivitra.taxidriver.client.core.app.DriverActivity;
import com.mivitra.taxidriver.library.network.QUpRestAdapter;
import com.remnet.driver.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.DialogUtils;
import unnamed.FleetAdapter;
import unnamed.FleetCodeApi;
import unnamed.FleetCodeResponse;
import unnamed.FleetItem;
import unnamed.RxSchedulers;
import unnamed.RxTransformers;
import unnamed.SocketResponse;

public class FleetCodeActivity extends DriverActivity {

    @BindView(R.id.edtFleetCode) EditText edtFleetCode;
    @BindView(R.id.llMain) LinearLayout llMain;
    @BindView(R.id.tvCitySelected) TextView tvCitySelected;
    @BindView(R.id.tvSelectCity) RelativeLayout tvSelectCity;
    @BindView(R.id.tvSelectFleet) TextView tvSelectFleet;

    /**
     * Filled by the inject adapter; onCreate dereferences it at once, so injection must already
     * have happened when onCreate runs.
     */
    @Inject ActionBar actionBar;
    boolean isEnabled = false;
    /**
     * Stays empty until a list row is tapped, so pressing Select without a tap sets both the label
     * and the field to empty text.
     */
    String fleetId = "";
    String fleetShowName = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.fleet_code_activity;
    }

    @Override
    protected void onSocketResponse(String event, SocketResponse status) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle(getString(R.string.fleet_code));
        actionBar.setDisplayHomeAsUpEnabled(false);
        // Element 1 of the stored testing info is used as the code to prefill.
        String fleetCode = AppPreferences.getInstance(this).getTestingInfo()[1];
        edtFleetCode.setText(fleetCode);
        // Moves the cursor to the end of the prefilled text so typing appends to it.
        edtFleetCode.setSelection(edtFleetCode.length());

        showKeyboard(edtFleetCode);
    }

    @OnClick(R.id.tvSelectFleet)
    void onSelectFleetClick() {
        AlertDialog.Builder builder = DialogUtils.getBuilder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogLayout = layoutInflater.inflate(R.layout.fleet_code_dialog, null, false);
        builder.setView(dialogLayout);
        ListView lvFleetCode = dialogLayout.findViewById(R.id.lvFleetCode);
        List<FleetItem> listItem = new ArrayList<>();
        listItem.add(new FleetItem("Example Fleet A", "avisbudget"));
        listItem.add(new FleetItem("Example Fleet B", "avisindia"));
        listItem.add(new FleetItem("Example Fleet C", "avissingapore"));
        listItem.add(new FleetItem("Example Fleet D", "avissa"));
        listItem.add(new FleetItem("Example Fleet E", "avisjordan"));
        FleetAdapter fleetAdapter = new FleetAdapter(this, R.layout.item_spinner_cab, listItem);
        lvFleetCode.setAdapter(fleetAdapter);
        lvFleetCode.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Only the rows on screen exist as child views, so child i stands for adapter position
        // getFirstVisiblePosition()+i. For example, with first visible 2 and a tap on position 3,
        // child 1 gets the check icon and every other visible child loses it.
        lvFleetCode.setOnItemClickListener((parent, view, position, id) -> {
            //replace check icon
            for (int i = 0; i < lvFleetCode.getChildCount(); i++) {
                if (lvFleetCode.getFirstVisiblePosition() + i == position) {
                    ((TextView)lvFleetCode.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.message_sent, 0);
                }
                else {
                    ((TextView)lvFleetCode.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
            //select
            fleetId = fleetAdapter.getItem(position).getFleetId();
            fleetShowName = fleetAdapter.getItem(position).getShowName();
        });

        builder.setNegativeButton(getString(R.string.close), (dialog, id) -> {
            //Close button
            dialog.dismiss();
        });

        builder.setPositiveButton(getString(R.string.select), (dialog, id) -> {
            tvSelectFleet.setText(fleetShowName);
            // trim strips surrounding spaces from the id before it is placed in the field that
            // OnContinueClick sends.
            edtFleetCode.setText(fleetId.trim());
        });

        // With cancel disabled, only the Close and Select buttons dismiss the dialog.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * City picker. Index 0 and 1 of cities each map to a fixed fleet code that is written into the
     * field.
     */
    @OnClick(R.id.tvSelectCity)
    void onSelectCityClick() {
        AlertDialog.Builder builder = DialogUtils.getBuilder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_select_city, null, false);
        builder.setView(view);
        NumberPicker np = view.findViewById(R.id.np);
        String[] cities = {"Edmonton", "Calgary"};
        // The range 0..length-1 matches cities one to one, so getValue() indexes it directly.
        np.setMaxValue(cities.length-1);
        np.setMinValue(0);
        np.setDisplayedValues(cities);
        builder.setNegativeButton(getString(R.string.cancel), (dialog, id) -> {
            //Close button
            dialog.dismiss();
        });

        builder.setPositiveButton(getString(R.string.set), (dialog, id) -> {
            // For example, value 1 shows the second city, and the branch below writes that city's
            // fixed code.
            tvCitySelected.setText(cities[np.getValue()]);

            // Any other value would leave the field unchanged, but with two cities the picker
            // cannot produce one.
            if (np.getValue() == 0) {
                edtFleetCode.setText("tappcar");
            }
            else if (np.getValue() == 1) {
                edtFleetCode.setText("tappcar-calgary");
            }
        });

        AlertDialog dialog = builder.create();
        // Only touches outside the dialog are ignored; the builder is not made non-cancelable, so
        // the dialog can still be cancelled otherwise.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @OnClick(R.id.btnContinueFleet)
    void OnContinueClick() {
        // Only an empty field is rejected; a code of spaces alone is still sent.
        if (TextUtils.isEmpty(edtFleetCode.getText().toString())) {
            DialogUtils.showToast(this, R.string.input_fleet_code_error, false);
        }
        else {
            // The progress shown here is closed by closeMessage in both the success and the error
            // callback.
            DialogUtils.showProgress(this);
            hideKeyboard(edtFleetCode);
            HashMap<String, String> values = new HashMap<>();
            values.put("fleetId", edtFleetCode.getText().toString());
            // The field text goes out under the key "fleetId". observeOn moves the callbacks to
            // the main thread, where they show toasts and start activities.
            QUpRestAdapter.createApi(this, FleetCodeApi.class).checkFleetCode(values)
            .compose(RxTransformers.<FleetCodeResponse>apply())
            .observeOn(RxSchedulers.mainThread())
            .subscribe(response -> {
                DialogUtils.closeMessage();
                // A null response, or any return code other than 200, is reported as an invalid
                // code.
                if (response != null && response.getReturnCode() == 200) {
                    if (!response.isActive()) {
                        DialogUtils.showToast(this, R.string.fleet_inactive, true);
                    } else {
                        // Saves the registration source and the password and SMS settings for the
                        // sign-in screen before it opens. finish then removes this screen so back
                        // does not return to it.
                        AppPreferences.getInstance(this).addRegBy(response.getRegBy());
                        AppPreferences.getInstance(this).addFleetCodeAndPasswordSetting(edtFleetCode.getText().toString(), response.isPassword(), response.isSmsVerifyDriver());
                        openActivity(SignInActivity.class);
                        finish();
                    }
                } else {
                    DialogUtils.showToast(this, R.string.error_input_fleet_code_invalid, false);
                }
            }, throwable -> {
                // On any error only the typed code is saved, through addFleetCode, without the
                // password or SMS settings, and the sign-in screen opens anyway.
                DialogUtils.closeMessage();
                AppPreferences.getInstance(this).addFleetCode(edtFleetCode.getText().toString());
                openActivity(SignInActivity.class);
                finish();
            });
        }
    }

    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A flag of 0 hides the keyboard for the window that holds the given view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showKeyboard(View view) {
        view.requestFocus();
        // post runs the runnable later on the UI thread, after work already queued, so the focus
        // request can take effect before showSoftInput is called.
        view.post(showKeyboardRunnable);
    }

    /**
     * Always targets edtFleetCode, whatever view was passed to showKeyboard.
     */
    private Runnable showKeyboardRunnable = new Runnable() {

        @Override
        public void run() {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Skips the call if the service is not available.
            if (imm != null) {
                imm.showSoftInput(edtFleetCode, 0);
            }
        }
    };
}
