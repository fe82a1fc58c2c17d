package com.here.components.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;

/**
 * Dialog fragment that shows a floating list of options.
 * Allows setting titles and enabling/disabling options dynamically.
 * See {@link FloatingOptionsMenuItem} for details.
 *
 * Usage:
 * Options must be set via {@link #setOptions(FloatingOptionsMenuItem[])} before showing this menu.
 */
public class HereFloatingOptionsMenu extends DialogFragment {


    /**
     * Models a floating options menu item
     * with the ability to set an action listener and two item appearance states:
     * enabled and disabled
     */
    public static class FloatingOptionsMenuItem {

        public final String m_title;
        public OnOptionClickedListener m_listener;
        public boolean m_enabled = true;

        /**
         * Constructor
         *
         * @param title title to display
         */
        public FloatingOptionsMenuItem(String title) {
            m_title = title;
        }

        /**
         * @return action listener
         */
        @Nullable
        public OnOptionClickedListener getListener() {
            return m_listener;
        }

        /**
         *
         * @return displayed title
         */
        public String getTitle() {
            return m_title;
        }

        /**
         * @return whether this menu item is enabled
         */
        public boolean isEnabled() {
            return m_enabled;
        }

        /**
         * @param enabled whether to enable this item
         */
        public void setEnabled(boolean enabled) {
            m_enabled = enabled;
        }

        /**
         * Attaches a listener to be called back when this item is clicked.
         *
         * @param listener
         * the listener to attach
         */
        public void setListener(@Nullable OnOptionClickedListener listener) {
            m_listener = listener;
        }

        @Override
        public String toString() {
            // ArrayAdapter shows toString() in each row, so this is what makes the title appear.
            return getTitle();
        }
    }

    /**
     * Delegates the callback method of this menu to a listener
     */
    public interface OnOptionClickedListener {
        /**
         * Gets invoked whenever a menu item is clicked
         *
         * @param clickedItem
         * the clicked menu item
         */
        void onOptionClicked(FloatingOptionsMenuItem clickedItem);
    }


    public ListView m_optionsListView;
    public FloatingOptionsMenuItem[] m_options;

    private void inflateOptions(LayoutInflater inflater) {
        ArrayAdapter<FloatingOptionsMenuItem> arrayAdapter =
                new ArrayAdapter<FloatingOptionsMenuItem>(inflater.getContext(),
                        R.layout.here_floating_options_menu_item, m_options) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        // Enabled state is applied on every bind, because recycled row views keep
                        // whatever state they had for their last item.
                        boolean enabled = m_options[position].isEnabled();
                        view.setEnabled(enabled);
                        return view;
                    }
        };
        m_optionsListView.setAdapter(arrayAdapter);
    }

    private void registerClickListener() {
        m_optionsListView.setOnItemClickListener((parent, view, position, id) -> {
            ArrayAdapter<FloatingOptionsMenuItem> adapter =
                    (ArrayAdapter) parent.getAdapter();
            FloatingOptionsMenuItem option = adapter.getItem(position);
            // Clicks on disabled items are ignored and keep the menu open. Enabled items close the
            // menu even when they have no listener.
            if (option == null || !option.isEnabled()) {
                return;
            }
            OnOptionClickedListener listener = option.getListener();
            if (listener != null) {
                listener.onOptionClicked(option);
            }
            dismiss();
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        int styleResId = ThemeUtils.getResourceId(activity, R.attr.hereCustomAlertDialogStyle);
        // The dialog style is taken from the theme attribute, so each theme can give its own
        // style.
        return new HereDialog(activity, styleResId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.here_floating_options_menu, container, false);
        m_optionsListView = view.findViewById(R.id.dialogOptionsList);
        // m_options is not kept in saved state, so a menu recreated by the system fails this check
        // unless setOptions is called again.
        Preconditions.checkNotNull(m_options, "Menu options must be set using HereFloatingOptionsMenu#setOptions() before showing this menu");
        inflateOptions(inflater);
        registerClickListener();
        return view;
    }

    /**
     * @param options the options displayed in the menu
     */
    public void setOptions(@NonNull FloatingOptionsMenuItem[] options) {
        // An empty array is rejected. A null array throws on reading its length.
        Preconditions.checkState(options.length > 0, "The option collection is empty. " +
                "There must be some options set in order to show a menu");
        int menuOptionsCount = options.length;
        m_options = new FloatingOptionsMenuItem[menuOptionsCount];
        // The array is copied, so later changes to the caller's array don't change the menu. The
        // items are shared, so setEnabled on an item shows up the next time its row is bound.
        System.arraycopy(options, 0, m_options, 0, menuOptionsCount);
    }
}
