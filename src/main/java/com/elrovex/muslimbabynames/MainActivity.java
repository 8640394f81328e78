package com.elrovex.muslimbabynames;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Main activity of list alphabet
 * <p>
 * Use {@link AlphabetListAdapter}, a {@link HashMap} and a {@link List} of section entries to create
 * SectionIndex.
 * Touching or scrolling the side index selects the matching section in listViewNames.
 */
public class MainActivity extends AdBasedActivity {
    private EditText searchEditText;

    /**
     * Static, so the last touch point survives between the touch listener and later scroll
     * gestures.
     */
    private static float sideIndexX;
    private static float sideIndexY;
    private int indexListSize;
    private int sideIndexHeight;
    private RelativeLayout nameExistLayout;
    private RelativeLayout noNameLayout;

    // ListAdapter / alphabet display for section index.
    private AlphabetListAdapter adapter = new AlphabetListAdapter();
    // mapping section name with section index
    private HashMap<String, Integer> sections = new HashMap<String, Integer>();
    // section entries: letter, first and last row position
    private List<Object[]> alphabet = new ArrayList<Object[]>();
    // ListView for display
    private ListView listViewNames;

    private List<String> favrtPersonList = new ArrayList<String>();
    // Names shown on the current screen
    static ArrayList<String> nameArrayList;
    private GestureDetector mGestureDetector;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_alphabet);

        listViewNames = findViewById(R.id.listnames); // ListView

        nameExistLayout = findViewById(R.id.NameExist);
        noNameLayout = findViewById(R.id.NoName);

        final DatabaseHandler db = new DatabaseHandler(this);

        // Favourites are loaded before the name file is read, because each decoded line is flagged
        // by checking membership in this list.
        favrtPersonList = db.getAllInfo(); // Data from Favourite

        // Reset on every onCreate. The adapter's filter reads this static list as its source.
        nameArrayList = new ArrayList<>();

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to the boys' list.
            int screenIndex = intent.getIntExtra("SCREEN_INDEX", 1);
            if (screenIndex == 1) {
                readFromFile("MenTotalNames.txt", this);
                getSupportActionBar().setTitle("Muslim Boy Names");
            } else if (screenIndex == 2) {
                readFromFile("WomenTotalNames.txt", this);
                getSupportActionBar().setTitle("Muslim Girl Names");
            } else {
                if (favrtPersonList.size() > 0) {
                    for (int i = 0; i < favrtPersonList.size(); i++) {
                        // Appends the flag so entries match the name_meaning_flag format the
                        // adapter splits.
                        nameArrayList.add(favrtPersonList.get(i) + "_1");
                    }
                } else {
                    noNameLayout.setVisibility(View.VISIBLE);
                    nameExistLayout.setVisibility(View.INVISIBLE);
                }
                getSupportActionBar().setTitle("Favourite Names");
            }
        }

        mGestureDetector = new GestureDetector(this, new SideIndexGestureListener());

        // Sorting must precede sectioning, since only consecutive names with the same first
        // character share a section.
        Collections.sort(nameArrayList);

        searchEditText = findViewById(R.id.searchEditText);

        List<AlphabetListAdapter.Row> rows = new ArrayList<AlphabetListAdapter.Row>();
        // start parsing row
        int start = 0;
        int end = 0;
        String previousLetter = null;
        Pattern numberPattern = Pattern.compile("[0-9]");
        // First create a section row.
        for (String name : nameArrayList) {
            String firstName = name.substring(0, 1);
            if (numberPattern.matcher(firstName).matches()) {
                firstName = "#";
            }

            // A new first character closes the previous section. For example, Adam, Ali, Bilal
            // give rows [A, Adam, Ali, B, Bilal]. Section A is {A, 0, 2}, and B starts at 3.
            if (previousLetter != null && !firstName.equals(previousLetter)) {

                end = rows.size() - 1;
                Object[] section = {previousLetter.toUpperCase(Locale.UK), start, end};
                alphabet.add(section);
                start = end + 1;
                // start a new section
            }

            // sections maps the raw first character to its header row position. alphabet stores
            // the upper-cased letter.
            if (!firstName.equals(previousLetter)) {
                rows.add(new AlphabetListAdapter.Section(firstName));
                sections.put(firstName, start);
            }
            rows.add(new AlphabetListAdapter.Item(name));
            previousLetter = firstName;
        }

        // The last section is never closed inside the loop, so it is added here. An empty list
        // adds none.
        if (previousLetter != null) {
            // Save the last section index
            Object[] section = {previousLetter.toUpperCase(Locale.UK), start, rows.size() - 1};
            alphabet.add(section);
        }

        adapter.setContext(MainActivity.this);
        adapter.setRows(rows);
        listViewNames.setAdapter(adapter);
        updateList();
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Abstract Method of TextWatcher Interface.
                String text = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }
        });

        adBannerManager.showBanner(findViewById(R.id.adLayout), getString(R.string.admob_banner_id));
    }

    // 滑动事件处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * This method takes the height of the sideIndex layout and calculates the number
     * of letters that will appear on it, then it will calculate the number of rows
     * that must merge together if the sideIndex layout height is less than the list size.
     * and begin adding letters in SideIndex based on the previous calculations
     */
    public void updateList() {
        LinearLayout sideIndex = findViewById(R.id.sideIndex);
        sideIndex.removeAllViews();
        indexListSize = alphabet.size();
        if (indexListSize < 1) {
            return;
        }
        // Each side letter needs about 20 px. The count is halved until it fits. With 28 sections
        // and 400 px, 28 becomes 14, and delta = 28 / 14 = 2, so every second letter is shown.
        int indexMaxSize = (int) Math.floor(sideIndex.getHeight() / 20);
        int tmpIndexListSize = indexListSize;
        while (tmpIndexListSize > indexMaxSize) {
            tmpIndexListSize /= 2;
        }
        double delta;
        // Height 0, before layout, halves the count down to 0. Delta 1 then shows every letter.
        if (tmpIndexListSize > 0) {
            delta = indexListSize / tmpIndexListSize;
        } else {
            delta = 1;
        }

        TextView tmpTV;
        for (double i = 1; i <= indexListSize; i = i + delta) {
            Object[] tmpIndexItem = alphabet.get((int) i - 1);
            String tmpLetter = tmpIndexItem[0].toString();
            tmpTV = new TextView(this);
            tmpTV.setText(tmpLetter);
            tmpTV.setGravity(Gravity.CENTER);
            tmpTV.setTextSize(15);
            tmpTV.setTextColor(Color.WHITE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            tmpTV.setLayoutParams(params);
            sideIndex.addView(tmpTV);
        }

        sideIndexHeight = sideIndex.getHeight();

        sideIndex.setOnTouchListener(new View.OnTouchListener() {
            // when touching the sideIndex, jump to the touched section
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // now you know coordinates of touch
                sideIndexX = event.getX();
                sideIndexY = event.getY();
                // and can display a proper item in the name list
                displayListItem();

                // Returning false leaves the event unconsumed, so it can reach onTouchEvent and
                // the gesture detector. onScroll continues from the point stored here.
                return false;
            }
        });
    }

    public void displayListItem() {
        LinearLayout sideIndex = findViewById(R.id.sideIndex);
        sideIndexHeight = sideIndex.getHeight();
        // compute number of pixels for every side index item
        double pixelPerIndexItem = (double) sideIndexHeight / indexListSize;

        // compute the item index for given event position belongs to
        int itemPosition = (int) (sideIndexY / pixelPerIndexItem);
        // Touches below the last section are ignored.
        if (itemPosition < alphabet.size()) {
            Object[] indexItem = alphabet.get(itemPosition);
            int subitemPosition = sections.get(indexItem[0]);
            // A search rebuilds the rows without section rows, so the stored position no longer
            // holds this section. Then the letter's first name shown is selected, if there is one.
            if (subitemPosition >= adapter.getCount() || !(adapter.getItem(subitemPosition) instanceof AlphabetListAdapter.Section)) {
                subitemPosition = -1;
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (((AlphabetListAdapter.Item) adapter.getItem(i)).text.toUpperCase(Locale.UK).startsWith(indexItem[0].toString())) {
                        subitemPosition = i;
                        break;
                    }
                }
            }
            if (subitemPosition >= 0) {
                listViewNames.setSelection(subitemPosition);
            }
        }
    }

    class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scroll distance is the previous minus the current position, so subtracting moves the
            // stored point along with the finger.
            sideIndexX = sideIndexX - distanceX;
            sideIndexY = sideIndexY - distanceY;

            if (sideIndexX >= 0 && sideIndexY >= 0) {
                displayListItem();
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    private void readFromFile(String fileName, Context context) {

        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = context.getResources().getAssets().open(fileName, AssetManager.ACCESS_RANDOM);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                // each character is stored as its code plus one, followed by a space
                String part = "";
                String value = "";
                for (int i = 0; i < line.length(); i++) {
                    if (line.charAt(i) != ' ') {
                        value = value + line.charAt(i);

                    } else {

                        // Only tokens ended by a space are converted. Each value minus one becomes
                        // one character.
                        part = part + (char) (Integer.parseInt(value) - 1);
                        value = "";
                    }

                }
                // A line is flagged only when its decoded text equals a stored favourite entry
                // exactly.
                if (favrtPersonList.contains(part)) {
                    line = part + "_1";
                } else {
                    line = part + "_0";
                }
                nameArrayList.add(line);
            }
        } catch (Exception e) {
            // handle exception
            e.getMessage();
        } finally {
            try {
                if (inputStreamReader != null)
                    inputStreamReader.close();
                if (inputStream != null)
                    inputStream.close();
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (Exception e) {
                e.getMessage();
            }
        }

    }
}
