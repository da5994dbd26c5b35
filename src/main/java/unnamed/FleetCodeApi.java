/*
 * Retrofit interface that posts the given map as the request body of checkFleetCode and emits the
 * parsed FleetCodeResponse through an RxJava Observable.
 */
package unnamed;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FleetCodeApi {

    @POST("/api/fleet/checkFleetCode")
    Observable<FleetCodeResponse> checkFleetCode(@Body HashMap<String, String> values);
}
