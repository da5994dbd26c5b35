package unnamed;

/**
 * The server's answer on a fleet code: 200 when the fleet exists, with its settings.
 */
public class FleetCodeResponse {
    private int returnCode;
    private boolean active;
    private String regBy;
    private boolean password;
    private boolean smsVerifyDriver;

    public int getReturnCode() {
        return returnCode;
    }

    public boolean isActive() {
        return active;
    }

    public String getRegBy() {
        return regBy;
    }

    public boolean isPassword() {
        return password;
    }

    public boolean isSmsVerifyDriver() {
        return smsVerifyDriver;
    }
}
