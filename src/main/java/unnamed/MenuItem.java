/*
 * Immutable menu entry: an id, plus the string and drawable resource ids that MenuAdapter passes
 * to setText and setImageResource.
 */
package unnamed;

public class MenuItem {

    private int title;

    private int id;

    private int icon;

    public MenuItem(int id, int title, int icon) {
        this.title = title;
        this.id = id;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }
}
