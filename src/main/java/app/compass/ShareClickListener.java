/*
 * Builds a plain-text share message holding the app name and the app's store link, then starts a
 * send intent with it. The message begins as an indented multi-line literal and goes through a
 * margin-trimming pass. The pass splits it into lines, finds the smallest leading whitespace among
 * non-blank lines, drops a blank first and last line, cuts that width from each remaining line,
 * and joins them with newlines. No exception is caught here, so a launch failure propagates out of
 * the click.
 */
package app.compass;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class ShareClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ShareClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        int i = SettingsFragment.DEFAULT_INDEX;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.addFlags(524288);
        String string = fragment.getResources().getString(R.string.app_name);

        // Build the share message and remove any extra indentation.
        String message = new StringBuilder("\n                    ")
                .append(string)
                .append(":\n                    https://play.google.com/store/apps/details?id=com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv\n                    ")
                .toString();
        // "\r\n" is listed first so that, where it appears, it is consumed as one separator
        // instead of "\r" and "\n" separately.
        String[] delimiters = {"\r\n", "\n", "\r"};
        // false means case-sensitive matching and 0 means no limit on parts. This message splits
        // into four lines: an empty one, the indented name line, the indented link line, and a
        // last line of only spaces.
        List<String> lines = SequencesKt.toList(StringsKt.splitToSequence(message, delimiters, false, 0));
        ArrayList<String> nonBlankLines = new ArrayList<>();
        for (String source : lines) {
            boolean isNotBlank = true;
            if (StringsKt.isBlank(source)) {
                isNotBlank = false;
            }
            if (isNotBlank) {
                nonBlankLines.add(source);
            }
        }
        ArrayList<Integer> indents = new ArrayList<>(nonBlankLines.size());
        Iterator<String> lineIterator = nonBlankLines.iterator();
        while (lineIterator.hasNext()) {
            String line = lineIterator.next();
            int length = line.length();
            int indent = 0;
            // Index of the first non-whitespace character, or -1 if there is none.
            while (true) {
                if (indent < length) {
                    if (!CharsKt.isWhitespace(line.charAt(indent))) {
                        break;
                    }
                    indent++;
                } else {
                    indent = -1;
                    break;
                }
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        Iterator<Integer> indentIterator = indents.iterator();
        // Remains null when no line is non-blank, which makes the cut width 0 below.
        Integer num = null;
        if (indentIterator.hasNext()) {
            num = indentIterator.next();
            while (indentIterator.hasNext()) {
                Integer candidate = indentIterator.next();
                if (num.compareTo(candidate) > 0) {
                    num = candidate;
                }
            }
        }
        // Both content lines here start with 20 spaces, so intValue is 20.
        int intValue = num != null ? num.intValue() : 0;
        // Trimming only removes characters, so the original length is an upper bound for the
        // joined result.
        int capacity = message.length();
        int lastIndex = lines.size() - 1;
        ArrayList<String> trimmedLines = new ArrayList<>();
        int lineIndex = 0;
        for (String item : lines) {
            int nextIndex = lineIndex + 1;
            if (lineIndex >= 0) {
                String line = (lineIndex == 0 || lineIndex == lastIndex) && StringsKt.isBlank(item) ? null : item;

                if (line != null) {
                    if (intValue < 0) {
                        throw new IllegalArgumentException("Requested character count " + intValue + " is less than zero.");
                    }
                    // A line no longer than the cut width becomes empty instead of making
                    // substring fail.
                    String trimmed = line.length() <= intValue ? "" : line.substring(intValue);
                    trimmedLines.add(trimmed);
                }
                lineIndex = nextIndex;
            } else {
                // Reached only if the index wraps past Integer.MAX_VALUE.
                throw new ArithmeticException("Index overflow has happened.");
            }
        }
        StringBuilder sb = new StringBuilder(capacity);
        sb.append("");
        Iterator<String> trimmedIterator = trimmedLines.iterator();
        int size = 0;
        while (true) {
            boolean hasNext = trimmedIterator.hasNext();
            CharSequence charSequence = "\n";
            if (!hasNext) {
                break;
            }
            Object next = trimmedIterator.next();
            size++;
            // The separator goes before every item except the first, so n lines get n-1 newlines
            // and no trailing one.
            if (size > 1) {
                sb.append(charSequence);
            }

            CharSequence charSequence2 = null;
            // The list holds only strings, so this first branch is the one taken for each item.
            if (next == null ? true : next instanceof CharSequence) {
                charSequence2 = (CharSequence) next;
            } else if (next instanceof Character) {
                sb.append(((Character) next).charValue());
                continue;
            }

            if (charSequence2 != null) {
                sb.append(charSequence2);
            } else {
                sb.append((CharSequence) String.valueOf(next));
            }
        }
        sb.append("");
        // For an app named Finder the text is "Finder:" followed by a newline and the store link,
        // with no leading spaces.
        String shareText = sb.toString();
        // This key is Intent.EXTRA_TEXT, which the receiving app reads as the body to share.
        intent.putExtra("android.intent.extra.TEXT", shareText);
        // The send intent is started directly, without a chooser.
        fragment.startActivity(intent);
    }
}
