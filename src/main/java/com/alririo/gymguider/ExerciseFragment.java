/*
 * Shows one exercise. newInstance stores the exercise number and a title in the fragment's
 * arguments. onCreateView reads them back, opens the database, fills the name, picture and guide
 * from that row, and closes the cursor and database before returning the view. onViewCreated then
 * puts the stored title on the activity.
 */
package com.alririo.gymguider;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one exercise, looked up by its number: its name, picture and guide text, under the given
 * activity title.
 */
public class ExerciseFragment extends Fragment {

    TextView exercisename;
    ImageView exerciseimage;
    TextView exerciseguide;

    private DatabaseAdapter dbHelper;

    /**
     * Values go into the arguments Bundle because the framework keeps arguments when it recreates
     * a fragment, and fields are lost.
     */
    public static ExerciseFragment newInstance(String exerciseno, String title) {
        ExerciseFragment fragment = new ExerciseFragment();

        Bundle args = new Bundle();
        args.putString("exerciseno", exerciseno);
        args.putString("title", title);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this public no-argument constructor.
     */
    public ExerciseFragment() {
    }

    String exerciseno;
    String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.exercise_fragment, container, false);

        if(getArguments() != null) {
            exerciseno = getArguments().getString("exerciseno");
            title = getArguments().getString("title");
        }

        exercisename = (TextView) rootView.findViewById(R.id.exercisename);
        exerciseimage = (ImageView) rootView.findViewById(R.id.exerciseimage);
        exerciseguide = (TextView) rootView.findViewById(R.id.exerciseguide);

        dbHelper = new DatabaseAdapter(getActivity());
        dbHelper.open();

        // An unknown number gives an empty cursor; moveToFirst then returns false and the views
        // keep their layout defaults.
        Cursor cursor = dbHelper.fetchExercise(exerciseno);
        if (cursor.moveToFirst()) {
            String cursorimage = cursor.getString(cursor.getColumnIndexOrThrow("image"));

            exercisename.setText(cursor.getString(cursor.getColumnIndexOrThrow("exercise")));
            // getIdentifier turns the row's image name, such as "triceps", into a drawable id in
            // this package, or 0 if no drawable has that name.
            exerciseimage.setImageResource(getResources().getIdentifier("com.alririo.gymguider:drawable/" + cursorimage , null, null));
            exerciseguide.setText(cursor.getString(cursor.getColumnIndexOrThrow("guide")));
        }
        cursor.close();
        dbHelper.close();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(title);
    }

}
