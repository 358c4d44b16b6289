/*
 * Shows the exercises whose category is "triceps" in a grid, opens ExerciseFragment for a tapped
 * cell, and shows an interstitial ad as soon as it loads. onCreateView opens a DatabaseAdapter,
 * gives its category cursor to an ExercisesAdapter and starts the ad load. onDestroyView releases
 * all three, so each lifetime of the view has its own database, cursor and ad. A tap takes the
 * exercise id from the tapped cell's view.
 */
package com.alririo.gymguider;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class TricepsFragment extends Fragment {

    ExpandableHeightGridView exercisesgridview;

    private DatabaseAdapter dbHelper;
    private ExercisesAdapter exercisesadapter;

    private InterstitialAd interstitialAd;

    /**
     * Takes no arguments, so the fragment carries no Bundle; what it shows depends only on the
     * fixed "triceps" category.
     */
    public static TricepsFragment newInstance() {
        TricepsFragment fragment = new TricepsFragment();
        return fragment;
    }
    public TricepsFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.triceps_fragment, container, false);

        //inflate directly to grid
        dbHelper = new DatabaseAdapter(getActivity());
        dbHelper.open();
        // Flags 0 turns on neither auto-requery nor a content observer, so the grid keeps the rows
        // queried here until the view is rebuilt.
        exercisesadapter = new ExercisesAdapter(getActivity(), dbHelper.fetchExerciseByCategory("triceps"), 0);
        exercisesgridview = (ExpandableHeightGridView) rootView.findViewById(R.id.exercisegridview);
        exercisesgridview.setAdapter(exercisesadapter);
        exercisesgridview.setFocusable(false);
        exercisesgridview.setExpanded(true);

        exercisesgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is read as text from the tapped cell's exerciseid view and passed on
                // unchanged, with the same upper-case category used as the title.
                String exerciseno = ((TextView) view.findViewById(R.id.exerciseid)).getText().toString();

                ExerciseFragment exerciseFragment = ExerciseFragment.newInstance(exerciseno, "TRICEPS");
                FragmentManager fragmentManager = getFragmentManager();
                // replace removes this fragment's view, which runs onDestroyView below.
                // addToBackStack keeps the transaction so that Back can bring the grid back.
                fragmentManager.beginTransaction().replace(R.id.content_frame, exerciseFragment).addToBackStack(null).commit();
            }
        });

        // A new ad object is made on each onCreateView to match the destroy call in onDestroyView.
        interstitialAd = new InterstitialAd(getActivity(), "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // These callbacks are left empty, so a failed load, a dismissal or a click changes
            // nothing here, and a failed load is not retried.
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Shows the interstitial as soon as loading finishes. onDestroyView destroys the ad,
                // so this only arrives while the fragment is attached and getActivity() is set.
                Toast.makeText(getActivity().getApplicationContext(), "Showing Ads", Toast.LENGTH_LONG).show();
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after every onCreateView, so the title is set again when Back restores this
        // fragment.
        getActivity().setTitle("TRICEPS");
    }

    @Override
    public void onDestroyView() {
        // What onCreateView opened for this view goes with it; a return via Back opens it again.
        interstitialAd.destroy();
        // changeCursor(null) closes the grid's cursor before dbHelper, the database that cursor
        // reads from, is closed.
        exercisesadapter.changeCursor(null);
        dbHelper.close();
        super.onDestroyView();
    }

}
