/*
 * Turns exercise rows into grid items. newView inflates an item, finds its three child views once
 * and keeps them in a ViewHolder set as the view's tag. bindView, which runs for new and recycled
 * items alike, takes that holder and fills it from the cursor's current row.
 */
package com.alririo.gymguider;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds one grid item per exercise row of fetchExerciseByCategory: its picture, its name, and its
 * _id in R.id.exerciseid, which TricepsFragment reads back on a tap.
 */
public class ExercisesAdapter extends CursorAdapter {

    public ExercisesAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // newView sets this tag on each view it makes, so the cast finds a holder.
        ViewHolder holder = (ViewHolder) view.getTag();

        // _id is read as an integer and turned back into text, e.g. 2 becomes "2", the form that
        // fetchExercise binds.
        String cursorno = Integer.toString(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        String cursorname = cursor.getString(cursor.getColumnIndexOrThrow("exercise"));
        String cursorimage = cursor.getString(cursor.getColumnIndexOrThrow("image"));

        // A name with no matching drawable gives id 0.
        holder.exerciseimage.setImageResource(context.getResources().getIdentifier("com.alririo.gymguider:drawable/" + cursorimage , null, null));
        holder.exerciseid.setText(cursorno);
        holder.exercisename.setText(cursorname);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.exercise_list, parent, false);

        ViewHolder holder = new ViewHolder();

        holder.exerciseimage = (ImageView) view.findViewById(R.id.exerciseimage);
        holder.exerciseid = (TextView) view.findViewById(R.id.exerciseid);
        holder.exercisename = (TextView) view.findViewById(R.id.exercisename);

        view.setTag(holder);

        return view;
    }

    class ViewHolder {

        ImageView exerciseimage;
        TextView exerciseid;
        TextView exercisename;

    }
}
