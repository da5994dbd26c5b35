package unnamed;

public interface PlaceApi {

    @brs("/api/mapProvider/place/autocomplete")
    azc<PlaceResponse> autocomplete(@bsg("fleetId") String fleetId,
                                    @bsg("token") String token,
                                    @bsg("input") String input,
                                    @bsg("channel") String channel,
                                    @bsg("provider") String provider
    );

    /**
     * Takes "placeid" while geocodeDetailGG takes "place_id". Each name belongs to its own path
     * and must stay as written.
     */
    @brs("/maps/api/place/details/json")
    azc<PlaceDetailResponse> detailGG(
            @bsg("placeid") String placeId,
            @bsg("language") String language,
            @bsg("key") String token
    );

    @brs("/maps/api/geocode/json")
    azc<PlaceDetailResponse> geocodeDetailGG(
            @bsg("place_id") String placeId,
            @bsg("language") String language,
            @bsg("key") String token
    );

}
