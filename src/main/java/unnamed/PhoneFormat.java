package unnamed;

/**
 * A phone number as its country dial code, the local number and the two joined.
 */
public class PhoneFormat {
    private String country;
    private String number;
    private String full;

    public PhoneFormat(String country, String number, String full) {
        this.country = country;
        this.number = number;
        this.full = full;
    }

    public String getCountry() {
        return country;
    }

    public String getNumber() {
        return number;
    }

    public String getFull() {
        return full;
    }
}
