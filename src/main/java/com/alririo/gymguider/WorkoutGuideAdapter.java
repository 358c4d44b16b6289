/*
 * Binds each exercise row of one day's workout cursor to a workoutguide_list item. newView caches
 * the item's five views in a ViewHolder tag, and bindView fills them from the cursor.
 * WorkoutGuideFragment reads the id and category back from a tapped row and upper-cases the
 * category to use as the next screen's title. The constructor opens a DatabaseAdapter that
 * WorkoutGuideFragment closes through the dbHelper field.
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

public class WorkoutGuideAdapter extends CursorAdapter {

    DatabaseAdapter dbHelper;

    public WorkoutGuideAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);

        dbHelper = new DatabaseAdapter(context);
        dbHelper.open();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // Only views made by newView arrive here, so the tag is always a ViewHolder; a column
        // missing from the query makes getColumnIndexOrThrow throw.
        ViewHolder holder = (ViewHolder) view.getTag();

        //Extract properties from cursor
        String cursorno = Integer.toString(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        String cursorname = cursor.getString(cursor.getColumnIndexOrThrow("exercise"));
        String cursorimage = cursor.getString(cursor.getColumnIndexOrThrow("image"));
        String cursordetails = cursor.getString(cursor.getColumnIndexOrThrow("details"));
        String cursorcateg = cursor.getString(cursor.getColumnIndexOrThrow("category"));

        String cursorcategupper = cursorcateg.substring(0, 1).toUpperCase() + cursorcateg.substring(1);

        // An image value x names drawable/x in this package, and getIdentifier returns 0 if there
        // is no such drawable.
        holder.workoutimage.setImageResource(context.getResources().getIdentifier("com.alririo.gymguider:drawable/" + cursorimage , null, null));
        holder.workoutid.setText(cursorno);
        holder.workoutname.setText(cursorname);
        holder.workoutdetails.setText(cursordetails);
        // The category is shown exactly as stored. WorkoutGuideFragment's tap handlers upper-case
        // it themselves.
        holder.workoutcateg.setText(cursorcateg);


    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list attaches the returned row.
        View view = LayoutInflater.from(context).inflate(R.layout.workoutguide_list, parent, false);


        ViewHolder holder = new ViewHolder();

        holder.workoutimage = (ImageView) view.findViewById(R.id.workoutimage);
        holder.workoutid = (TextView) view.findViewById(R.id.workoutid);
        holder.workoutname = (TextView) view.findViewById(R.id.workoutname);
        holder.workoutdetails = (TextView) view.findViewById(R.id.workoutdetails);
        holder.workoutcateg = (TextView) view.findViewById(R.id.workoutcateg);


        view.setTag(holder);

        return view;
    }

    class ViewHolder {

        ImageView workoutimage;
        TextView workoutid;
        TextView workoutname;
        TextView workoutdetails;
        TextView workoutcateg;

    }
}
