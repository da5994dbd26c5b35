/*
 * Holds a vehicle's id and plate number. DatabaseManager stores it, and the manager's
 * getPlateNumber returns the plate set here.
 */
package unnamed;

public class Vehicle {
    private String vehicleId;
    private String plateNumber;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
