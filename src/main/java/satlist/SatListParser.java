/*
 * Reads a list file line by line into items, storing one trimmed String array per row.
 */
package satlist;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads a list file: one row per line, fields split by ';', the first field the row's title;
 * blank lines and lines starting with '#' are skipped.
 */
public class SatListParser {
    public final ArrayList<String[]> items = new ArrayList<>();

    public void parse(InputStream input) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                line = line.trim();
                // Because the line is trimmed first, whitespace-only lines and indented comments
                // are skipped too.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // split drops trailing empty fields, so "A;B;;" gives two fields, while ";A" keeps
                // an empty first field.
                String[] fields = line.split(";");
                for (int i = 0; i < fields.length; i++) {
                    fields[i] = fields[i].trim();
                }
                // items is never cleared, so each parse call appends to what earlier calls read.
                items.add(fields);
            }
        } catch (IOException e) {
            // On a read error, the rows read so far stay in items, and try-with-resources still
            // closes the stream.
            Log.e("SatListParser", "list not read", e);
        }
    }
}
