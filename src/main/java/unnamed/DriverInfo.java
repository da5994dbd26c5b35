/*
 * Immutable holder of a driver's type, license number, company and forceMeter flag. The
 * constructor sets all four and there are only getters, so any change needs a new instance.
 */
package unnamed;

public class DriverInfo {
    private String driverType;
    private String driverLicenseNumber;
    private Company company;
    private boolean forceMeter;

    public DriverInfo(String driverType, String driverLicenseNumber, Company company, boolean forceMeter) {
        this.driverType = driverType;
        this.driverLicenseNumber = driverLicenseNumber;
        this.company = company;
        this.forceMeter = forceMeter;
    }

    public String getDriverType() {
        return driverType;
    }

    public String getDriverLicenseNumber() {
        return driverLicenseNumber;
    }

    public Company getCompany() {
        return company;
    }

    public boolean isForceMeter() {
        return forceMeter;
    }
}
