/*
 * Read-only flags for one vehicle id; since there are no setters, Gson fills it from JSON, and
 * keys left out stay false. DatabaseManager answers isEa, isEb and the two hide checks per id,
 * giving false for an id it doesn't know.
 */
package unnamed;

public class VehicleType {
    private String vehicleId;
    private boolean hideDesRV;
    private boolean ea;
    private boolean eb;
    private boolean hideDesOD;

    public String getVehicleId() {
        return vehicleId;
    }

    public boolean isHideDesRV() {
        return hideDesRV;
    }

    public boolean isEa() {
        return ea;
    }

    public boolean isEb() {
        return eb;
    }

    public boolean isHideDesOD() {
        return hideDesOD;
    }
}
