/*
 * Lists the workout plans whose category is "bodybuilding" and opens WorkoutGuideFragment for the
 * tapped plan. onCreateView fills the shared workout_fragment layout with a fixed heading and
 * opens a DatabaseAdapter. It gives that database's cursor to a WorkoutAdapter, which opens a
 * second DatabaseAdapter, and onDestroyView closes the cursor and both databases. A tap reads the
 * plan's id, category and days-per-week text from the row views that WorkoutAdapter bound.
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

public class WorkoutBodybuildingFragment extends Fragment {

    ExpandableHeightListView workoutlistview;
    TextView workoutname;
    TextView workoutdesc;
    TextView loading;

    private DatabaseAdapter dbHelper;
    private WorkoutAdapter workoutadapter;

    public static WorkoutBodybuildingFragment newInstance() {
        WorkoutBodybuildingFragment fragment = new WorkoutBodybuildingFragment();
        return fragment;
    }

    public WorkoutBodybuildingFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.workout_fragment, container, false);

        workoutname = (TextView) rootView.findViewById(R.id.workoutname);
        workoutname.setText("BODYBUILDING");

        workoutdesc = (TextView) rootView.findViewById(R.id.workoutdesc);
        workoutdesc.setText("Lift HEAVY, EAT, SLEEP, REPEAT.");

        loading = (TextView) rootView.findViewById(R.id.loading);

        //inflate directly to list
        dbHelper = new DatabaseAdapter(getActivity());
        dbHelper.open();

        // The plan list comes from fetchExerciseByCategory. WorkoutAdapter needs the _id,
        // category, exercise, guide and image columns in that cursor, and flags 0 means the list
        // is not requeried.
        workoutadapter = new WorkoutAdapter(getActivity(), dbHelper.fetchExerciseByCategory("bodybuilding"), 0);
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

                // This is the text WorkoutAdapter bound from the guide column.
                // WorkoutGuideFragment uses it for its heading and to hide day sections; for
                // example, "3" hides the fourth day.
                TextView workoutweekTV = (TextView) view.findViewById(R.id.workoutweek);
                String workoutweek = workoutweekTV.getText().toString();

                // The label is not hidden again here. It disappears because Back rebuilds this
                // view from the layout.
                loading.setVisibility(View.VISIBLE);

                WorkoutGuideFragment workoutguideFragment = WorkoutGuideFragment.newInstance(workoutid, workoutcateg, workoutweek, "BODYBUILDING");
                FragmentManager fragmentManager = getFragmentManager();
                // Replacing this fragment destroys its view and runs onDestroyView. The back-stack
                // entry lets Back restore the list.
                fragmentManager.beginTransaction().replace(R.id.content_frame, workoutguideFragment).addToBackStack(null).commit();

            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All workout list screens share this title, so the heading set in onCreateView is what
        // tells the plans apart.
        getActivity().setTitle("WORKOUT");
    }

    @Override
    public void onDestroyView() {
        // The list's cursor and the databases opened here and in the adapter close with the view; a
        // return via Back opens them again.
        workoutadapter.changeCursor(null);
        // The adapter's own DatabaseAdapter is reached through its package-visible field and
        // closed together with this fragment's.
        workoutadapter.dbHelper.close();
        dbHelper.close();
        super.onDestroyView();
    }

}
