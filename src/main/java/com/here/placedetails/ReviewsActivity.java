/*
 * Shows the reviews of one place, grouped by supplier. doOnCreate reads the place link, place id,
 * title and total review count from the intent extras and starts LoadReviewsTask. On its
 * background thread the task loads the place from PlacesCache into moduleData, requests review
 * pages one after another through handleReviewPage, and records each supplier's rating count in
 * reviewCounts. On the main thread doPostExecute reads moduleData and reviewCounts and appends up
 * to two review views and one "see all" link per group to reviewsContainer. The progress dialog
 * opened in onPreExecute is dismissed on success, failure, cancellation or destroy, and a back
 * press cancels the task.
 */
package com.here.placedetails;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Link;
import com.here.android.mpa.search.MediaCollectionPage;
import com.here.android.mpa.search.RatingMedia;
import com.here.android.mpa.search.ReviewMedia;
import com.here.android.mpa.search.ViaLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.widget.HereTextView;
import com.here.placedetails.datalayer.ResultSet;
import com.here.placedetails.modules.ReviewsModuleData;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.core.BaseActivity;
import com.here.components.placedetails.R;
import com.here.components.utils.ThemeUtils;
import com.here.placedetails.datalayer.PlaceRequest;
import com.here.placedetails.datalayer.PlacesCache;
import com.here.placedetails.datalayer.ResponseSource;
import com.here.placedetails.datalayer.ResultFetchPlaceDetails;
import com.here.placedetails.datalayer.ResultFetchReviews;
import com.here.placedetails.datalayer.ReviewsRequest;
import com.here.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReviewsActivity extends BaseActivity {

    // Review count per supplier title
    public HashMap<String, Integer> reviewCounts = new HashMap<>();
    /**
     * Created and started in doOnCreate; doOnDestroy and onBackPressed use it without a null
     * check, so both rely on doOnCreate having run.
     */
    public ReviewsActivity.LoadReviewsTask loadTask;
    /**
     * Written on the task's background thread and read on the main thread only after the task has
     * finished, in doPostExecute.
     */
    public ReviewsModuleData moduleData;
    /**
     * Parent of every inflated review view and "see all" link, which are appended in the order the
     * groups are iterated.
     */
    public ViewGroup reviewsContainer;

    /**
     * Runs on the task's background thread for each page the request loop receives; a null page or
     * any error code other than NONE adds nothing, and otherwise the same page goes to both
     * addReviewItems and addAndSortReviewItems.
     */
    public final void handleReviewPage(@NonNull ResultFetchReviews rp) {
        MediaCollectionPage<ReviewMedia> r = rp.getMediaCollectionPage();
        if (r != null && rp.getErrorCode() == ErrorCode.NONE) {
            moduleData.addReviewItems(r);
            moduleData.addAndSortReviewItems(r);
        }
    }

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews);
        reviewsContainer = findViewById(R.id.reviewsListView1);
        moduleData = new ReviewsModuleData();
        // The parcelled link gets its id from the separate "PLACE_ID" extra before the task
        // starts, because the task builds its cache request from this link.
        LocationPlaceLink placeLink = getIntent().getExtras().getParcelable("PLACE_LINK");
        placeLink.setId(getIntent().getExtras().getString("PLACE_ID"));
        // The task starts before the title views are filled in; its onPreExecute opens the loading
        // dialog on this activity.
        loadTask = new LoadReviewsTask(this);
        loadTask.execute(placeLink);
        HereTextView titleHereTextView = findViewById(R.id.reviewsPlaceTitle);
        titleHereTextView.setText(getIntent().getExtras().getString(
                "PLACE_TITLE"));
        /* This will populate the title of the activity. ReviewsActivity
         * will show a maximum of review count string of "999+".*/
        int reviewTotalCount = getIntent().getExtras().getInt("REVIEW_TOTAL_COUNT");
        // For example, a count of 1500 shows as "999+" and a count of 42 shows as "42".
        String reviewTotalCountStr = reviewTotalCount > 999 ? "999+"
                : String.valueOf(reviewTotalCount);
        String activityTitle = getResources().getString(
                R.string.pd_details_reviews_title, reviewTotalCountStr);
        HereTextView activityTitleHereTextView = findViewById(R.id.reviewsActivityTitle);
        activityTitleHereTextView.setText(activityTitle);
    }

    /**
     * A via link without a URL is ignored; the view argument is not used.
     */
    public void openViaLink(ViaLink viaLink, View view) {
        String uriString = viaLink.getUrl();
        if (uriString != null) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            startActivity(i);
        }
    }

    /**
     * A null URL opens nothing; the view argument is not used.
     */
    public void openUrl(String url, View view) {
        if (url != null) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        }
    }

    @Override
    public void doOnDestroy() {
        // The loading dialog closes with the activity, so it is not leaked.
        if (loadTask.progressDialog != null && loadTask.progressDialog.isShowing()) {
            loadTask.progressDialog.dismiss();
        }
        super.doOnDestroy();
    }

    @Override
    public void onBackPressed() {
        // Cancelling with interruption lets the background request loop stop early, and
        // onCancelled then closes the dialog.
        loadTask.cancel(true);
        super.onBackPressed();
    }

    /**
     * The inner class reaches the activity's moduleData, reviewCounts and reviewsContainer
     * directly, which is why the static-leak lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadReviewsTask extends HereAsyncTask<LocationPlaceLink, Void, Boolean> {

        /**
         * Null until onPreExecute runs, so code that may run before it checks for null first.
         */
        public ProgressDialog progressDialog;
        /**
         * Holds the application context passed through the constructor and is used only to get the
         * PlacesCache instance.
         */
        public Context context;

        @Override
        public Boolean executeInBackground(LocationPlaceLink... objects) {
            // The task needs exactly one non-null link; a null array, a different number of links
            // or a null link fails the checks below.
            if (objects == null) throw new NullPointerException();
            Preconditions.checkState(objects.length == 1);
            LocationPlaceLink linkToPlaceObj = objects[0];
            Preconditions.checkNotNull(linkToPlaceObj);
            PlaceRequest request = new PlaceRequest(linkToPlaceObj);
            ResultFetchPlaceDetails placeResult = new ResultFetchPlaceDetails(ResponseSource.CACHE,
                    ErrorCode.NONE);

            // The cache fills placeResult; a cache hit without a place is the only case that
            // returns false and leads to the failure toast.
            if (PlacesCache.getInstance(context).apply(request, placeResult)) {
                if (placeResult.getPlace() == null) {
                    return false;
                } else {
                    // The place link is stored in the result set so that doPostExecute can later
                    // read its category and id for analytics.
                    ResultSet rs = new ResultSet(placeResult);
                    rs.setPlaceLink(linkToPlaceObj);
                    moduleData.setResultSet(rs);
                }
            }
            // On a cache miss moduleData keeps whatever result set it already had, so this check
            // requires some place to be present either way.
            Preconditions.checkState(moduleData.getPlace() != null,
                    "Unable to fetch the place from the cache");

            MediaCollectionPage<ReviewMedia> reviewPage = moduleData.getPlace().getReviews();
            // Starting with error code NONE makes the loop run at least once whenever the place
            // has a first review page.
            ResultFetchReviews result = new ResultFetchReviews(ResponseSource.NETWORK, ErrorCode.NONE);

            // Each page a request returns is passed to handleReviewPage and then used for the next
            // request; the loop ends once a request returns no page or an error code other than
            // NONE.
            while (reviewPage != null && result.getErrorCode() == ErrorCode.NONE) {
                result = new ReviewsRequest(reviewPage).execute();
                handleReviewPage(result);
                reviewPage = result.getMediaCollectionPage();
            }
            // At least one editorial review must have been loaded, otherwise the task fails here
            // before marking all reviews as loaded.
            Preconditions.checkState(moduleData.getReviewEditorials().size() > 0);
            moduleData.setAllReviewsLoaded(true);

            // Ratings without a supplier are skipped, and a later rating whose supplier has the
            // same title overwrites the earlier count.
            for (RatingMedia rm : moduleData.getRatings()) {
                if (rm.getSupplier() != null) {
                    reviewCounts.put(rm.getSupplier().getTitle(), rm.getCount());
                }
            }

            return true;
        }

        @Override
        public void doPostExecute(@NonNull AsyncTaskResult<Boolean> taskResult) {
            // A false result means the cached entry held no place: the user sees a message and the
            // activity closes.
            if (!taskResult.result) {
                Toast.makeText(
                        ReviewsActivity.this,
                        R.string.pd_confirmation_dialog_couldnt_find_place_title,
                        Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                ReviewsActivity.this.finish();
            } else {
                final ReviewsActivity rf = ReviewsActivity.this;
                // Each entry is one group of reviews, and its key is also the key used to look up
                // the count in reviewCounts.
                Set<Map.Entry<String, List<ReviewMedia>>> reviewEditorialSets = rf.moduleData.getSortedReviews()
                        .entrySet();

                for (Map.Entry<String, List<ReviewMedia>> entries : reviewEditorialSets) {
                    List<ReviewMedia> reviewMedias = entries.getValue();
                    int noOfReviews;
                    // Each group shows at most two reviews: a group of five shows two, a group of
                    // one shows one.
                    noOfReviews = Math.min(reviewMedias.size(), 2);

                    for (int i = 0; i < noOfReviews; i++) {
                        ReviewMedia r = reviewMedias.get(i);
                        // The view is inflated without attaching, so it takes its layout
                        // parameters from the container and is added explicitly below.
                        ReviewItemView rv = (ReviewItemView) LayoutInflater.from(rf).
                                inflate(R.layout.review_item_layout,
                                        reviewsContainer, false);
                        rv.setReview(r);

                        rv.setBackgroundColor(ThemeUtils
                                .getColor(getApplicationContext(), R.attr.colorBackgroundView));

                        // Only the first review of each group shows the icon.
                        rv.setShowIcon(i == 0);

                        LocationPlaceLink oldPlaceLink =
                                ReviewsActivity.this.moduleData.getPlaceLink();

                        // URL opened when the review is clicked
                        String placeUrl = r.getVia().getUrl();
                        // Stays null when moduleData has no place link, so the click listener then
                        // gets no analytics message.
                        AnalyticsEvent.PlaceReviewOpened loggerMessage = null;

                        if (oldPlaceLink != null) {
                            loggerMessage = new AnalyticsEvent.PlaceReviewOpened(
                                    AnalyticsEvent.PlaceReviewOpened.EntryPoint.OTHERS,
                                    AnalyticsEvent.PlaceClass.GENERIC, oldPlaceLink.getCategoryId(), oldPlaceLink.getId());
                        }

                        // Clicking a review opens its own via URL; the listener also receives the
                        // place link and the analytics message.
                        rv.setOnClickListener(new AnalyticsClickListener(
                                v -> rf.openUrl(placeUrl, v),
                                ReviewsActivity.this.moduleData.getPlaceLink(),
                                loggerMessage));

                        ReviewsActivity.this.reviewsContainer.addView(rv);
                    }

                    // reviewCounts was filled using supplier titles, so this key finds a count
                    // only when it equals such a title.
                    String placeUrl = entries.getKey();
                    // Supplier and via link come from the group's first review, so each group list
                    // must have at least one element.
                    Link prLink = reviewMedias.get(0).getSupplier();
                    ViaLink viaLink = reviewMedias.get(0).getVia();
                    TextView allReviewLink = (TextView) LayoutInflater.from(rf).
                            inflate(R.layout.review_item_link_template,
                                    reviewsContainer, false);

                    // A group without a recorded count shows 0, and a count of 1200 shows as
                    // "999+".
                    int allReviewCount = reviewCounts.get(placeUrl) != null
                            ? reviewCounts.get(placeUrl) : 0;
                    String reviewLength = allReviewCount > 999 ? "999+"
                            : String.valueOf(allReviewCount);
                    String allReviewsLinkText = String.format(rf.getResources()
                                    .getString(R.string.pd_details_see_number_reviews),
                            reviewLength, prLink.getTitle());
                    allReviewLink.setText(allReviewsLinkText);
                    // The link opens the via link of the group's first review.
                    allReviewLink.setOnClickListener(view -> rf.openViaLink(viaLink, view));
                    ReviewsActivity.this.reviewsContainer.addView(allReviewLink);
                }
                // The dialog closes only after all groups have been added to the container.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        }

        @Override
        public void onCancelled() {
            // The null check covers the case where the dialog was never created because
            // onPreExecute did not run.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        public LoadReviewsTask(Context context) {
            // The name given to the base task is "ReviewsActivity.LoadReviewsTask".
            super(ReviewsActivity.class.getSimpleName()
                    + '.' + ReviewsActivity.LoadReviewsTask.class.getSimpleName());
            this.context = context.getApplicationContext();
        }

        @Override
        public void onPreExecute() {
            // The dialog belongs to the activity, which is why doOnDestroy dismisses it; it can be
            // closed with back but not by touching outside it.
            progressDialog = new ProgressDialog(ReviewsActivity.this);
            progressDialog.setTitle(ReviewsActivity.this.getResources()
                    .getString(R.string.pd_mapcanvas_dialog_title_pleasewait));
            progressDialog.setMessage(ReviewsActivity.this.getResources()
                    .getString(R.string.pd_mapcanvas_dialog_message_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }
}
