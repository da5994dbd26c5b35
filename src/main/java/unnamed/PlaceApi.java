/*
 * Retrofit endpoints that return RxJava Observables. autocomplete asks the backend for place
 * suggestions for a fleet and provider. detailGG and geocodeDetailGG each look up one place id
 * with a language and a key, but spell that parameter differently: placeid and place_id.
 */
package unnamed;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlaceApi {

    @GET("/api/mapProvider/place/autocomplete")
    Observable<PlaceResponse> autocomplete(@Query("fleetId") String fleetId,
                                    @Query("token") String token,
                                    @Query("input") String input,
                                    @Query("channel") String channel,
                                    @Query("provider") String provider
    );

    @GET("/maps/api/place/details/json")
    Observable<PlaceDetailResponse> detailGG(
            @Query("placeid") String placeId,
            @Query("language") String language,
            @Query("key") String token
    );

    @GET("/maps/api/geocode/json")
    Observable<PlaceDetailResponse> geocodeDetailGG(
            @Query("place_id") String placeId,
            @Query("language") String language,
            @Query("key") String token
    );

}
