package com.here.app.ftu.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.here.app.maps.R;

/**
 * Offers to download maps for offline use. The listener hears whether the user closed the offer
 * or chose to download; taps made with no listener are dropped.
 */
public class MapDownloadFragment extends Fragment {

    /**
     * The two ways out of the offer.
     */
    public interface MapDownloadListener {
        void onClose();

        void onDownloadMaps();
    }

    @Nullable
    private MapDownloadListener listener;

    public void setListener(@Nullable MapDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ftu_map_download_fragment, container, false);
        view.findViewById(R.id.ftuMapDownloadClose).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        view.findViewById(R.id.ftuMapDownloadButton).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownloadMaps();
            }
        });
        return view;
    }
}
