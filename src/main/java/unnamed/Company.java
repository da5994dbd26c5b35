/*
 * Holds a company name, set once at construction and never changed.
 */
package unnamed;

public class Company {
    private String name;

    public Company(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
