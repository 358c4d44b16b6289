/*
 * Lists the "powerlifting" workout plans and opens WorkoutGuideFragment for whichever plan is
 * tapped. onCreateView gives the shared workout_fragment layout a fixed heading and opens a
 * DatabaseAdapter. Its cursor goes to a WorkoutAdapter that opens a DatabaseAdapter of its own,
 * and onDestroyView closes the cursor and both databases. A tap reads the plan's id, category and
 * days-per-week text from the row views WorkoutAdapter bound.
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

public class WorkoutPowerliftingFragment extends Fragment {

    ExpandableHeightListView workoutlistview;
    TextView workoutname;
    TextView workoutdesc;
    TextView loading;

    private DatabaseAdapter dbHelper;
    private WorkoutAdapter workoutadapter;

    public static WorkoutPowerliftingFragment newInstance() {
        WorkoutPowerliftingFragment fragment = new WorkoutPowerliftingFragment();
        return fragment;
    }

    public WorkoutPowerliftingFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.workout_fragment, container, false);

        workoutname = (TextView) rootView.findViewById(R.id.workoutname);
        workoutname.setText("POWERLIFTING");

        workoutdesc = (TextView) rootView.findViewById(R.id.workoutdesc);
        workoutdesc.setText("Chalk your hands, grab the BAR and LIFT it.");

        loading = (TextView) rootView.findViewById(R.id.loading);

        //inflate directly to list
        dbHelper = new DatabaseAdapter(getActivity());
        dbHelper.open();

        // WorkoutAdapter reads the _id, category, exercise, guide and image columns from this
        // cursor. With flags 0 the list shows only the rows fetched here.
        workoutadapter = new WorkoutAdapter(getActivity(), dbHelper.fetchExerciseByCategory("powerlifting"), 0);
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

                // This holds the guide column's text. WorkoutGuideFragment sets its heading and
                // hides unused day sections from it; for example, "4" keeps all four days.
                TextView workoutweekTV = (TextView) view.findViewById(R.id.workoutweek);
                String workoutweek = workoutweekTV.getText().toString();

                // The label stays visible until Back rebuilds this view from the layout; nothing
                // here hides it.
                loading.setVisibility(View.VISIBLE);

                WorkoutGuideFragment workoutguideFragment = WorkoutGuideFragment.newInstance(workoutid, workoutcateg, workoutweek, "POWERLIFTING");
                FragmentManager fragmentManager = getFragmentManager();
                // The replace removes this view and runs onDestroyView, and the back-stack entry
                // lets Back bring the list back.
                fragmentManager.beginTransaction().replace(R.id.content_frame, workoutguideFragment).addToBackStack(null).commit();

            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shared with the other plan lists; the heading from onCreateView marks these as the
        // powerlifting plans.
        getActivity().setTitle("WORKOUT");
    }

    @Override
    public void onDestroyView() {
        // The list's cursor and the databases opened here and in the adapter close with the view; a
        // return via Back opens them again.
        workoutadapter.changeCursor(null);
        // The adapter's own DatabaseAdapter is closed through its package-visible field, then this
        // fragment's own.
        workoutadapter.dbHelper.close();
        dbHelper.close();
        super.onDestroyView();
    }

}
