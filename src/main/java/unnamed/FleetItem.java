/*
 * A mutable, Serializable pair of a display name and a fleet id; the constructor sets both, and
 * the setters can replace either one.
 */
package unnamed;

import java.io.Serializable;

public class FleetItem implements Serializable {
    private String showName;
    private String fleetId;

    public FleetItem(String showName, String fleetId) {
        this.showName = showName;
        this.fleetId = fleetId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getFleetId() {
        return fleetId;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }
}
