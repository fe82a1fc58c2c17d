package lib.shared.main;

/**
 * A part that an application adds to the main side menu; the application hands it out through
 * {@code HereApplication.getSideMenuAddon()}, and the main activity listens to the menu's drawer
 * for it only when there is one.
 */
public interface SideMenuAddon {
}
