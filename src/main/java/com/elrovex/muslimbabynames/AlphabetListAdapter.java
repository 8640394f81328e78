/*
 * Adapter for the alphabetical name list, built from a shared list of rows where each Item carries
 * one name string and each Section carries a header letter. setRows and setContext must both be
 * called before the list draws, since getCount reads rows and getView uses context. getView splits
 * an Item's text into name, meaning and favourite flag, then wires a favourite toggle and a share
 * button. The toggle writes to DatabaseHandler and updates both rows and
 * MainActivity.nameArrayList. filter() later rebuilds rows from MainActivity.nameArrayList.
 */
package com.elrovex.muslimbabynames;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * {@link android.widget.Adapter} that displays name rows under section headers in the list. Each
 * name row holds the name, its meaning and a favourite flag; headers are of section type.
 */
public class AlphabetListAdapter extends BaseAdapter {

    /**
     * Used for each row's DatabaseHandler and for starting the share chooser, so it must be set
     * before getView runs.
     */
    Context context;

    /**
     * Keeps the caller's list itself, so filter() clearing and refilling rows also changes the
     * list the caller passed in.
     */
    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    // Adapter implementation -------------------------------------------------------------------

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, so an ID names a different row after filter() rebuilds
        // the list.
        return position;
    }

    @Override
    public Row getItem(int position) {
        return rows.get(position);
    }

    // View types: regular name row (R.layout.row_item) and section row (R.layout.row_section).
    private static final int ITEM_TYPE = 0;
    private static final int SECTION_TYPE = 1;

    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType returns, so ListView recycles a view only into a
        // row of the same type and layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Represent each row with section name or regular row.
        return (getItem(position) instanceof Section) ? SECTION_TYPE : ITEM_TYPE;
    }

    // create and return row view, regular rows and section rows
    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Because recycling is per type, a non-null view here was inflated from the layout this
        // branch expects.
        int type = getItemViewType(position);

        if (type == ITEM_TYPE) {
            if (view == null) {
                // create regular row view
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.row_item, parent, false);
            }


            final Item item = (Item) getItem(position);

            TextView nameText = view.findViewById(R.id.textView);
            TextView meaningText = view.findViewById(R.id.meaning);
            final ImageView favourite = view.findViewById(R.id.favrt);
            final ImageView share = view.findViewById(R.id.share);

            // Item text must hold exactly two underscores, for example "Adam_First man_1" giving
            // ["Adam", "First man", "1"]; fewer parts fail on index 2.
            final String stringdata[] = item.text.split("_");
            // A new handler is made on each bind and captured by the favourite click listener
            // below.
            final DatabaseHandler db = new DatabaseHandler(context);
            nameText.setText(stringdata[0]);
            meaningText.setText(stringdata[1]);

            // Flag "1" marks a stored favourite; any other value shows the off icon.
            if (stringdata[2].equals("1")) {
                favourite.setImageResource(R.drawable.fvrt_list_on);
            } else {
                favourite.setImageResource(R.drawable.fvrt_list_of);
            }


            View favLayout = view.findViewById(R.id.favLayout);
            // The listener closes over stringdata, so each click flips the flag held there and
            // successive clicks alternate between add and delete.
            favLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stringdata[2].equals("0")) {
                        favourite.setImageResource(R.drawable.fvrt_list_on);
                        stringdata[2] = "1";

                        NameInfo nameInfo = new NameInfo(stringdata[0], stringdata[1]);
                        db.addPerson(nameInfo);
                        // Item.text is final, so the row is replaced with a new Item carrying the
                        // new flag; a later rebind of this position then shows the right icon.
                        rows.set(position, new Item(stringdata[0] + "_" + stringdata[1] + "_" + stringdata[2]));
                        // filter() rebuilds rows from nameArrayList, so the new state is kept there too.
                        Collections.replaceAll(MainActivity.nameArrayList, stringdata[0] + "_" + stringdata[1] + "_0", stringdata[0] + "_" + stringdata[1] + "_1");

                    } else if (stringdata[2].equals("1")) {
                        favourite.setImageResource(R.drawable.fvrt_list_of);
                        stringdata[2] = "0";
                        // Favourites are removed by name alone, without the meaning.
                        db.deletePerson(stringdata[0]);
                        rows.set(position, new Item(stringdata[0] + "_" + stringdata[1] + "_" + stringdata[2]));
                        // Mirrors the add branch: every "_1" copy of this entry in the shared list
                        // becomes "_0", so filter() keeps the change.
                        Collections.replaceAll(MainActivity.nameArrayList, stringdata[0] + "_" + stringdata[1] + "_1", stringdata[0] + "_" + stringdata[1] + "_0");

                    }
                }
            });

            // 设置分享内容
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用系统自带分享功能；
                    String title = stringdata[0] + " meaning";
                    String description = stringdata[1];
                    // For "Adam" meaning "First man" the shared text is "Adam meaning\nFirst man".
                    String msg = title + "\n" + description;
                    Intent intent = new Intent(Intent.ACTION_SEND); // 启动分享发送的属性
                    intent.setType("text/plain"); // 分享发送的数据类型
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                    // The chooser lets the user pick the target app for the plain-text message.
                    context.startActivity(Intent.createChooser(intent, "Share this via"));
                }
            });

        } else {
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.row_section, parent, false);
            }
            // case convert row(Section) from list<Row>
            final Section section = (Section) getItem(position);


            // set section text
            TextView nameText = view.findViewById(R.id.textView1);
            // Sections hold only the header letter, with no underscore parts to split.
            nameText.setText(section.text);

        }


        return view;

    }

    // List View Data --------------------------------------------------------------------------
    private List<Row> rows;

    // Rows --------------------------------------------------------------------------------------

    /**
     * Base class for a {@link android.widget.ListView} row
     */
    public abstract static class Row {
    }

    /**
     * Row representing a name entry
     */
    public static final class Item extends Row {


        /**
         * Holds the "name_meaning_flag" string that getView splits.
         */
        public final String text;

        public Item(String name) {
            this.text = name;
        }
    }

    /**
     * Row representing a section name
     */
    public static final class Section extends Row {
        public final String text;

        public Section(String text) {
            this.text = text;

        }
    }

    // Filter Class
    void filter(String charText) {
        // Both the query and each name are lowercased with the default locale, so matching ignores
        // case. Only the name part before the first underscore is searched.
        charText = charText.toLowerCase(Locale.getDefault());
        rows.clear();
        // An empty query restores every name but adds back no Section rows; for example "ad" keeps
        // "Adam" and "Fadi".
        if (charText.length() == 0) {
            for (int i = 0; i < MainActivity.nameArrayList.size(); i++) {
                rows.add(new Item(MainActivity.nameArrayList.get(i)));
            }
        } else {
            for (String name : MainActivity.nameArrayList) {
                String[] data = name.split("_");

                if (data[0].toLowerCase(Locale.getDefault()).contains(charText)) {
                    rows.add(new Item(name));
                }
            }
        }
        // Needed so the ListView redraws from the rebuilt rows.
        notifyDataSetChanged();
    }

}
