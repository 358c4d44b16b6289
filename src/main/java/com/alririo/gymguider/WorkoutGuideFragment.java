/*
 * Shows one workout plan as up to four day lists. Each list holds the exercises fetchWorkout
 * returns for the plan's category and days-per-week value, with days "1" to "4". newInstance
 * stores id, category, week and title in the arguments, and onCreateView reads them and opens one
 * DatabaseAdapter. It then builds four WorkoutGuideAdapters, each opening another DatabaseAdapter,
 * and hides the day frames the week value does not use. A tapped exercise opens ExerciseFragment,
 * and onDestroyView closes all four cursors and all five databases.
 */
package com.alririo.gymguider;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

public class WorkoutGuideFragment extends Fragment {

    ExpandableHeightListView workoutguidelistview, workoutguidelistview2, workoutguidelistview3, workoutguidelistview4;
    TextView weektitle;
    FrameLayout framelayout3, framelayout4;

    private DatabaseAdapter dbHelper;
    /**
     * Reassigned for each day, so after onCreateView it holds only the day-4 adapter;
     * onDestroyView gets the other adapters from their lists.
     */
    private WorkoutGuideAdapter workoutguideadapter;

    /**
     * The values go into the arguments Bundle, which the framework keeps when it recreates the
     * fragment; onCreateView copies them into the fields below.
     */
    public static WorkoutGuideFragment newInstance(String workoutid, String workoutcateg, String workoutweek, String workouttitle) {
        WorkoutGuideFragment fragment = new WorkoutGuideFragment();

        Bundle args = new Bundle();
        args.putString("workoutid", workoutid);
        args.putString("workoutcateg", workoutcateg);
        args.putString("workoutweek", workoutweek);
        args.putString("workouttitle", workouttitle);

        fragment.setArguments(args);
        return fragment;
    }

    public WorkoutGuideFragment() {
    }

    /**
     * Copies of the arguments. onViewCreated reads workouttitle after onCreateView has set it.
     */
    String workoutid;
    String workoutcateg;
    String workoutweek;
    String workouttitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the four fields stay null. workoutweek is used with matches further
        // down, so it has to come from newInstance.
        View rootView = inflater.inflate(R.layout.workoutguide_fragment, container, false);

        //inflate directly to list
        if(getArguments() != null) {
            workoutid = getArguments().getString("workoutid");
            workoutcateg = getArguments().getString("workoutcateg");
            workoutweek = getArguments().getString("workoutweek");
            workouttitle = getArguments().getString("workouttitle");
        }

        //DAY 1
        dbHelper = new DatabaseAdapter(getActivity());
        dbHelper.open();

        // The four day lists differ only in the day argument, "1" through "4"; category and week
        // come from the arguments, and flags 0 keeps each list on the rows fetched here.
        workoutguideadapter = new WorkoutGuideAdapter(getActivity(), dbHelper.fetchWorkout(workoutcateg, workoutweek, "1"), 0);
        workoutguidelistview = (ExpandableHeightListView) rootView.findViewById(R.id.workoutguidelistview);
        workoutguidelistview.setAdapter(workoutguideadapter);
        workoutguidelistview.setFocusable(false);
        workoutguidelistview.setExpanded(true);

        workoutguidelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Id and category are read as text from the row views WorkoutGuideAdapter bound,
                // so a category of "triceps" becomes the title "TRICEPS", the same literal
                // TricepsFragment passes.
                String exerciseno = ((TextView) view.findViewById(R.id.workoutid)).getText().toString();
                String categorytitle = ((TextView) view.findViewById(R.id.workoutcateg)).getText().toString();

