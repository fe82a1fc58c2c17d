/*
 * Copies the current Facebook profile's first and last name into the shared sign-up confirmation
 * state and asks that state to show them, on each profile change the SDK reports.
 */
package app.core.components.account;

import androidx.annotation.NonNull;

import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.here.components.account.HereAccountStateSignUpConfirm;

/**
 * Fills the sign-up confirmation with the Facebook profile's names once the profile arrives.
 */
public class SignUpProfileTracker extends ProfileTracker {
    private final HereAccountStateSignUpConfirm m_state;

    public SignUpProfileTracker(@NonNull HereAccountStateSignUpConfirm state) {
        m_state = state;
    }

    @Override
    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        // A null current profile is ignored, so any names already in the state stay and the
        // details are not shown again.
        if (currentProfile != null) {
            m_state.firstName = currentProfile.getFirstName();
            m_state.lastName = currentProfile.getLastName();
            // Runs after both names are set, so the state shows the new values.
            m_state.showUserDetails();
        }
    }
}
