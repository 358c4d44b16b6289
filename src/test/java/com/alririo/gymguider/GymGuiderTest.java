/*
 * Drives the app through Robolectric from its launcher screen. Each test starts a fresh
 * MainActivity, then opens screens by menu item id, taps list rows and pops the back stack,
 * checking the fragment in content_frame, the activity title and the texts shown. One test reads
 * the seeded database directly. All helpers act on the shared activity field, and after a step
 * that posts work to the main looper, idle() must run before the next check.
 */
package com.alririo.gymguider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GymGuiderTest {

    /**
     * Indexed by day minus one; assertGuideDays and guideExerciseOpensUnderItsCategory rely on
     * this order.
     */
    private static final int[] DAY_LISTS = {R.id.workoutguidelistview, R.id.workoutguidelistview2,
            R.id.workoutguidelistview3, R.id.workoutguidelistview4};

    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity to resumed with its views laid out; idle() then runs what was
        // posted on the main looper while it started.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment screen() {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void menu(int screen) {
        // Item ids are MainActivity's screen indexes 0 to 3, so menu(1) opens the bodybuilding
        // list; for an id with no item, performIdentifierAction returns false and the assertion
        // fails.
        assertTrue(shadowOf(activity).getOptionsMenu().performIdentifierAction(screen, 0));
        idle();
    }

    /** Taps the given row of a list, which must be laid out on screen. */
    private void tap(int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        // getChildAt returns only rows that are laid out; a row outside the visible area would
        // give null.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    /** Back as Activity.onBackPressed does it; Robolectric's shadow of that method only finishes. */
    private void back() {
        // popBackStackImmediate returns false when the back stack is empty, so a step that added
        // no entry fails here.
        assertTrue(activity.getFragmentManager().popBackStackImmediate());
        idle();
    }

    @Test
    public void startShowsTricepsAndTheMenuOpensEachScreen() {
        assertTrue(screen() instanceof TricepsFragment);
        Class<?>[] screens = {TricepsFragment.class, WorkoutBodybuildingFragment.class,
                WorkoutFitnessFragment.class, WorkoutPowerliftingFragment.class};
        // Going from 3 down to 0 changes the screen at every step, the last one returning from
        // powerlifting to triceps.
        for (int i = screens.length - 1; i >= 0; i--) {
            menu(i);
            assertEquals(screens[i], screen().getClass());
            assertEquals(i == 0 ? "TRICEPS" : "WORKOUT", activity.getTitle());
        }
    }

    @Test
    public void tricepsGridOpensTheExerciseAndBackReturns() {
        AdapterView<?> grid = activity.findViewById(R.id.exercisegridview);
        // All three rows are laid out, not just the first row of two.
        assertEquals(3, grid.getChildCount());
        // Child 2 is the third triceps row in _id order.
        assertEquals("Overhead Extension", ((TextView) grid.getChildAt(2).findViewById(R.id.exercisename)).getText());

        tap(R.id.exercisegridview, 1);
        // The tap's fragment change runs only once the looper is idled.
        idle();
        assertTrue(screen() instanceof ExerciseFragment);
        assertEquals("TRICEPS", activity.getTitle());
        assertEquals("Triceps Pushdown", text(R.id.exercisename));
        assertTrue(text(R.id.exerciseguide).startsWith("Hold a cable bar"));
        // A drawable is set only if getIdentifier found the image named in the row.
        assertNotNull(((ImageView) activity.findViewById(R.id.exerciseimage)).getDrawable());

        back();
        assertTrue(screen() instanceof TricepsFragment);
        assertEquals("TRICEPS", activity.getTitle());
    }

    @Test
    public void tricepsScreenShowsItsAd() {
        // Checked right after start(), whose idle ran what the launcher screen posted.
        assertEquals("Showing Ads", ShadowToast.getTextOfLatestToast());

        // Back to the grid, then off it by the menu before its new ad has loaded.
        tap(R.id.exercisegridview, 0);
        idle();
        assertTrue(activity.getFragmentManager().popBackStackImmediate());
        assertTrue(shadowOf(activity).getOptionsMenu().performIdentifierAction(1, 0));
        // Applies the menu's replace at once, so the grid is gone before idle() runs the work
        // still posted.
        activity.getFragmentManager().executePendingTransactions();
        idle();
        // The late callback must leave the bodybuilding screen in place.
        assertTrue(screen() instanceof WorkoutBodybuildingFragment);
    }

    @Test
    public void programListsOpenTheirWorkoutGuides() {
        String[] programs = {"BODYBUILDING", "FITNESS", "POWERLIFTING"};
        String[] days = {"4 DAYS SPLIT", "3 DAYS FULL BODY", "2 DAYS STRENGTH"};
        for (int i = 0; i < programs.length; i++) {
            menu(i + 1);
            assertEquals("WORKOUT", activity.getTitle());
            assertEquals(programs[i], text(R.id.workoutname));
            AdapterView<?> list = activity.findViewById(R.id.workoutlistview);
            // Each program category has a single workout in the seed data.
            assertEquals(1, list.getChildCount());
            assertEquals(days[i], ((TextView) list.getChildAt(0).findViewById(R.id.workoutdays)).getText());

            tap(R.id.workoutlistview, 0);
            // Checked before idle(), while the guide has not yet replaced the list.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
            idle();
            assertTrue(screen() instanceof WorkoutGuideFragment);
            assertEquals(programs[i], activity.getTitle());
            // The programs run 4, 3 and 2 days per week, i.e. 4 minus the index; FITNESS at i = 1
            // gives 3.
            int week = 4 - i;
            assertEquals(week + " DAYS PER WEEK", text(R.id.weektitle));
            assertGuideDays(week);

            back();
            assertEquals("WORKOUT", activity.getTitle());
        }
    }

    /** Days up to the given number show their two exercises; the later days are hidden. */
    private void assertGuideDays(int shown) {
        for (int day = 1; day <= 4; day++) {
            View list = activity.findViewById(DAY_LISTS[day - 1]);
            // isShown is false if the list or any of its ancestors is not visible, so a hidden day
            // frame counts as hidden.
            assertEquals("day " + day, day <= shown, list.isShown());
            if (day <= shown) {
                // Each seeded day has two exercises.
                assertEquals("day " + day, 2, ((AdapterView<?>) list).getChildCount());
            }
        }
    }

    @Test
    public void guideWithAnotherWeekKeepsItsDefaultTitleAndAllDays() {
        // Week "5" matches no program's days per week.
        activity.getFragmentManager().beginTransaction().replace(R.id.content_frame,
                WorkoutGuideFragment.newInstance("9", "bodybuilding", "5", "BODYBUILDING")).commit();
        idle();
        assertEquals("WORKOUT GUIDE", text(R.id.weektitle));
        for (int id : new int[] {R.id.framelayout3, R.id.framelayout4}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void guideExerciseOpensUnderItsCategory() {
        menu(1);
        tap(R.id.workoutlistview, 0);
        idle();
        // Category and name of the first exercise of each bodybuilding day; the upper-cased
        // category becomes the exercise screen's title.
        String[][] first = {{"CHEST", "Bench Press"}, {"BACK", "Deadlift"}, {"LEGS", "Squat"},
                {"SHOULDERS", "Overhead Press"}};
        for (int day = 0; day < 4; day++) {
            tap(DAY_LISTS[day], 0);
            idle();
            assertTrue(screen() instanceof ExerciseFragment);
            assertEquals(first[day][0], activity.getTitle());
            assertEquals(first[day][1], text(R.id.exercisename));
            back();
            assertEquals("BODYBUILDING", activity.getTitle());
        }
    }

    @Test
    public void databaseGivesWorkoutDaysAndNothingForAnUnknownCategory() {
        DatabaseAdapter db = new DatabaseAdapter(activity).open();
        Cursor day = db.fetchWorkout("powerlifting", "2", "2");
        assertEquals(2, day.getCount());
        day.moveToFirst();
        // The first row is Deadlift, and its category is the exercise's own, not the program's.
        assertEquals(5, day.getInt(day.getColumnIndexOrThrow("_id")));
        assertEquals("back", day.getString(day.getColumnIndexOrThrow("category")));
        assertEquals("5 sets x 3 reps", day.getString(day.getColumnIndexOrThrow("details")));
        assertEquals(0, db.fetchExerciseByCategory("arms").getCount());
        // Powerlifting is stored only under week "2", so week "4" matches nothing.
        assertEquals(0, db.fetchWorkout("powerlifting", "4", "1").getCount());
    }
}
