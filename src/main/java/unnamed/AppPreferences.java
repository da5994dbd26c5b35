/*
 * Wraps the private SharedPreferences file "driver". getInstance returns a new wrapper on each
 * call, so state is shared only through that file. Writes use apply, so later reads in the process
 * see them at once while the disk write finishes in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the fleet code and what the fleet asks of its drivers at sign-in.
 */
public class AppPreferences {

    private static final String FLEET_CODE = "fleetCode";
    private static final String REG_BY = "regBy";
    private static final String PASSWORD = "password";
    private static final String SMS_VERIFY = "smsVerify";

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("driver", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    /**
     * The registration value and the fleet code stored last, "" before any.
     */
    public String[] getTestingInfo() {
        return new String[]{preferences.getString(REG_BY, ""), getFleetCode()};
    }

    public String getFleetCode() {
        return preferences.getString(FLEET_CODE, "");
    }

    /**
     * False until addFleetCodeAndPasswordSetting stores true; addFleetCode alone leaves the flag
     * as it was.
     */
    public boolean isPassword() {
        return preferences.getBoolean(PASSWORD, false);
    }

    public void addRegBy(String regBy) {
        preferences.edit().putString(REG_BY, regBy).apply();
    }

    public void addFleetCode(String fleetCode) {
        preferences.edit().putString(FLEET_CODE, fleetCode).apply();
    }

    /**
     * Writes all three values in one edit, so they are committed together.
     */
    public void addFleetCodeAndPasswordSetting(String fleetCode, boolean password, boolean smsVerify) {
        preferences.edit().putString(FLEET_CODE, fleetCode).putBoolean(PASSWORD, password).putBoolean(SMS_VERIFY, smsVerify).apply();
    }
}
