/*
 * Lists the countries of the application's country set by their localized names, sorted with a
 * locale collator, and can show a first-time-use footer. doOnCreate reads the step extra first. A
 * step of zero or more turns on the footer, with page dots taken from the footer-state extra and a
 * finish button that goes back with result code 1. The footer button is disabled on click and
 * enabled again in onResume, so one press leads to one back action. Country codes are turned into
 * names through string resources, and codes with no resource are left out of the list.
 */
package com.here.app.menu.preferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.here.app.HereApplication;
import com.here.app.ftu.widget.PageFooterView;
import com.here.app.maps.R;
import com.here.components.core.BaseActivity;
import com.here.components.mapdata.MapDataCatalog;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereTextView;
import com.here.components.widget.ScrollButtonsController;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SupportedCountriesActivity extends BaseActivity {

    /**
     * Key for an int array read as dot count, then active dot index; applyPageIndicator reads only
     * the first two entries.
     */
    public static final String EXTRA_FOOTER_SIZE =
            SupportedCountriesActivity.class.getName() + ".Dots";
    public static final String EXTRA_FTU_STEP =
            SupportedCountriesActivity.class.getName() + ".FtuStep";

    private static final String logTag = SupportedCountriesActivity.class.getSimpleName();
    private PageFooterView footerView;

    /**
     * ftu step in order to show or hide pagination
     */
    private int ftuStep = -1;
    /**
     * pager state
     */
    protected int[] m_footerState = new int[] {0, 0};

    /**
     * Helper method to get country names.
     */
    public static String countryCodeIso3166_3ToCountryName(String countryCodeIso3166_3,
            Context context) {
        // Builds the resource name from the code, so the code "DEU" looks up the string resource
        // "country_DEU" in this package.
        String name = "country_" + countryCodeIso3166_3;

        int resourceId = context.getResources().getIdentifier(name,
                "string", context.getPackageName());
        // getIdentifier returns 0 when no such string exists, and that case maps to null here
        // instead of calling getString with an invalid id.
        String countryByName = resourceId != 0 ? context.getString(resourceId) : null;

        if (countryByName == null) {
            Log.d(logTag, "Resource missing for translating country-code " + countryCodeIso3166_3 + " to country name!");
        }

        return countryByName;
    }

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        Intent intent = getIntent();
        ftuStep = intent.getIntExtra(EXTRA_FTU_STEP, -1);

        setContentView(R.layout.supported_countries_layout);
        ListView listView = (ListView) findViewById(R.id.supported_countries_list);

        footerView = (PageFooterView) findViewById(R.id.ftu_footer);

        if (ftuStep >= 0) {
            // If the extra is absent, m_footerState becomes null; applyPageIndicator catches the
            // resulting exception and leaves the dots built at inflation.
            m_footerState = intent.getIntArrayExtra(EXTRA_FOOTER_SIZE);
            footerView.applyPageIndicator(m_footerState);
            HereButton btn = footerView.getButton();
            btn.setText(R.string.app_ftu_finish_btn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabling the button first stops a second tap from calling onBackPressed
                    // again before the activity leaves; onResume enables it again.
                    view.setEnabled(false);
                    onBackPressed();
                }
            });
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }

        MapDataCatalog.CountrySet cls = ((HereApplication)getApplication()).getCountrySet();
        List<String> countries = new ArrayList<String>();

        // Codes with no name resource return null and are skipped, so the list can be shorter than
        // the country set.
        for (String country : cls.getCountryCodes()) {
            String countryName = countryCodeIso3166_3ToCountryName(country, this);
            if (countryName != null) {
                countries.add(countryName);
            }
        }

        // Collator orders names by the default locale's rules rather than by raw char values, as
        // String.compareTo would.
        Collections.sort(countries, Collator.getInstance());

        listView.setAdapter(new CountryListAdapter(this, countries));

        ScrollButtonsController.newInstance(this, R.id.supported_countries_list, R.id.scrollbuttons);
    }

    @Override
    public void onBackPressed() {
        if (ftuStep >= 0) {
            // The result code is set only in the first-time-use flow; otherwise the activity keeps
            // its default result.
            setResult(1);
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks are needed: the footer button is used only in that flow, and footerView is
        // assigned only once doOnCreate has run.
        if (ftuStep >= 0) {
            if (footerView != null) {
                HereButton btn = footerView.getButton();
                btn.setEnabled(true);
            }
        }
    }

    /**
     * Adapter of the supported countries list.
     */
    private static final class CountryListAdapter extends ArrayAdapter<String> {

        private final Context context;
        private final List<String> countries;

        public CountryListAdapter(Context context, List<String> searchableCities) {
            super(context, R.layout.supported_countries_item, R.id.li_toptext, searchableCities);
            this.context = context;
            this.countries = searchableCities;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HereTextView itemView;
            // Recycled rows are reused only when they are HereTextView, the root type that the
            // item layout is cast to on inflation.
            if (convertView instanceof HereTextView) {
                itemView = (HereTextView) convertView;
            } else {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                itemView = (HereTextView) inflater.inflate(R.layout.supported_countries_item,
                        parent, false);
            }

            itemView.setText(countries.get(position));

            return itemView;
        }
    }
}
