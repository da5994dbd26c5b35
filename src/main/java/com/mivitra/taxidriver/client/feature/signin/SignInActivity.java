/*
 * Runs the driver sign-in screen. onClickSend posts the phone number, plus the password when
 * AppPreferences.isPassword is set, through request. An answer carrying a driver goes to signedIn;
 * otherwise the SMS code field opens, and onTextChangeVerifyCode sends the code once it is
 * CODE_LENGTH long. One country list fills either the sign-in or the forgot form, as
 * isForgotCountry chooses. phoneValues builds the fleet, country code and phone fields that every
 * call shares, and request shows progress and turns return codes into toasts.
 */
package com.mivitra.taxidriver.client.feature.signin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivitra.taxidriver.client.core.app.DriverActivity;
import com.mivitra.taxidriver.library.network.QUpRestAdapter;
import com.remnet.driver.R;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import unnamed.AppPreferences;
import unnamed.DatabaseManager;
import unnamed.DialogUtils;
import unnamed.RxSchedulers;
import unnamed.RxTransformers;
import unnamed.SignInApi;
import unnamed.SignInResponse;
import unnamed.SocketResponse;
import unnamed.UserInfo;

/**
 * Signs the driver in to the stored fleet with a phone number, and a password or an SMS code where
 * the fleet asks for one; a second form asks the server for a new password. SignInActivity_ViewBinding
 * binds the views and handlers.
 */
public class SignInActivity extends DriverActivity {

    /**
     * Length of the SMS code; the code is checked as soon as it is typed whole.
     */
    private static final int CODE_LENGTH = 4;

    @BindView(R.id.tvCountryFlag) TextView tvCountryFlag;
    @BindView(R.id.tvCountryCode) TextView tvCountryCode;
    @BindView(R.id.phone) EditText mPhoneEdit;
    @BindView(R.id.edtVerifyCode) EditText mCodeVerify;
    @BindView(R.id.listCountryView) ListView listCountryView;
    @BindView(R.id.btn_send) Button btnSignIn;
    @BindView(R.id.tvCountryFlagForgot) TextView tvCountryFlagForgot;
    @BindView(R.id.tvCountryCodeForgot) TextView tvCountryCodeForgot;
    @BindView(R.id.edtPhoneForgot) EditText edtPhoneForgot;
    @BindView(R.id.edtPassword) EditText edtPassword;
    @BindView(R.id.tvForgotPass) TextView tvForgotPass;
    @BindView(R.id.cbTerm) CheckBox cbTerm;

    /**
     * Found by id in onCreate rather than bound, so they can only be read after super.onCreate has
     * set the layout.
     */
    private View llSignIn;
    private View llForgot;
    // Which form the country list fills.
    private boolean isForgotCountry;

    @Override
    protected int getLayoutResId() {
        return R.layout.sign_in_activity;
    }

    @Override
    protected void onSocketResponse(String event, SocketResponse status) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llSignIn = findViewById(R.id.llSignIn);
        llForgot = findViewById(R.id.llForgot);
        // The password field shows only when the stored fleet settings ask for one. The same flag
        // decides at send time whether the password goes out, and in signedIn whether it is stored
        // with the driver.
        edtPassword.setVisibility(AppPreferences.getInstance(this).isPassword() ? View.VISIBLE : View.GONE);

