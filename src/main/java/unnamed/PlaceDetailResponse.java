package unnamed;

/**
 * A place's address and location; status is "OK", or "NOT_FOUND" with neither.
 */
public class PlaceDetailResponse {
    private String status;
    private String address;
    private double lat;
    private double lng;

    public String getStatus() {
        return status;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
