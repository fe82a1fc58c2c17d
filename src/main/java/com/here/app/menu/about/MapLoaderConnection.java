package com.here.app.menu.about;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.map.loader.MapLoaderService;

/**
 * The about screen's link to the map loader service: shows the installed map catalogue's version,
 * then lets the service go.
 */
class MapLoaderConnection implements ServiceConnection {
    @NonNull
    private final AboutActivity m_activity;

    MapLoaderConnection(@NonNull AboutActivity activity) {
        m_activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        MapLoaderService service = ((MapLoaderService.LocalBinder2) binder).getService();
        ((TextView) m_activity.findViewById(R.id.about_map_version))
                .setText(service.getCatalogVersion());
        m_activity.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
