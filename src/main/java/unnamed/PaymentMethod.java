/*
 * Bean of one payment option: its type, its gateway, and flags for whether it is active and
 * whether it needs an email, a name or a zip code. Gson fills it by field name inside FleetInfo's
 * list, and the PaymentMethod table keeps it as P_ and p_ columns.
 */
package unnamed;

public class PaymentMethod {
    private String type;
    private String gateway;
    /**
     * Gson matches the JSON key "isActive" to this field name, while the accessors are isActive
     * and setActive.
     */
    private boolean isActive;
    private boolean requireEmail;
    private boolean requireName;
    private boolean zipCode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isRequireEmail() {
        return requireEmail;
    }

    public void setRequireEmail(boolean requireEmail) {
        this.requireEmail = requireEmail;
    }

    public boolean isRequireName() {
        return requireName;
    }

    public void setRequireName(boolean requireName) {
        this.requireName = requireName;
    }

    /**
     * The getter is named isZipCodeShow, but the field, the setter and any JSON key matched to the
     * field use zipCode.
     */
    public boolean isZipCodeShow() {
        return zipCode;
    }

    public void setZipCode(boolean zipCode) {
        this.zipCode = zipCode;
    }
}
