/*
 * Plain holder of a shift's id and name, set through setters. DatabaseManagerTest stores one
 * inside an Operation and reads the name back.
 */
package unnamed;

public class Shift {
    private String shiftId;
    private String name;

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
