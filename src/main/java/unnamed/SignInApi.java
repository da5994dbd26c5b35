/*
 * Declares three Retrofit POST calls for driver sign-in, code verification and password reset.
 * Each call sends a string map as the request body and emits a SignInResponse through an
 * Observable.
 */
package unnamed;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignInApi {

    @POST("/api/driver/signIn")
    Observable<SignInResponse> signIn(@Body HashMap<String, String> values);

    @POST("/api/driver/verifyCode")
    Observable<SignInResponse> verifyCode(@Body HashMap<String, String> values);

    @POST("/api/driver/forgotPassword")
    Observable<SignInResponse> forgotPassword(@Body HashMap<String, String> values);
}
