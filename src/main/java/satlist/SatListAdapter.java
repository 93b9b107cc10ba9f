/*
 * Puts each parsed row into a two-line Android list item, with the first field as the title and
 * the remaining fields joined by two spaces below it.
 */
package satlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Shows each row of a list file: its title, and its other fields below.
 */
public class SatListAdapter extends ArrayAdapter<String[]> {
    public SatListAdapter(Context context, List<String[]> items) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super fills text1 from the array's toString, so the title is set again here. A row with
        // one field gets an empty second line. Example: {"A", "B", "C"} shows "A" over "B  C".
        View row = super.getView(position, convertView, parent);
        String[] fields = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(fields[0]);
        ((TextView) row.findViewById(android.R.id.text2))
                .setText(String.join("  ", Arrays.asList(fields).subList(1, fields.length)));
        return row;
    }
}
