/*
 * Lists the workout plans in the "fitness" category and, on a tap, opens WorkoutGuideFragment for
 * that plan. onCreateView puts a fixed heading on the shared workout_fragment layout and opens a
 * DatabaseAdapter whose cursor feeds a WorkoutAdapter, and that adapter opens a database of its
 * own. onDestroyView closes the cursor and both databases. The tap handler takes the plan's id,
 * category and days-per-week from the views of the tapped row.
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

public class WorkoutFitnessFragment extends Fragment {

    ExpandableHeightListView workoutlistview;
    TextView workoutname;
    TextView workoutdesc;
    TextView loading;

    private DatabaseAdapter dbHelper;
    private WorkoutAdapter workoutadapter;

    public static WorkoutFitnessFragment newInstance() {
        WorkoutFitnessFragment fragment = new WorkoutFitnessFragment();
        return fragment;
    }

    public WorkoutFitnessFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.workout_fragment, container, false);

        workoutname = (TextView) rootView.findViewById(R.id.workoutname);
        workoutname.setText("FITNESS");

        workoutdesc = (TextView) rootView.findViewById(R.id.workoutdesc);
        workoutdesc.setText("There are no GAINS without PAINS.");

        loading = (TextView) rootView.findViewById(R.id.loading);

        //inflate directly to list
        dbHelper = new DatabaseAdapter(getActivity());
        dbHelper.open();

        // The cursor must carry the _id, category, exercise, guide and image columns that
        // WorkoutAdapter reads. Flags 0 keeps the list on the rows fetched here.
        workoutadapter = new WorkoutAdapter(getActivity(), dbHelper.fetchExerciseByCategory("fitness"), 0);
        workoutlistview = (ExpandableHeightListView) rootView.findViewById(R.id.workoutlistview);
        workoutlistview.setAdapter(workoutadapter);
        workoutlistview.setFocusable(false);
        workoutlistview.setExpanded(true);

        workoutlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView workoutIdTV = (TextView) view.findViewById(R.id.workoutid);
                String workoutid = workoutIdTV.getText().toString();

                TextView workoutcategTV = (TextView) view.findViewById(R.id.workoutcateg);
                String workoutcateg = workoutcategTV.getText().toString();

                // The guide column's text, bound by WorkoutAdapter. WorkoutGuideFragment shows its
                // heading and day sections by this value; for example, "2" hides days 3 and 4.
                TextView workoutweekTV = (TextView) view.findViewById(R.id.workoutweek);
                String workoutweek = workoutweekTV.getText().toString();

                // Nothing here hides the label again; when Back rebuilds the view, the layout
                // decides its visibility.
                loading.setVisibility(View.VISIBLE);

                WorkoutGuideFragment workoutguideFragment = WorkoutGuideFragment.newInstance(workoutid, workoutcateg, workoutweek, "FITNESS");
                FragmentManager fragmentManager = getFragmentManager();
                // The replace destroys this view, which triggers onDestroyView, and the back-stack
                // entry lets Back return here.
                fragmentManager.beginTransaction().replace(R.id.content_frame, workoutguideFragment).addToBackStack(null).commit();

            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same title as the other plan lists; the heading set in onCreateView names the
        // fitness plans.
        getActivity().setTitle("WORKOUT");
    }

    @Override
    public void onDestroyView() {
        // The list's cursor and the databases opened here and in the adapter close with the view; a
        // return via Back opens them again.
        workoutadapter.changeCursor(null);
        // The adapter's DatabaseAdapter is closed through its package-visible field, alongside
        // this fragment's own.
        workoutadapter.dbHelper.close();
        dbHelper.close();
        super.onDestroyView();
    }

}
