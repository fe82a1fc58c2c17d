/*
 * Sets the titles from the extras, then loads the place on a background task. LoadGuidesTask looks
 * the place id up in PlacesCache and returns a ResultSet. On the main thread that result goes into
 * GuidesModuleData, and showGuides inflates one row per guide editorial into the container. When
 * the cache has no place, a toast is shown and the activity finishes. guidesContainer is looked up
 * before the task starts, so it is set by the time showGuides runs.
 */
package com.here.placedetails;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.EditorialMedia;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.core.BaseActivity;
import com.here.components.data.LocationPlaceLink;
import com.here.components.placedetails.R;
import com.here.placedetails.datalayer.PlaceRequest;
import com.here.placedetails.datalayer.PlacesCache;
import com.here.placedetails.datalayer.ResponseSource;
import com.here.placedetails.datalayer.ResultFetchPlaceDetails;
import com.here.placedetails.datalayer.ResultSet;
import com.here.placedetails.modules.GuidesModuleData;

/**
 * Shows all guides of one place, read from the extras "PLACE_ID", "PLACE_NAME" and
 * "PLACE_TOTAL_GUIDES". The place comes from the places cache; each guide shows its provider and
 * text and opens its source.
 */
public class GuidesActivity extends BaseActivity {

    public final GuidesModuleData moduleData = new GuidesModuleData();
    public ViewGroup guidesContainer;

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        setContentView(R.layout.activity_guides);
        guidesContainer = findViewById(R.id.guidesListView);
        final Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.guidesActivityTitle)).setText(getString(
                R.string.pd_details_guides_title, extras.getInt("PLACE_TOTAL_GUIDES")));
        ((TextView) findViewById(R.id.guidesPlaceTitle)).setText(extras.getString("PLACE_NAME"));

        // Only the id is set on this link; the cache request is built from it, and the same link
        // is stored on the result set.
        final LocationPlaceLink placeLink = new LocationPlaceLink();
        placeLink.setId(extras.getString("PLACE_ID"));
        new LoadGuidesTask().execute(placeLink);
    }

    public void showGuides() {
        // Rows are only appended, never cleared, so each call adds every guide again.
        for (final EditorialMedia guide : moduleData.getGuideEditorials()) {
            // With attachToRoot false the row gets layout params from the container, and the
            // addView below attaches it.
            final View item = LayoutInflater.from(this)
                    .inflate(R.layout.guide_item_layout, guidesContainer, false);
            // A guide without a supplier keeps the provider text the layout gives it.
            if (guide.getSupplier() != null) {
                ((TextView) item.findViewById(R.id.guideProvider))
                        .setText(guide.getSupplier().getTitle());
            }
            ((TextView) item.findViewById(R.id.guideDetail)).setText(guide.getDescription());
            // Clicks do nothing without a source URL.
            if (guide.getVia() != null && !TextUtils.isEmpty(guide.getVia().getUrl())) {
                item.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(guide.getVia().getUrl()))));
            }
            guidesContainer.addView(item);
        }
    }

    /**
     * Reads the place from the places cache; a place that is not there gives a null result.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadGuidesTask extends HereAsyncTask<LocationPlaceLink, Void, ResultSet> {

        public LoadGuidesTask() {
            super(GuidesActivity.class.getSimpleName() + '.'
                    + LoadGuidesTask.class.getSimpleName());
        }

        @Override
        public ResultSet executeInBackground(LocationPlaceLink... placeLinks) {
            // Starts as an empty cache result with no error; PlacesCache.apply fills in the place
            // when it has it.
            final ResultFetchPlaceDetails placeResult =
                    new ResultFetchPlaceDetails(ResponseSource.CACHE, ErrorCode.NONE);
            // A failed lookup and a lookup that leaves the place unset both return null, which
            // doPostExecute treats as not found. Only the first link is used.
            if (!PlacesCache.getInstance(getApplicationContext())
                    .apply(new PlaceRequest(placeLinks[0]), placeResult)
                    || placeResult.getPlace() == null) {
                return null;
            }
            final ResultSet resultSet = new ResultSet(placeResult);
            resultSet.setPlaceLink(placeLinks[0]);
            return resultSet;
        }

        @Override
        public void doPostExecute(@NonNull AsyncTaskResult<ResultSet> taskResult) {
            // Without a place there are no guides to list, so the user is told and the screen
            // closes.
            if (taskResult.result == null) {
                Toast.makeText(GuidesActivity.this,
                        R.string.pd_confirmation_dialog_couldnt_find_place_title,
                        Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            moduleData.setResultSet(taskResult.result);
            showGuides();
        }
    }
}
