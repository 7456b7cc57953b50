/*
 * Checks start-up under Robolectric: a new Game creates the database with its seeded rows and
 * shows MainLayer, the options menu's Settings item is handled while other items are not, and a
 * touch on the title leaves no layer shown until the 1.3 s fade ends on the map.
 */
package com.example.fristgame1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Reads the row count of table through count(*), the single column of the single result row.
     */
    private static int count(SQLiteDatabase db, String table) {
        Cursor c = db.rawQuery("select count(*) from " + table, null);
        c.moveToFirst();
        return c.getInt(0);
    }

    @Test
    public void startCreatesTheDatabaseAndShowsTheTitle() {
        Game game = new Game();
        SQLiteDatabase db = MainActivity.mydata.getReadableDatabase();
        assertEquals(1, count(db, "message"));
        assertEquals(9, count(db, "haogan"));
        assertEquals(1, count(db, "rengwucundang"));
        assertEquals(4, count(db, "fubenpeizhi"));
        game.waitSeconds(1);
        assertTrue(Game.layers().get(0) instanceof MainLayer);
    }

    @Test
    public void optionsMenuShowsSettingsAndHandlesIt() {
        Game game = new Game();
        Menu menu = new RoboMenu(game.activity);
        assertTrue(game.activity.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
        assertTrue(game.activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
        assertFalse(game.activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    }

    @Test
    public void aTouchOnTheTitleFadesToTheMap() {
        Game game = new Game();
        // Right after the touch no layer is showing; only once 1.3 s have passed can the map layer
        // be found.
        game.touch(800, 400);
        assertTrue(Game.layers().isEmpty());
        game.waitSeconds(1.3);
        Game.layer(RreadLayer.class);
    }
}
