/*
 * Gson fills these fields by matching JSON keys to field names, so renaming a field makes its
 * value silently stay at the Java default: null, 0 or false. There are only getters, so values
 * come from deserialization alone. Nested Arrive, Passenger and AboutSetting objects and the
 * payment-method and currency lists mirror nested parts of the server's JSON. Any of the objects
 * or lists is null when its key is absent, so callers must check before they read through them.
 */
package unnamed;

import java.util.List;

/**
 * The fleet's settings as the server sends them; FleetDao stores them. Read with Gson.
 */
public class FleetInfo {
    private String fleetId;
    private String unitDistance;
    private String name;
    private String phone;
    private double driverAppAlert;
    private String maskedPhoneNumber;
    private String publicKey;
    private String publicKeyQUp;
    private int googleAddress;
    private int multipleOptions;
    /**
     * Null when the JSON has no arrive object; read getValue and isLimited only after checking.
     */
    private Arrive arrive;
    private boolean carHailing;
    private boolean standInQueue;
    private boolean hardwareMeter;
    private boolean licensePlate;
    private boolean editAvatar;
    private boolean format24Hour;
    private boolean showEnterCard;
    private boolean driverSettlement;
    private boolean enableTransactionFee;
    private boolean driverDeposit;
    private boolean switchMap;
    private boolean showPromo;
    private boolean documentMenu;
    private boolean multiGateway;
    /**
     * Holds only drvRating; null when the JSON has no passenger object.
     */
    private Passenger passenger;
    private AboutSetting about;
    /**
     * Each element is a PaymentMethod filled by the same name matching, so its field names must
     * match the server's keys. The list is null when the key is absent.
     */
    private List<PaymentMethod> paymentClearanceHouses;
    /**
     * Null when the JSON has no currency key, and empty when the key holds an empty array.
     */
    private List<Currency> currency;

    public String getFleetId() {
        return fleetId;
    }

    public String getUnitDistance() {
        return unitDistance;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public double getDriverAppAlert() {
        return driverAppAlert;
    }

    public String getMaskedPhoneNumber() {
        return maskedPhoneNumber;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getPublicKeyQUp() {
        return publicKeyQUp;
    }

    public int getGoogleAddress() {
        return googleAddress;
    }

    public int getMultipleOptions() {
        return multipleOptions;
    }

    public Arrive getArrive() {
        return arrive;
    }

    public boolean isCarHailing() {
        return carHailing;
    }

    public boolean isStandInQueue() {
        return standInQueue;
    }

    public boolean isHardwareMeter() {
        return hardwareMeter;
    }

    public boolean isLicensePlate() {
        return licensePlate;
    }

    public boolean isEditAvatar() {
        return editAvatar;
    }

    public boolean isFormat24Hour() {
        return format24Hour;
    }

    public boolean isShowEnterCard() {
        return showEnterCard;
    }

    public boolean isDriverSettlement() {
        return driverSettlement;
    }

    public boolean isEnableTransactionFee() {
        return enableTransactionFee;
    }

    public boolean isDriverDeposit() {
        return driverDeposit;
    }

    public boolean isSwitchMap() {
        return switchMap;
    }

    public boolean isShowPromo() {
        return showPromo;
    }

    public boolean isDocumentMenu() {
        return documentMenu;
    }

    public boolean isMultiGateway() {
        return multiGateway;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public AboutSetting getAbout() {
        return about;
    }

    public List<PaymentMethod> getPaymentClearanceHouses() {
        return paymentClearanceHouses;
    }

    public List<Currency> getCurrency() {
        return currency;
    }

    public static class Arrive {
        private int value;
        /**
         * Gson matches the JSON key "isLimited" to this field name, not to the getter, so the
         * field name must stay as it is.
         */
        private boolean isLimited;

        public int getValue() {
            return value;
        }

        public boolean isLimited() {
            return isLimited;
        }
    }

    public static class Passenger {
        /**
         * Read from the drvRating key inside the passenger object; it is 0 when that key is
         * absent.
         */
        private int drvRating;

        public int getDrvRating() {
            return drvRating;
        }
    }

    /**
     * Kept whole as JSON in FleetInfo.aboutSetting.
     */
    public static class AboutSetting {
        /**
         * There are no getters, so these three fields are reached only when Gson serialises the
         * whole object. Renaming or removing one changes the stored JSON text.
         */
        private String website;
        private String email;
        private String phone;
    }
}
