package com.alririo.gymguider;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The launcher activity. R.id.content_frame holds one screen at a time: the triceps grid on first
 * start, and the screen picked from the options menu after that. Back pops what the screens added
 * to the back stack.
 */
public class MainActivity extends Activity {

    static final String[] SCREENS = {"TRICEPS", "BODYBUILDING", "FITNESS", "POWERLIFTING"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            showScreen(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < SCREENS.length; i++) {
            menu.add(Menu.NONE, i, i, SCREENS[i]);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        showScreen(item.getItemId());
        return true;
    }

    private void showScreen(int screen) {
        Fragment fragment;
        switch (screen) {
            case 1: fragment = WorkoutBodybuildingFragment.newInstance(); break;
            case 2: fragment = WorkoutFitnessFragment.newInstance(); break;
            case 3: fragment = WorkoutPowerliftingFragment.newInstance(); break;
            default: fragment = TricepsFragment.newInstance();
        }
        FragmentManager fragmentManager = getFragmentManager();
        // A screen picked from the menu starts afresh, so Back can't bring back the last one's steps.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
    }
}
