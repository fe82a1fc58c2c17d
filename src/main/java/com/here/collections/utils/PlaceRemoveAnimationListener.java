package com.here.collections.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.here.collections.models.CollectedPlaceModel;
import com.here.collections.states.EditCollectionDetailsState;

/**
 * Removes a place from the edited collection once its row has been hidden, and gives the row its
 * height back for reuse by the list.
 */
public class PlaceRemoveAnimationListener implements Animation.AnimationListener {
    private final EditCollectionDetailsState m_state;
    private final CollectedPlaceModel m_place;
    private final View m_row;

    public PlaceRemoveAnimationListener(@NonNull EditCollectionDetailsState state,
            @NonNull CollectedPlaceModel place, @NonNull View row) {
        m_state = state;
        m_place = place;
        m_row = row;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final ViewGroup.LayoutParams params = m_row.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        m_state.removePlace(m_place);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
