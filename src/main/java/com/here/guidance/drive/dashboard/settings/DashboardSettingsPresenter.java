/*
 * Connects the dashboard settings view to the two persisted slot groups, with one inner presenter
 * per mode. Switching mode removes the other presenter's listeners, then hooks up the current one
 * and pushes its three values to the view. When a slot changes, the inner presenter forwards the
 * new value to the view. If another slot already held that type, it gives that slot the changed
 * slot's previous type, so the two slots swap.
 */
package com.here.guidance.drive.dashboard.settings;

import androidx.annotation.NonNull;

import com.here.guidance.drive.dashboard.DriveDashboardController;
import com.here.components.preferences.PersistentValueChangeListener;

import java.util.ArrayList;

public class DashboardSettingsPresenter {

    public final DashboardSettingsPresentable m_presentable;

    public final GroupSettingsPresenter m_assistanceGroupPresenter;
    public final GroupSettingsPresenter m_guidanceGroupPresenter;

    public DriveDashboardController.Mode m_mode;

    public DashboardSettingsPresenter(@NonNull DashboardSettingsPresentable presentable, @NonNull DashboardPersistentValueGroup guidanceGroup, @NonNull DashboardPersistentValueGroup assistanceGroup, DriveDashboardController.Mode mode) {
        m_presentable = presentable;
        m_guidanceGroupPresenter = new GroupSettingsPresenter(guidanceGroup);
        m_assistanceGroupPresenter = new GroupSettingsPresenter(assistanceGroup);
        // Runs the mode switch at once, so the view receives the mode and all three values during
        // construction.
        setMode(mode);
    }

    public DashboardPersistentValueGroup getCurrentGroup() {
        return  getCurrentPresenter().m_group;
    }

    public GroupSettingsPresenter getCurrentPresenter() {
        return m_mode == DriveDashboardController.Mode.GUIDANCE ? m_guidanceGroupPresenter : m_assistanceGroupPresenter;
    }

    public void setMode(DriveDashboardController.Mode mode) {
        m_mode = mode;
        m_presentable.setMode(m_mode);

        // The inactive group's listeners are removed before the active group's listeners are added
        // and its values shown.
        if (m_mode == DriveDashboardController.Mode.GUIDANCE) {
            m_assistanceGroupPresenter.setInactive();
            m_guidanceGroupPresenter.setActive();
        } else {
            m_guidanceGroupPresenter.setInactive();
            m_assistanceGroupPresenter.setActive();
        }
    }


    /**
     * Per-group state: one listener per slot and a cached copy of each slot's last known type,
     * which supplies the previous value needed for a swap.
     */
    public class GroupSettingsPresenter {

        public final DashboardPersistentValueGroup m_group;
        public final ArrayList<ValueListener> m_listeners;
        public final ArrayList<DashboardItemType> m_currentDashboardItemTypes;

        /**
         * Set while a swap writes to other slots, so change events caused by those writes update
         * the view and the cache without starting another swap.
         */
        public boolean m_isSwappingValues;

        public GroupSettingsPresenter(@NonNull DashboardPersistentValueGroup group) {
            m_group = group;
            m_currentDashboardItemTypes = new ArrayList<>(m_group.Items.size());
            m_listeners = new ArrayList<>(m_group.Items.size());

            for (int index = 0; index < m_group.Items.size(); index++) {
                m_listeners.add(new ValueListener(index));
            }
        }

        public void onDashboardItemTypeChanged(int index, DashboardItemType newValue) {
            m_presentable.setValue(index, newValue);
            // The cache is filled only by setActive, so a change event for this index must come
            // after activation, or get throws.
            DashboardItemType previousValue = m_currentDashboardItemTypes.get(index);
            m_currentDashboardItemTypes.set(index, newValue);

            if (m_isSwappingValues) {
                return;
            }

            m_isSwappingValues = true;
            // Example: slots hold A, B, C and slot 0 becomes B. previousValue is A, slot 1 matches
            // B and is set to A, giving B, A, C. If that write notifies slot 1's listener, the
            // flag limits the listener to updating the view and cache.
            for (int otherIndex = 0; otherIndex < m_group.Items.size(); otherIndex++) {
                if (otherIndex == index) {
                    continue;
                }
                if (m_group.Items.get(otherIndex).get() == newValue) {
                    m_group.Items.get(otherIndex).set(previousValue);
                }
            }
            m_isSwappingValues = false;
        }

        public void setActive() {
            // Rebuilds the cache from the stored values, so it matches the group before any event
            // arrives.
            m_currentDashboardItemTypes.clear();

            for (int index = 0; index < m_group.Items.size(); index++) {
                m_group.Items.get(index).addListener(m_listeners.get(index));
                DashboardItemType itemType = m_group.Items.get(index).get();
                m_currentDashboardItemTypes.add(itemType);
                m_presentable.setValue(index, itemType);
            }
        }

        public void setInactive() {
            for (int index = 0; index < m_group.Items.size(); index++) {
                m_group.Items.get(index).removeListener(m_listeners.get(index));
            }
        }

        public class ValueListener implements PersistentValueChangeListener<String> {

            public final int m_index;

            public ValueListener(int index){
                m_index=index;
            }

            @Override
            public void onPreferenceValueChanged(String s) {
                // Ignores the string argument and reads the typed value back from the group's
                // slot.
                onDashboardItemTypeChanged(m_index, m_group.Items.get(m_index).get());
            }
        }


    }

}
