/*
 * Robolectric tests drive SignInActivity against the StubServer on port 8765 and a DatabaseManager
 * that is rebuilt for each test; they reuse FleetCodeActivityTest's click and wait helpers. Each
 * test first stores a fleet with its password and SMS flags and only then sets up the activity, so
 * the form reflects those flags. The tests cover the shared country list, input checks and
 * password sign-in, SMS code sign-in, the terms links and password reset. They judge success by
 * toasts, by the driver stored in the database and by the stub's SMS log.
 */
package com.mivitra.taxidriver.client.feature.signin;

import static com.mivitra.taxidriver.client.feature.signin.FleetCodeActivityTest.await;
import static com.mivitra.taxidriver.client.feature.signin.FleetCodeActivityTest.awaitToast;
import static com.mivitra.taxidriver.client.feature.signin.FleetCodeActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.remnet.driver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import unnamed.AppPreferences;
import unnamed.DatabaseManager;
import unnamed.DatabaseManagerTest;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private StubServer server;
    private DatabaseManager db;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765);
        // fresh drops the manager's singleton, so this test's application gets its own database
        // and isHaveUserData starts false.
        db = DatabaseManagerTest.fresh(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static SignInActivity open(String fleet, boolean password, boolean sms) {
        // The flags have to be stored before setupActivity; the tests show the password field
        // visible only when password is true.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).addFleetCodeAndPasswordSetting(fleet, password, sms);
        return Robolectric.setupActivity(SignInActivity.class);
    }

    private static String lastSmsText(StubServer server) {
        // Takes the newest logged SMS and returns the text after its last space, which the test
        // treats as the code; for "a b 1234" that gives "1234". It throws an index error when no
        // SMS was logged.
        String sms = server.smsLog.get(server.smsLog.size() - 1);
        return sms.substring(sms.lastIndexOf(' ') + 1);
    }

    @Test
    public void countryListFillsTheFormThatOpenedIt() {
        // One country list serves both the sign-in and the forgot-password forms, and each pick
        // fills only the form that opened the list.
        SignInActivity activity = open("tappcar", true, false);
        assertEquals(View.VISIBLE, activity.edtPassword.getVisibility());
        click(activity.tvCountryCode);
        assertEquals(View.VISIBLE, activity.listCountryView.getVisibility());
        // Picking row 2 after opening the list from the sign-in code sets IN and +91, then hides
        // the list.
        activity.listCountryView.performItemClick(null, 2, 2);
        assertEquals("IN", activity.tvCountryFlag.getText().toString());
        assertEquals("+91", activity.tvCountryCode.getText().toString());
        assertEquals(View.GONE, activity.listCountryView.getVisibility());

        click(activity.tvCountryFlagForgot);
        activity.listCountryView.performItemClick(null, 3, 3);
        // Row 3, opened from the forgot flag, sets +65 on the forgot form only; the sign-in code
        // keeps +91.
        assertEquals("+65", activity.tvCountryCodeForgot.getText().toString());
        assertEquals("+91", activity.tvCountryCode.getText().toString());
    }

    @Test
    public void sendChecksPhoneTermsAndPassword() throws Exception {
        SignInActivity activity = open("tappcar", true, false);
        click(activity.btnSignIn);
        // The phone is checked first, then the terms box; each missing input gives its own toast.
        assertEquals(activity.getString(R.string.input_phone_error), ShadowToast.getTextOfLatestToast());
        activity.mPhoneEdit.setText("7805550101");
        click(activity.btnSignIn);
        assertEquals(activity.getString(R.string.accept_terms_error), ShadowToast.getTextOfLatestToast());

        // Tapping the terms row ticks the checkbox.
        click(activity.findViewById(R.id.llTOU));
        assertTrue(activity.cbTerm.isChecked());
        activity.edtPassword.setText("wrong");
        click(activity.btnSignIn);
        // A wrong password and then an unregistered phone each give their toast, and no driver is
        // stored.
        awaitToast(R.string.error_wrong_password);
        activity.mPhoneEdit.setText("7805550199");
        click(activity.btnSignIn);
        awaitToast(R.string.error_phone_not_registered);
        assertFalse(db.isHaveUserData());

        activity.mPhoneEdit.setText("7805550101");
        activity.edtPassword.setText("secret");
        // The keyboard's send action on the phone field signs in just as the button does.
        activity.mPhoneEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(db::isHaveUserData);
        assertEquals("Jane", db.getUserInfo().getFirstName());
        assertEquals("secret", db.getUserInfo().getPassword());
        // The stored full phone joins the +1 country code with the typed number.
        assertEquals("+17805550101", db.getFullPhone());
        assertEquals("Signed in as Jane Smith", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeSignsInOnceTypedRight() throws Exception {
        // For an SMS-only fleet the password field is gone; sending the phone makes the stub log a
        // code and shows the code field.
        SignInActivity activity = open("tappcar-calgary", false, true);
        assertEquals(View.GONE, activity.edtPassword.getVisibility());
        click(activity.cbTerm);
        activity.mPhoneEdit.setText("4035550102");
        click(activity.btnSignIn);
        await(() -> activity.mCodeVerify.getVisibility() == View.VISIBLE);
        String code = lastSmsText(server);

        // Enters a code that differs from the sent one, choosing 1111 when the sent code is 0000.
        activity.mCodeVerify.setText(code.equals("0000") ? "1111" : "0000");
        awaitToast(R.string.error_wrong_code);
        // The right code is typed in two steps to check that sign-in still happens once the code
        // is complete.
        activity.mCodeVerify.setText(code.substring(0, 3));
        activity.mCodeVerify.append(code.substring(3));
        await(db::isHaveUserData);
        // The stub answers this phone with the driver whose id is d2.
        assertEquals("d2", db.getUserId());
    }

    @Test
    public void termsLinksOpenTheirPages() {
        SignInActivity activity = open("tappcar", false, false);
        // Each link starts an ACTION_VIEW intent whose data is the URL from its string resource.
        click(activity.findViewById(R.id.tvTermOfUseSignup));
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(activity.getString(R.string.term_of_use_url), terms.getDataString());
        click(activity.findViewById(R.id.tvPrivacy));
        assertEquals(activity.getString(R.string.privacy_url), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void forgotPasswordResetsItOnTheServer() throws Exception {
        SignInActivity activity = open("avisbudget", false, false);
        View submit = activity.findViewById(R.id.btnSubmitForgot);
        // Opening the forgot form shows the forgot phone field.
        click(activity.tvForgotPass);
        assertTrue(activity.edtPhoneForgot.isShown());
        click(submit);
        assertEquals(activity.getString(R.string.input_phone_error), ShadowToast.getTextOfLatestToast());
        // An empty phone is refused locally, so the stub logs no SMS.
        assertTrue(server.smsLog.isEmpty());

        activity.edtPhoneForgot.setText("2125550103");
        click(submit);
        awaitToast(R.string.password_reset);
        // A valid phone makes the stub text a new password to the full +1 number, and the screen
        // returns to the sign-in form.
        assertTrue(server.smsLog.get(0).startsWith("SMS to +12125550103: Your new password is "));
        assertTrue(activity.btnSignIn.isShown());
        assertFalse(activity.edtPhoneForgot.isShown());
    }
}
