/*
 * Robolectric tests that run the app's pages in a simulated Android environment. Each page is
 * opened by clicking a home button and launching the Intent the shadow recorded. Shared helpers
 * write to the TrackDatabaseHelper store directly, set text fields, fire taps and long presses,
 * and read list adapters. Later steps read the store back through new helper instances, and the
 * draft and position checks depend on the order in which pages are left and reopened.
 */
package com.google.melodies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One test a job of PROJECT.md, each driven from the home page as a user does. */
@RunWith(RobolectricTestRunner.class)
public class MelodiesTest {

    @Test
    public void startOpensTheAddViewAndDeletePages() {
        // The launcher Intent must resolve to the home page before the test clicks each button in
        // order and matches each recorded start Intent to the page at the same index.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.google.melodies");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        int[] buttons = {R.id.add_btn, R.id.view_btn, R.id.delete_btn};
        Class<?>[] pages = {add_lyrics.class, View_lyrics.class, Delete_Lyrics.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(pages[i].getName(), next(home).getComponent().getClassName());
        }
    }

    @Test
    public void addSavesTheTrackWithBackticksAndCloses() {
        add_lyrics page = fromHome(R.id.add_btn, add_lyrics.class).get();
        type(page, "Don't stop", "it's late");
        page.findViewById(R.id.Save_btn).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        // Apostrophes are stored as backticks, so "Don't stop" reads back as "Don`t stop".
        assertEquals(Arrays.asList("Don`t stop"), helper().SearchAlldata());
        // Lyrics are fetched by the stored position, so position 0 is stored first to select the
        // only saved track.
        helper().storePositionOfClickedList(new ViewOnPageDatabaseModel(0));
        assertEquals("it`s late", helper().LyricsReadyForView().getLyrics());
    }

    @Test
    public void draftComesBackOnEveryVisitUntilSaved() {
        ActivityController<add_lyrics> visit = fromHome(R.id.add_btn, add_lyrics.class);
        type(visit.get(), "X", "x words");
        // Each leave destroys the page and reopens it from home, so the draft must outlive
        // destroy. After a save the fields come back empty, and a new draft is kept again.
        visit = leaveAndComeBack(visit);
        assertFields(visit.get(), "X", "x words");
        visit.get().findViewById(R.id.Save_btn).performClick();
        visit = leaveAndComeBack(visit);
        assertFields(visit.get(), "", "");
        type(visit.get(), "Y", "y words");
        visit = leaveAndComeBack(visit);
        assertFields(visit.get(), "Y", "y words");
    }

    @Test
    public void listShowsTheSavedNamesInSavedOrder() {
        save("A", "B", "C");
        assertEquals(Arrays.asList("A", "B", "C"), items(listOf(fromHome(R.id.view_btn, View_lyrics.class).get())));
    }

    @Test
    public void tapViewsThePressedTrackAfterADeletion() {
        save("A", "B", "C");
        // A, B and C are saved, and a long press at 0 on the delete page removes A, so the list
        // now reads B, C.
        longPress(listOf(fromHome(R.id.delete_btn, Delete_Lyrics.class).get()), 0);
        View_lyrics list = fromHome(R.id.view_btn, View_lyrics.class).get();
        // Tapping position 1 of the reduced list must open C, with the "C lyrics" text written by
        // save.
        listOf(list).performItemClick(null, 1, 1);
        View_page page = Robolectric.buildActivity(View_page.class, next(list)).setup().get();
        assertEquals("C", text(page, R.id.name_txtV));
        assertEquals("C lyrics", text(page, R.id.lyrics_txtV));
    }

