/*
 * Bean of one receipt: its adjust id, which is the primary key of the Receipt table, and its
 * total.
 */
package unnamed;

public class Receipt {
    private String adjId;
    private double total;

    public String getAdjId() {
        return adjId;
    }

    public void setAdjId(String adjId) {
        this.adjId = adjId;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
