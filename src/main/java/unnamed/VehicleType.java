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

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public boolean isHideDesRV() {
        return hideDesRV;
    }

    public void setHideDesRV(boolean hideDesRV) {
        this.hideDesRV = hideDesRV;
    }

    public boolean isEa() {
        return ea;
    }

    public void setEa(boolean ea) {
        this.ea = ea;
    }

    public boolean isEb() {
        return eb;
    }

    public void setEb(boolean eb) {
        this.eb = eb;
    }

    public boolean isHideDesOD() {
        return hideDesOD;
    }

    public void setHideDesOD(boolean hideDesOD) {
        this.hideDesOD = hideDesOD;
    }
}
