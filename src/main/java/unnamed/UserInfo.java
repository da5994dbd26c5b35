/*
 * Carries a driver's profile as a mutable bean, with a getter and setter for each field.
 * DatabaseManagerTest fills every field, has DatabaseManager store the object and reads it back.
 * SignInActivityTest reads the stored driver's first name and password after sign-in.
 */
package unnamed;

/**
 * The signed-in driver, as the server sends it and as UserDao stores it.
 */
public class UserInfo {
    /**
     * Holds the country code, local number and full number together; the tests build it as ("+1",
     * "7805550101", "+17805550101") and read getNumber and getFull back.
     */
    private PhoneFormat phoneFormat;
    /**
     * After sign-in, the stored driver's password equals the one typed into the form.
     */
    private String password;
    private String userId;
    private String userName;
    private String lastName;
    private String firstName;
    /**
     * After a round trip through DatabaseManager, the value starts with the stored name followed
     * by "?&amp;", so tests compare it with startsWith rather than equals.
     */
    private String avatar;
    private String email;
    private String deviceToken;
    /**
     * DatabaseManager returns this value from getUserIdAndFleetId under the map key "fleetId".
     */
    private String fleetId;
    private DriverInfo driverInfo;

    public PhoneFormat getPhoneFormat() {
        return phoneFormat;
    }

    public void setPhoneFormat(PhoneFormat phoneFormat) {
        this.phoneFormat = phoneFormat;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getFleetId() {
        return fleetId;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }
}
