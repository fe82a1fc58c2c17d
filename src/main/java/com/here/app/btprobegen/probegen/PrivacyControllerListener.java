package com.here.app.btprobegen.probegen;

/**
 * PrivacyController callbacks: requirements met, or maximum wait exceeded.
 */
interface PrivacyControllerListener {
    void privacyRequirementsMet();
    void privacyTimeout();
}
