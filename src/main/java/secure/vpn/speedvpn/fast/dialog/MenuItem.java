package secure.vpn.speedvpn.fast.dialog;

/**
 * One entry of the navigation drawer: its icon and name resources and the id the click handler
 * tells entries apart by.
 */
public class MenuItem {

    /**
     * All three are fixed at construction. The icon and name are resource ids, not text or
     * drawables.
     */
    private final int icon;
    private final int name;
    private final int id;

    public MenuItem(int icon, int name, int id) {
        this.icon = icon;
        this.name = name;
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
