package com.here.app.menu.about;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.app.menu.preferences.dev.MapVersionActivity;

/**
 * Long press on the about screen's map version (developer options only): opens the map version
 * screen and consumes the press.
 */
class MapVersionLongClickListener implements View.OnLongClickListener {
    @NonNull
    private final Context m_context;

    MapVersionLongClickListener(@NonNull Context context) {
        m_context = context;
    }

    @Override
    public boolean onLongClick(View view) {
        m_context.startActivity(new Intent(m_context, MapVersionActivity.class));
        return true;
    }
}
