package unnamed;

/**
 * The server's answer on a sign-in call: 200 with the driver once signed in, 200 without one when
 * an SMS code was sent; 404 for an unknown phone, 401 for a wrong password, 406 for a wrong code.
 */
public class SignInResponse {
    private int returnCode;
    private UserInfo response;

    public int getReturnCode() {
        return returnCode;
    }

    public UserInfo getResponse() {
        return response;
    }
}