                ExerciseFragment exerciseFragment = ExerciseFragment.newInstance(exerciseno, categorytitle.toUpperCase());
                FragmentManager fragmentManager = getFragmentManager();
                // Replacing destroys this view and runs onDestroyView. Back then rebuilds the view
                // with four new adapters from the same arguments.
                fragmentManager.beginTransaction().replace(R.id.content_frame, exerciseFragment).addToBackStack(null).commit();

            }
        });

        //DAY 2
        workoutguideadapter = new WorkoutGuideAdapter(getActivity(), dbHelper.fetchWorkout(workoutcateg, workoutweek, "2"), 0);
        workoutguidelistview2 = (ExpandableHeightListView) rootView.findViewById(R.id.workoutguidelistview2);
        workoutguidelistview2.setAdapter(workoutguideadapter);
        workoutguidelistview2.setFocusable(false);
        workoutguidelistview2.setExpanded(true);

        // The same handler as day 1; each list gets its own listener, and the other days repeat
        // it.
        workoutguidelistview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String exerciseno = ((TextView) view.findViewById(R.id.workoutid)).getText().toString();
                String categorytitle = ((TextView) view.findViewById(R.id.workoutcateg)).getText().toString();

                ExerciseFragment exerciseFragment = ExerciseFragment.newInstance(exerciseno, categorytitle.toUpperCase());
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.content_frame, exerciseFragment).addToBackStack(null).commit();

            }
        });

        //DAY 3
        workoutguideadapter = new WorkoutGuideAdapter(getActivity(), dbHelper.fetchWorkout(workoutcateg, workoutweek, "3"), 0);
        workoutguidelistview3 = (ExpandableHeightListView) rootView.findViewById(R.id.workoutguidelistview3);
        workoutguidelistview3.setAdapter(workoutguideadapter);
        workoutguidelistview3.setFocusable(false);
        workoutguidelistview3.setExpanded(true);

        workoutguidelistview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String exerciseno = ((TextView) view.findViewById(R.id.workoutid)).getText().toString();
                String categorytitle = ((TextView) view.findViewById(R.id.workoutcateg)).getText().toString();

                ExerciseFragment exerciseFragment = ExerciseFragment.newInstance(exerciseno, categorytitle.toUpperCase());
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.content_frame, exerciseFragment).addToBackStack(null).commit();

            }
        });

        //DAY 4
        workoutguideadapter = new WorkoutGuideAdapter(getActivity(), dbHelper.fetchWorkout(workoutcateg, workoutweek, "4"), 0);
        workoutguidelistview4 = (ExpandableHeightListView) rootView.findViewById(R.id.workoutguidelistview4);
        workoutguidelistview4.setAdapter(workoutguideadapter);
        workoutguidelistview4.setFocusable(false);
        workoutguidelistview4.setExpanded(true);

        workoutguidelistview4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String exerciseno = ((TextView) view.findViewById(R.id.workoutid)).getText().toString();
                String categorytitle = ((TextView) view.findViewById(R.id.workoutcateg)).getText().toString();

                ExerciseFragment exerciseFragment = ExerciseFragment.newInstance(exerciseno, categorytitle.toUpperCase());
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.content_frame, exerciseFragment).addToBackStack(null).commit();

            }
        });


        weektitle = (TextView) rootView.findViewById(R.id.weektitle);
        framelayout3 = (FrameLayout) rootView.findViewById(R.id.framelayout3);
        framelayout4 = (FrameLayout) rootView.findViewById(R.id.framelayout4);
        // matches needs the whole string to fit the pattern, so "2" matches but "22" does not. A
        // value other than 2, 3 or 4 keeps the layout's heading text and shows all four frames.
        if(workoutweek.matches("2")) {
            weektitle.setText("2 DAYS PER WEEK");
            // For 2 days both later frames are hidden. Days 3 and 4 were still queried and bound
            // above, so onDestroyView closes them too.
            framelayout3.setVisibility(View.GONE);
            framelayout4.setVisibility(View.GONE);
        }
        else if(workoutweek.matches("3")) {
            weektitle.setText("3 DAYS PER WEEK");
            // For 3 days only framelayout4 is hidden; for 4 days every frame stays visible.
            framelayout4.setVisibility(View.GONE);
        }
        else if(workoutweek.matches("4")) {
            weektitle.setText("4 DAYS PER WEEK");
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The caller supplies workouttitle, for example "BODYBUILDING"; it is null when the
        // fragment had no arguments.
        getActivity().setTitle(workouttitle);
    }

    @Override
    public void onDestroyView() {
        // Each day list's cursor and the databases opened here and in the adapters close with the
        // view; a return via Back opens them again.
        for (ExpandableHeightListView list : new ExpandableHeightListView[] {workoutguidelistview, workoutguidelistview2, workoutguidelistview3, workoutguidelistview4}) {
            // The cast holds because onCreateView set a WorkoutGuideAdapter on each list.
            // changeCursor(null) closes that day's cursor before the adapter's database closes.
            WorkoutGuideAdapter adapter = (WorkoutGuideAdapter) list.getAdapter();
            adapter.changeCursor(null);
            adapter.dbHelper.close();
        }
        // The fragment's own DatabaseAdapter, which ran all four fetchWorkout queries, is closed
        // after every cursor has been released.
        dbHelper.close();
        super.onDestroyView();
    }

}
