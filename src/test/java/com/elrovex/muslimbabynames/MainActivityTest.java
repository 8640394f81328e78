/*
 * Robolectric tests of MainActivity's name lists, opened with SCREEN_INDEX 1 for boys, 2 for girls
 * and 3 for favourites. The helpers turn the ListView's adapter rows into one compact string, with
 * a section as its letter and a name row as its name followed by its favourite flag, so a whole
 * list state fits in one assertion. The tests cover sorting under letters, search filtering, the
 * side index, sharing, and the heart button, whose writes to DatabaseHandler are read back by
 * later screens in the same test.
 */
package com.elrovex.muslimbabynames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each call builds a fresh, fully set-up activity whose intent extra chooses the list it
     * shows.
     */
    private static MainActivity open(int screenIndex) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent.putExtra("SCREEN_INDEX", screenIndex)).setup().get();
    }

    private static ListView list(MainActivity screen) {
        return screen.findViewById(R.id.listnames);
    }

    /** The list's rows: a section as its letter, a name row as its name and flag. */
    private static String rows(MainActivity screen) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list(screen).getCount(); i++) {
            Object row = list(screen).getItemAtPosition(i);
            // A row is cast as either an adapter Item or a Section; any other row type would throw
            // here.
            String text = row instanceof AlphabetListAdapter.Item ? ((AlphabetListAdapter.Item) row).text : ((AlphabetListAdapter.Section) row).text;
            String[] parts = text.split("_");
            // A three-part text yields its first and third parts, name and flag, so Adam with flag
            // 0 becomes "Adam0"; anything else, such as a section letter, is kept whole.
            rows.append(parts.length == 3 ? parts[0] + parts[2] : text).append(' ');
        }
        return rows.toString().trim();
    }

    private static View row(MainActivity screen, int position) {
        // No convertView is passed, so each call binds a new row view rather than reusing the one
        // the ListView holds.
        return list(screen).getAdapter().getView(position, null, list(screen));
    }

    private static int heart(View row) {
        // Returns the resource id the heart's drawable was built from, so its on and off states
        // compare as R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.favrt)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void boyAndGirlListSortedNamesUnderTheirLetters() {
        MainActivity boys = open(1);
        assertEquals("Muslim Boy Names", boys.getSupportActionBar().getTitle());
        // Each letter's section row precedes its names, so position 1 is Adam, the first name
        // under A.
        assertEquals("A Adam0 Ahmed0 Ali0 Amir0 B Bilal0 H Hamza0 Hasan0 I Ibrahim0 O Omar0 Y Yusuf0", rows(boys));
        View adam = row(boys, 1);
        assertEquals("Adam", ((TextView) adam.findViewById(R.id.textView)).getText().toString());
        assertEquals("The first man", ((TextView) adam.findViewById(R.id.meaning)).getText().toString());

        MainActivity girls = open(2);
        assertEquals("Muslim Girl Names", girls.getSupportActionBar().getTitle());
        assertEquals("A Aisha0 Amina0 Asma0 F Fatima0 H Hafsa0 K Khadija0 M Maryam0 N Noor0 S Sara0 Z Zainab0", rows(girls));
    }

    @Test
    public void searchKeepsNamesContainingTheText() {
        MainActivity boys = open(1);
        EditText search = boys.findViewById(R.id.searchEditText);

        // Matching ignores case and looks anywhere in the name, so "AM" keeps Adam, Amir and
        // Hamza, and no section rows appear.
        search.setText("AM");
        assertEquals("Adam0 Amir0 Hamza0", rows(boys));
        search.setText("");
        // Once text has been typed, clearing it back to empty lists every name but still without
        // section rows.
        assertEquals("Adam0 Ahmed0 Ali0 Amir0 Bilal0 Hamza0 Hasan0 Ibrahim0 Omar0 Yusuf0", rows(boys));
        search.setText("xyz");
        assertEquals(0, list(boys).getCount());
    }

    @Test
    public void sideIndexTouchThenScrollSelectsSections() {
        MainActivity boys = open(1);
        LinearLayout sideIndex = boys.findViewById(R.id.sideIndex);
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < sideIndex.getChildCount(); i++) {
            letters.append(((TextView) sideIndex.getChildAt(i)).getText());
        }
        // The side index shows only letters that start at least one name, six for the boys list.
        assertEquals("ABHIOY", letters.toString());

        // Rows: A 0, B 5, H 7, I 10.
        float letterHeight = (float) sideIndex.getHeight() / 6;
        // 2.5 letter heights lands in the middle of the third letter, H, whose section starts at
        // row 7.
        float y = letterHeight * 2.5f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0);
        sideIndex.dispatchTouchEvent(down);
        assertEquals(7, list(boys).getSelectedItemPosition());

        boys.onTouchEvent(down);
        boys.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, y + letterHeight, 0));
        assertEquals(10, list(boys).getSelectedItemPosition());

        // A search keeps Ahmed Hamza Hasan Ibrahim, so H's first name is row 1.
        ((EditText) boys.findViewById(R.id.searchEditText)).setText("h");
        // The same touch point still means H, but the selection now indexes the filtered list.
        sideIndex.dispatchTouchEvent(down);
        assertEquals(1, list(boys).getSelectedItemPosition());
    }

    @Test
    public void shareSendsNameAndMeaning() {
        MainActivity boys = open(1);
        // Row 1 is Adam; its share button starts a chooser wrapping the send intent.
        row(boys, 1).findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(boys).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the name with " meaning", a newline, then the meaning.
        assertEquals("Adam meaning\nThe first man", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void heartSavesAndRemovesFavourite() {
        MainActivity boys = open(1);
        View adam = row(boys, 1);

        // Each click on favLayout toggles the heart, the row's flag and the database row together.
        adam.findViewById(R.id.favLayout).performClick();
        assertEquals(R.drawable.fvrt_list_on, heart(adam));
        // substring(0, 14) keeps only the first three rows, "A Adam1 Ahmed0".
        assertEquals("A Adam1 Ahmed0", rows(boys).substring(0, 14));
        assertEquals("[Adam_The first man]", new DatabaseHandler(boys).getAllInfo().toString());

        adam.findViewById(R.id.favLayout).performClick();
        assertEquals(R.drawable.fvrt_list_of, heart(adam));
        assertEquals("A Adam0 Ahmed0", rows(boys).substring(0, 14));
        assertEquals("[]", new DatabaseHandler(boys).getAllInfo().toString());

        // The flag set through a fresh row view survives filtering, so searching "ad" leaves Adam
        // still marked 1.
        row(boys, 1).findViewById(R.id.favLayout).performClick();
        ((EditText) boys.findViewById(R.id.searchEditText)).setText("ad");
        assertEquals("Adam1", rows(boys));
    }

    @Test
    public void savedFavouriteShowsHeartOnWhenListReopens() {
        // The favourite saved from one girls screen is read back from the database by a second
        // one, so Aisha at row 1 opens with flag 1.
        row(open(2), 1).findViewById(R.id.favLayout).performClick();

        MainActivity girls = open(2);
        assertEquals("A Aisha1 Amina0", rows(girls).substring(0, 15));
        assertEquals(R.drawable.fvrt_list_on, heart(row(girls, 1)));
    }

    @Test
    public void favouriteScreenListsSavedNames() {
        MainActivity boys = open(1);
        row(boys, 1).findViewById(R.id.favLayout).performClick();
        // Rows 1 and 6 of the boys list are Adam and Bilal, since B's section sits at row 5.
        row(boys, 6).findViewById(R.id.favLayout).performClick();

        MainActivity favourites = open(3);
        assertEquals("Favourite Names", favourites.getSupportActionBar().getTitle());
        // The favourites screen groups saved names under their letters, each flagged 1.
        assertEquals("A Adam1 B Bilal1", rows(favourites));
        assertEquals(R.drawable.fvrt_list_on, heart(row(favourites, 1)));

        // Unfavouriting here deletes Adam from the database, so a new favourites screen drops both
        // Adam and the now empty A section.
        row(favourites, 1).findViewById(R.id.favLayout).performClick();
        assertEquals("B Bilal1", rows(open(3)));
    }

    @Test
    public void favouriteScreenWithNoneSavedShowsNoName() {
        MainActivity favourites = open(3);
        // With no saved names, NoName shows and NameExist is hidden.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.NoName).getVisibility());
        assertEquals(View.INVISIBLE, favourites.findViewById(R.id.NameExist).getVisibility());
    }
}
