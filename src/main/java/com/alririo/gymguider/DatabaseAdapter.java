/*
 * Builds and queries the app's SQLite database. The first time the file is opened, the helper
 * creates the exercises and workouts tables and fills them from the two constant arrays; later
 * opens reuse the stored file. Callers construct the adapter, call open() before any fetch, read
 * and close each returned Cursor, then call close(). fetchWorkout joins one program day's rows to
 * their exercises, so a day list gets each exercise's number, name, picture and category together
 * with that day's set and rep text.
 */
package com.alririo.gymguider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite data. "exercises" holds the exercises of each muscle category and, under the
 * categories "bodybuilding", "fitness" and "powerlifting", each program's workouts, whose
 * "exercise" names the workout and whose "guide" is its days per week. "workouts" lists the
 * exercises of each day of a program's workout for that many days per week.
 */
public class DatabaseAdapter {

    /**
     * onCreate runs only when no file of this name exists, and onUpgrade below leaves the tables
     * as they are. Edits to the arrays therefore reach a device that already has the file only if
     * the version and onUpgrade change together.
     */
    private static final String DATABASE_NAME = "gymguider.db";
    private static final int DATABASE_VERSION = 1;

    // _id, category, exercise, guide, image (a drawable's name)
    private static final String[][] EXERCISES = {
            {"1", "triceps", "Close-Grip Bench Press", "Lie on a flat bench with your hands shoulder-width apart. Lower the bar to your lower chest and press it up, elbows tucked.", "triceps"},
            {"2", "triceps", "Triceps Pushdown", "Hold a cable bar with your elbows at your sides and push it down until your arms are straight.", "triceps"},
            {"3", "triceps", "Overhead Extension", "Hold a dumbbell overhead with both hands, lower it behind your head and straighten your arms again.", "triceps"},
            {"4", "chest", "Bench Press", "Lower the bar to the middle of your chest and press it up until your arms are straight.", "chest"},
            {"5", "back", "Deadlift", "With a flat back, grip the bar over your feet and stand up by driving through your legs.", "back"},
            {"6", "legs", "Squat", "With the bar on your upper back, sit down until your thighs are level with the floor and stand up.", "legs"},
            {"7", "shoulders", "Overhead Press", "Press the bar from your shoulders to overhead and lower it under control.", "shoulders"},
            {"8", "biceps", "Barbell Curl", "Curl the bar to your shoulders with an underhand grip, without swinging.", "biceps"},
            {"9", "bodybuilding", "4 DAYS SPLIT", "4", "bodybuilding"},
            {"10", "fitness", "3 DAYS FULL BODY", "3", "fitness"},
            {"11", "powerlifting", "2 DAYS STRENGTH", "2", "powerlifting"},
    };

    // category, week, day, exercise (its _id), details
    private static final String[][] WORKOUTS = {
            {"bodybuilding", "4", "1", "4", "4 sets x 10 reps"}, {"bodybuilding", "4", "1", "1", "3 sets x 10 reps"},
            {"bodybuilding", "4", "2", "5", "4 sets x 8 reps"}, {"bodybuilding", "4", "2", "8", "3 sets x 12 reps"},
            {"bodybuilding", "4", "3", "6", "4 sets x 10 reps"}, {"bodybuilding", "4", "3", "2", "3 sets x 12 reps"},
            {"bodybuilding", "4", "4", "7", "4 sets x 10 reps"}, {"bodybuilding", "4", "4", "3", "3 sets x 12 reps"},
            {"fitness", "3", "1", "6", "3 sets x 15 reps"}, {"fitness", "3", "1", "4", "3 sets x 15 reps"},
            {"fitness", "3", "2", "5", "3 sets x 12 reps"}, {"fitness", "3", "2", "7", "3 sets x 15 reps"},
            {"fitness", "3", "3", "8", "3 sets x 15 reps"}, {"fitness", "3", "3", "2", "3 sets x 15 reps"},
            {"powerlifting", "2", "1", "6", "5 sets x 5 reps"}, {"powerlifting", "2", "1", "4", "5 sets x 5 reps"},
            {"powerlifting", "2", "2", "5", "5 sets x 3 reps"}, {"powerlifting", "2", "2", "7", "5 sets x 5 reps"},
    };

