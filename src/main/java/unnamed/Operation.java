/*
 * Mutable bean of the driver's working state: status, rating, queue place, timing and current
 * shift. OperationDao maps each field to one column of the single Operation row, writes the
 * booleans as 0 or 1, and splits the shift into shiftId and shiftName.
 */
package unnamed;

/**
 * The driver's working state; OperationDao keeps it as one row.
 */
public class Operation {
    private int statusDriver;
    private int star;
    /**
     * Stored in the column named liked, not like.
     */
    private boolean like;
    private boolean hidePrice;
    private String queueId;
    /**
     * Stored in the column named joinQueue.
     */
    private boolean joinedQueue;
    private String position;
    private long time;
    private long lastTimeDuration;
    private long duration;
    /**
     * Null when there is no shift. OperationDao writes NULL to both shift columns in that case,
     * and reads back null whenever shiftId is NULL.
     */
    private Shift shift;

    public int getStatusDriver() {
        return statusDriver;
    }

    public void setStatusDriver(int statusDriver) {
        this.statusDriver = statusDriver;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isHidePrice() {
        return hidePrice;
    }

    public void setHidePrice(boolean hidePrice) {
        this.hidePrice = hidePrice;
    }

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public boolean isJoinedQueue() {
        return joinedQueue;
    }

    public void setJoinedQueue(boolean joinedQueue) {
        this.joinedQueue = joinedQueue;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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

    public Shift getShift() {
        return shift;
    }

    public void setShift(Shift shift) {
        this.shift = shift;
    }
}
