/*
 * Binds each row of a workout-plan cursor to a workout_list item. newView inflates the item and
 * caches its five views in a ViewHolder tag, and bindView copies five columns into those views.
 * The "exercise" and "guide" columns go into the workoutdays and workoutweek views, and the
 * workout list fragments read them back when a row is tapped. The constructor also opens a
 * DatabaseAdapter of its own, which those fragments close through the dbHelper field.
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

public class WorkoutAdapter extends CursorAdapter {

    DatabaseAdapter dbHelper;

    public WorkoutAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);

        dbHelper = new DatabaseAdapter(context);
        dbHelper.open();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // CursorAdapter only passes views made by newView, so the tag is always a ViewHolder.
        // getColumnIndexOrThrow throws IllegalArgumentException if the query lacks any of the five
        // columns.
        ViewHolder holder = (ViewHolder) view.getTag();

        //Extract properties from cursor
        String cursorno = Integer.toString(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        // The _id integer becomes text, for example 12 becomes "12", and a tap reads it back in
        // that form.
        String cursorcateg = cursor.getString(cursor.getColumnIndexOrThrow("category"));
        String cursordays = cursor.getString(cursor.getColumnIndexOrThrow("exercise"));
        String cursorweek = cursor.getString(cursor.getColumnIndexOrThrow("guide"));
        String cursorimage = cursor.getString(cursor.getColumnIndexOrThrow("image"));

        // An image value x names the resource drawable/x in this package. getIdentifier returns 0
        // when no drawable has that name.
        holder.workoutimage.setImageResource(context.getResources().getIdentifier("com.alririo.gymguider:drawable/" + cursorimage , null, null));
        holder.workoutid.setText(cursorno);
        holder.workoutcateg.setText(cursorcateg);
        holder.workoutdays.setText(cursordays);
        holder.workoutweek.setText(cursorweek);


    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list adds the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.workout_list, parent, false);


        ViewHolder holder = new ViewHolder();

        holder.workoutimage = (ImageView) view.findViewById(R.id.workoutimage);
        holder.workoutid = (TextView) view.findViewById(R.id.workoutid);
        holder.workoutcateg = (TextView) view.findViewById(R.id.workoutcateg);
        holder.workoutdays = (TextView) view.findViewById(R.id.workoutdays);
        holder.workoutweek = (TextView) view.findViewById(R.id.workoutweek);


        view.setTag(holder);

        return view;
    }

    class ViewHolder {

        ImageView workoutimage;
        TextView workoutid;
        TextView workoutcateg;
        TextView workoutdays;
        TextView workoutweek;

    }
}