    // The columns that the screens read from an exercises row.
    private static final String[] EXERCISE_COLUMNS = {"_id", "category", "exercise", "guide", "image"};

    /**
     * Owns the connection to the file; closing it also closes db, so db is usable only between
     * open() and close().
     */
    private final DatabaseHelper dbHelper;
    /**
     * Null until open(); each fetch dereferences it, so a fetch before open() throws
     * NullPointerException.
     */
    private SQLiteDatabase db;

    /**
     * The helper's constructor does not touch the file; it is created or opened only in open().
     */
    public DatabaseAdapter(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Returns this so that construction and opening chain, as in new
     * DatabaseAdapter(context).open(); on a device without the file this call runs onCreate and
     * seeds both tables.
     */
    public DatabaseAdapter open() {
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Rows come back ordered by _id, so "triceps" yields Close-Grip Bench Press, Triceps Pushdown,
     * then Overhead Extension. An unknown category gives an empty cursor, not null.
     */
    public Cursor fetchExerciseByCategory(String category) {
        return db.query("exercises", EXERCISE_COLUMNS, "category = ?", new String[] {category}, null, null, "_id");
    }

    /**
     * The number is bound as text against the INTEGER primary key; SQLite applies the column's
     * numeric affinity, so "2" matches _id 2, Triceps Pushdown. At most one row can match.
     */
    public Cursor fetchExercise(String exerciseno) {
        return db.query("exercises", EXERCISE_COLUMNS, "_id = ?", new String[] {exerciseno}, null, null, null);
    }

    /**
     * Each workouts row is joined to the exercise it names, in seed order through w._id. For
     * example, powerlifting, "2", "2" gives Deadlift (5, back, 5 sets x 3 reps), then Overhead
     * Press (7, shoulders). week and day are TEXT columns, so "2" matches but "02" does not.
     */
    public Cursor fetchWorkout(String category, String week, String day) {
        return db.rawQuery("SELECT e._id, e.exercise, e.image, w.details, e.category"
                + " FROM workouts w JOIN exercises e ON e._id = w.exercise"
                + " WHERE w.category = ? AND w.week = ? AND w.day = ? ORDER BY w._id",
                new String[] {category, week, day});
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // _id takes the explicit numbers from the array, because workouts rows refer to
            // exercises by those numbers.
            db.execSQL("CREATE TABLE exercises (_id INTEGER PRIMARY KEY, category TEXT NOT NULL,"
                    + " exercise TEXT NOT NULL, guide TEXT NOT NULL, image TEXT NOT NULL)");
            // AUTOINCREMENT numbers workouts rows in insertion order, which fetchWorkout's ORDER
            // BY w._id uses to list a day's exercises as they appear in WORKOUTS.
            db.execSQL("CREATE TABLE workouts (_id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT NOT NULL,"
                    + " week TEXT NOT NULL, day TEXT NOT NULL, exercise INTEGER NOT NULL REFERENCES exercises(_id),"
                    + " details TEXT NOT NULL)");
            // The row's five strings bind to the placeholders in order, so the array's column
            // order must match this column list; the INTEGER _id column converts the text numbers.
            for (String[] row : EXERCISES) {
                db.execSQL("INSERT INTO exercises (_id, category, exercise, guide, image) VALUES (?, ?, ?, ?, ?)", row);
            }
            // The fourth value is an exercises _id. SQLite enforces REFERENCES only when foreign
            // keys are on, so a number with no exercise is stored anyway and drops out of
            // fetchWorkout's join.
            for (String[] row : WORKOUTS) {
                db.execSQL("INSERT INTO workouts (category, week, day, exercise, details) VALUES (?, ?, ?, ?, ?)", row);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Version 1 is the only schema so far.
        }
    }
}
