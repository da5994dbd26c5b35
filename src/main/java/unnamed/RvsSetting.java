/*
 * Bean holding the unread inbox count stored in the single-row RvsSetting table.
 */
package unnamed;

public class RvsSetting {
    private int inboxNumber;

    public int getInboxNumber() {
        return inboxNumber;
    }

    public void setInboxNumber(int inboxNumber) {
        this.inboxNumber = inboxNumber;
    }
}
