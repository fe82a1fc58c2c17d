package com.here.components.apptimize;

/**
 * Holder for the dynamic variables tracked through Apptimize.
 */
public class ApptimizeDynamicVariables {

    /**
     * A named Apptimize dynamic variable together with its default value.
     */
    static class DynamicVariable<T> {
        /**
         * Name and default are fixed at construction; the default is the value used when no other
         * value applies.
         */
        private final String m_name;
        private final T m_defaultValue;

        /**
         * Private, so only code inside ApptimizeDynamicVariables can create variables.
         */
        private DynamicVariable(String name, T defaultValue) {
            m_name = name;
            m_defaultValue = defaultValue;
        }

        String getName() {
            return m_name;
        }

        T getDefaultValue() {
            return m_defaultValue;
        }
    }
}
