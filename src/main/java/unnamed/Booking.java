/*
 * Holds one booking as BookingDao stores it: each field maps to a Booking column, and the two
 * destinations map to the des and exDes column groups.
 */
package unnamed;

/**
 * A booking the driver holds; BookingDao keeps one row of it per bookId.
 */
public class Booking {
    private String bookId;
    /**
     * Set to BookingDao.STATUS_ENGAGED when the trip starts; getListBooking filters on it together
     * with period.
     */
    private int status;
    /**
     * Any value above 0 makes BookingDao.isCancelTripOnWay true.
     */
    private int cancelStatus;
    private int period;
    private String vehicleType;
    /**
     * Written as an int by updateStatusAndStartTrip, together with the engaged status.
     */
    private int startTime;
    /**
     * Stored as 1 or 0. True rows are the ones getBookingForPayment picks, and false rows make
     * isNotCompleteBook true.
     */
    private boolean endTrip;
    /**
     * Written together with duration by updateDuration.
     */
    private long lastTimeDuration;
    private long duration;
    private double tip;
    private String note;
    /**
     * updatePickUpLocation overwrites these on every stored booking at once.
     */
    private double pickUpLat;
    private double pickUpLng;
    /**
     * Null when the desLat column is null; its distance is kept in the distanceHardware column.
     */
    private Destination destination;
    /**
     * Stored in the exDes columns without its distance, so a copy read back does not carry the
     * distance set before saving.
     */
    private Destination exDestination;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(int cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public boolean isEndTrip() {
        return endTrip;
    }

    public void setEndTrip(boolean endTrip) {
        this.endTrip = endTrip;
    }

    public long getLastTimeDuration() {
        return lastTimeDuration;
    }

    public void setLastTimeDuration(long lastTimeDuration) {
        this.lastTimeDuration = lastTimeDuration;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getPickUpLat() {
        return pickUpLat;
    }

    public void setPickUpLat(double pickUpLat) {
        this.pickUpLat = pickUpLat;
    }

    public double getPickUpLng() {
        return pickUpLng;
    }

    public void setPickUpLng(double pickUpLng) {
        this.pickUpLng = pickUpLng;
    }

    public Destination getDestination() {
        return destination;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public Destination getExDestination() {
        return exDestination;
    }

    public void setExDestination(Destination exDestination) {
        this.exDestination = exDestination;
    }
}
