/*
 * Builds a floating context menu for a home entry from four fixed options: edit, set, remove and
 * add-shortcut, with titles read from string resources. Each option's click is forwarded to an
 * optional listener. The click lambdas read m_listener only at click time, so the listener can be
 * set or replaced whenever needed. show picks which three options appear from the canEdit flag and
 * opens the menu through the activity's support fragment manager under a fixed tag. dismiss acts
 * only while the menu is added.
 */
package com.here.routeplanner.routeresults;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.routeplanner.R;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereFloatingOptionsMenu;

/**
 * Floating Options menu for a context-menu of the "Home" item.
 */
public class HomeFloatingOptionsMenu {
    /**
     * Fragment tag under which the menu is shown.
     */
    public static final String HOME_CONTEXT_MENU_TAG = "HOME_CONTEXT_MENU";

    public interface HomeFloatingOptionsMenuListener {
        void onEditClicked();

        void onSetClicked();

        void onRemoveClicked();

        void onAddShortcutClicked();
    }

    public final HereFloatingOptionsMenu m_menu;
    public final StatefulActivity m_context;
    public @Nullable HomeFloatingOptionsMenuListener m_listener;
    public final HereFloatingOptionsMenu.FloatingOptionsMenuItem m_edit;
    public final HereFloatingOptionsMenu.FloatingOptionsMenuItem m_remove;
    public final HereFloatingOptionsMenu.FloatingOptionsMenuItem m_addShortcut;
    public final HereFloatingOptionsMenu.FloatingOptionsMenuItem m_set;

    public HomeFloatingOptionsMenu(@NonNull final StatefulActivity context) {
        this(context, new HereFloatingOptionsMenu());
    }

    @VisibleForTesting
    public HomeFloatingOptionsMenu(@NonNull final StatefulActivity context,
                            @NonNull final HereFloatingOptionsMenu menu) {
        // m_context must be assigned before the createOption calls, because they resolve their
        // titles through it.
        m_context = context;
        m_edit = createOption(R.string.rp_quickaccess_ctxmenu_edit_home);
        m_set = createOption(R.string.rp_quickaccess_ctxmenu_set_home);
        m_remove = createOption(R.string.rp_quickaccess_ctxmenu_remove);
        m_addShortcut = createOption(R.string.rp_quickaccess_ctxmenu_add_homescreen);
        setOptionClickedListeners();
        m_menu = menu;
    }

    private void setOptionClickedListeners() {
        // A click is ignored if no listener has been set, or if it was set back to null.
        m_edit.setListener(item -> {
            if (m_listener != null) {
                m_listener.onEditClicked();
            }

        });
        m_set.setListener(item -> {
            if (m_listener != null) {
                m_listener.onSetClicked();
            }

        });
        m_remove.setListener(item -> {
            if (m_listener != null) {
                m_listener.onRemoveClicked();
            }

        });
        m_addShortcut.setListener(item -> {
            if (m_listener != null) {
                m_listener.onAddShortcutClicked();
            }

        });
    }

    /**
     * title is a string resource id, resolved to text through the activity.
     */
    public HereFloatingOptionsMenu.FloatingOptionsMenuItem createOption(int title) {
        return new HereFloatingOptionsMenu.FloatingOptionsMenuItem(m_context.getString(title));
    }

    public void dismiss() {
        // Avoids dismissing a menu that was never shown or has already been removed.
        if (m_menu.isAdded()) {
            m_menu.dismiss();
        }
    }

    public void setListener(HomeFloatingOptionsMenuListener listener) {
        m_listener = listener;
    }

    public void show(final boolean canEdit) {
        // Remove and add-shortcut appear in both layouts but are disabled when canEdit is false.
        m_remove.setEnabled(canEdit);
        m_addShortcut.setEnabled(canEdit);

        // With canEdit true the menu shows edit, remove and add-shortcut. With false, set takes
        // the place of edit.
        m_menu.setOptions(canEdit ? new HereFloatingOptionsMenu.FloatingOptionsMenuItem[]{m_edit, m_remove, m_addShortcut} : new HereFloatingOptionsMenu.FloatingOptionsMenuItem[]{m_set, m_remove, m_addShortcut});
        m_menu.show(m_context.getSupportFragmentManager(), HOME_CONTEXT_MENU_TAG);
    }
}