    @Test
    public void longPressEditsOnlyThePressedTrackAfterADeletion() {
        save("A", "B", "C");
        longPress(listOf(fromHome(R.id.delete_btn, Delete_Lyrics.class).get()), 0);
        View_lyrics list = fromHome(R.id.view_btn, View_lyrics.class).get();
        // The listener must return true so that no tap follows. Only the EditEntries Intent is
        // recorded, and the following null from next confirms this.
        assertTrue("a long press not handled is followed by a tap", longPress(listOf(list), 1));
        Intent edit = next(list);
        assertEquals(EditEntries.class.getName(), edit.getComponent().getClassName());
        assertNull(next(list));
        EditEntries page = Robolectric.buildActivity(EditEntries.class, edit).setup().get();
        assertFields(page, "C", "C lyrics");
        type(page, "C2", "new words");
        page.findViewById(R.id.Save_btn).performClick();
        assertTrue(page.isFinishing());
        // The edit replaces C in place, so the names read B, C2, and the stored position still
        // selects the edited row.
        assertEquals(Arrays.asList("B", "C2"), helper().SearchAlldata());
        assertEquals("new words", helper().LyricsReadyForView().getLyrics());
    }

    @Test
    public void longPressDeletesThePressedTrackAndDropsItFromTheList() {
        save("A", "B", "C");
        ListView list = listOf(fromHome(R.id.delete_btn, Delete_Lyrics.class).get());
        // After this press the adapter shows B, C. A press at position 1 then removes C, so both
        // the list and the database end with only B.
        longPress(list, 0);
        assertEquals(Arrays.asList("B", "C"), items(list));
        longPress(list, 1);
        assertEquals(Arrays.asList("B"), items(list));
        assertEquals(Arrays.asList("B"), helper().SearchAlldata());
    }

    @Test
    public void withNoStoredPositionNoTrackIsShownOrDeleted() {
        save("A");
        // No position has been stored in this test, so a View_page built without an Intent shows
        // an empty name, and a delete leaves A in place.
        assertEquals("", text(Robolectric.buildActivity(View_page.class).setup().get(), R.id.name_txtV));
        helper().Delete_Track_details();
        assertEquals(Arrays.asList("A"), helper().SearchAlldata());
    }

    private static TrackDatabaseHelper helper() {
        // Each call makes a new helper on the same application context, so every call sees one
        // store.
        return new TrackDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    private static void save(String... names) {
        for (String name : names) {
            // The lyrics are the name plus " lyrics", which later checks such as "C lyrics" rely
            // on.
            helper().AddInRealTable(new TrackDatabasemodel(name, name + " lyrics"));
        }
    }

    private static <T extends Activity> ActivityController<T> fromHome(int button, Class<T> page) {
        // A new home page is built for every call; setup runs create, start and resume on both
        // pages.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        return Robolectric.buildActivity(page, next(home)).setup();
    }

    private static ActivityController<add_lyrics> leaveAndComeBack(ActivityController<add_lyrics> visit) {
        // Pause, stop and destroy run in order, so the page's teardown callbacks fire before the
        // next visit.
        visit.pause().stop().destroy();
        return fromHome(R.id.add_btn, add_lyrics.class);
    }

    private static Intent next(Activity from) {
        // Takes the next recorded start Intent, or null when none is left, so each call consumes
        // one.
        return shadowOf(from).getNextStartedActivity();
    }

    private static ListView listOf(Activity page) {
        return page.findViewById(R.id.listview);
    }

    private static boolean longPress(ListView list, int position) {
        // Calls the long-click listener directly with a null view and the position as the id, and
        // returns whether it reported the press handled.
        return list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    private static List<Object> items(ListView list) {
        List<Object> items = new ArrayList<>();
        // Reads the current adapter contents, so deletions made after the list was shown are
        // reflected.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getAdapter().getItem(i));
        }
        return items;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Sets the name and lyrics fields directly in place of typing.
     */
    private static void type(Activity page, String name, String lyrics) {
        ((TextView) page.findViewById(R.id.trackName_et)).setText(name);
        ((TextView) page.findViewById(R.id.Lyrics_et)).setText(lyrics);
    }

    private static void assertFields(Activity page, String name, String lyrics) {
        assertEquals(name, text(page, R.id.trackName_et));
        assertEquals(lyrics, text(page, R.id.Lyrics_et));
    }
}