        String[] countries = getResources().getStringArray(R.array.countries);
        listCountryView.setAdapter(new ArrayAdapter<>(this, R.layout.item_spinner_cab, countries));
        listCountryView.setOnItemClickListener((parent, view, position, id) -> {
            // Entries are split on spaces: the first part goes to the flag view and the second to
            // the code view, so each entry needs at least two parts; an entry "A +1" sets flag A
            // and code +1.
            String[] country = countries[position].split(" ");
            (isForgotCountry ? tvCountryFlagForgot : tvCountryFlag).setText(country[0]);
            (isForgotCountry ? tvCountryCodeForgot : tvCountryCode).setText(country[1]);
            // Hides the list so the form under it shows again.
            listCountryView.setVisibility(View.GONE);
        });
    }

    @OnClick({R.id.tvCountryFlag, R.id.tvCountryCode})
    void onClickCountry() {
        // From here the list writes to the sign-in form's views, until a forgot-form field opens
        // it instead.
        isForgotCountry = false;
        listCountryView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tvCountryFlagForgot, R.id.tvCountryCodeForgot})
    void onCountryCodeClickForgot() {
        isForgotCountry = true;
        listCountryView.setVisibility(View.VISIBLE);
    }

    @OnEditorAction(R.id.phone)
    boolean onEditorActionPhone(int actionId) {
        // Only the keyboard's send action signs in; returning false leaves every other action to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onClickSend();
            return true;
        }
        return false;
    }

    @OnClick(R.id.btn_send)
    void onClickSend() {
        String phone = mPhoneEdit.getText().toString().trim();
        // The checks run in order: an empty phone is reported before an unchecked terms box, and
        // neither case sends a request.
        if (TextUtils.isEmpty(phone)) {
            DialogUtils.showToast(this, R.string.input_phone_error, false);
        } else if (!cbTerm.isChecked()) {
            DialogUtils.showToast(this, R.string.accept_terms_error, false);
        } else {
            // The country code comes from the sign-in form's view, not the forgot form's.
            HashMap<String, String> values = phoneValues(tvCountryCode, phone);
            if (AppPreferences.getInstance(this).isPassword()) {
                values.put("password", edtPassword.getText().toString());
            }
            request(api().signIn(values), response -> {
                // Without a driver the server has sent an SMS code, which signs in once verified.
                if (response.getResponse() == null) {
                    // The code field stays hidden until this answer arrives, so a code can only be
                    // typed after the SMS was requested.
                    mCodeVerify.setVisibility(View.VISIBLE);
                    mCodeVerify.requestFocus();
                } else {
                    signedIn(response.getResponse());
                }
            });
        }
    }

    @OnTextChanged(R.id.edtVerifyCode)
    void onTextChangeVerifyCode(CharSequence code) {
        // Fires on every change that leaves exactly CODE_LENGTH characters. Typing 1234 sends
        // once, while deleting the 4 and typing 5 sends again with 1235; shorter or longer text
        // sends nothing.
        if (code.length() == CODE_LENGTH) {
            // Reads the phone again from the sign-in field, so editing it after the SMS was sent
            // changes the number the code is checked against.
            HashMap<String, String> values = phoneValues(tvCountryCode, mPhoneEdit.getText().toString().trim());
            values.put("code", code.toString());
            request(api().verifyCode(values), response -> signedIn(response.getResponse()));
        }
    }

    @OnClick(R.id.tvForgotPass)
    void onForgotClick() {
        // Swaps forms; onResetPassword swaps them back after a successful reset.
        llSignIn.setVisibility(View.GONE);
        llForgot.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnSubmitForgot)
    void onSubmitForgotClick() {
        // Covers the empty-phone case of the submit button; onResetPassword, on the same button,
        // sends nothing in that case.
        if (TextUtils.isEmpty(edtPhoneForgot.getText().toString().trim())) {
            DialogUtils.showToast(this, R.string.input_phone_error, false);
        }
    }

    @OnClick(R.id.btnSubmitForgot)
    void onResetPassword() {
        String phone = edtPhoneForgot.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            // Uses the forgot form's own country code view.
            request(api().forgotPassword(phoneValues(tvCountryCodeForgot, phone)), response -> {
                DialogUtils.showToast(this, R.string.password_reset, true);
                llForgot.setVisibility(View.GONE);
                llSignIn.setVisibility(View.VISIBLE);
            });
        }
    }

    @OnClick(R.id.tvTermOfUseSignup)
    void onClickTermOfUse() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.term_of_use_url))));
    }

    @OnClick(R.id.tvPrivacy)
    void onClickPrivacy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))));
    }

    @OnClick(R.id.llTOU)
    void onCheckBox() {
        // Tapping anywhere on the terms row toggles the box, as tapping the box itself would.
        cbTerm.toggle();
    }

    private SignInApi api() {
        // Builds a new Retrofit client on each call, through QUpRestAdapter.createApi.
        return QUpRestAdapter.createApi(this, SignInApi.class);
    }

    private HashMap<String, String> phoneValues(TextView countryCode, String phone) {
        HashMap<String, String> values = new HashMap<>();
        // fleetId is the fleet code stored in AppPreferences, and every request of this screen
        // carries it.
        values.put("fleetId", AppPreferences.getInstance(this).getFleetCode());
        values.put("phoneCode", countryCode.getText().toString());
        values.put("phone", phone);
        return values;
    }

    /**
     * Sends the call off the main thread; onSuccess gets a 200 answer, any other answer or a failure
     * shows as a toast.
     */
    private void request(Observable<SignInResponse> call, Consumer<SignInResponse> onSuccess) {
        // Progress stays up until one of the two callbacks closes it.
        DialogUtils.showProgress(this);
        // observeOn brings both callbacks onto the main thread, where views and toasts must be
        // touched.
        call.compose(RxTransformers.<SignInResponse>apply())
        .observeOn(RxSchedulers.mainThread())
        .subscribe(response -> {
            DialogUtils.closeMessage();
            // Only 200 counts as success. For example, 404 shows the not-registered toast, 406 the
            // wrong-code toast, and any other code, such as 401, the wrong-password toast.
            if (response.getReturnCode() == 200) {
                onSuccess.accept(response);
            } else {
                DialogUtils.showToast(this, response.getReturnCode() == 404 ? R.string.error_phone_not_registered
                        : response.getReturnCode() == 406 ? R.string.error_wrong_code : R.string.error_wrong_password, false);
            }
        }, throwable -> {
            // Any error the Observable signals shows the network-error toast.
            DialogUtils.closeMessage();
            DialogUtils.showToast(this, R.string.error_network, false);
        });
    }

    private void signedIn(UserInfo driver) {
        if (AppPreferences.getInstance(this).isPassword()) {
            driver.setPassword(edtPassword.getText().toString());
        }
        // The driver is saved through the app-wide DatabaseManager before the greeting, and the
        // screen is not closed here.
        DatabaseManager.getInstance(getApplicationContext()).addDriverInfo(driver);
        // Greets the driver with the first and last names joined by one space.
        Toast.makeText(this, getString(R.string.signed_in, driver.getFirstName() + " " + driver.getLastName()), Toast.LENGTH_LONG).show();
    }
}
