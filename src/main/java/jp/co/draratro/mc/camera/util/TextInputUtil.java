package jp.co.draratro.mc.camera.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filters for the text boxes of the streaming dialogs.
 */
public final class TextInputUtil {

    private TextInputUtil() {
    }

    /**
     * Drops line feeds and carriage returns, so the text stays on one line even when pasted.
     */
    public static class LineFeedFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            return keepOnly(source, start, end, c -> c != '\n' && c != '\r');
        }
    }

    /**
     * Keeps only the characters that the given pattern accepts one by one. The pattern describes
     * a whole text of allowed characters, e.g. "^[a-z0-9]+$".
     */
    public static class AvailableCharFilter implements InputFilter {
        private final Pattern mPattern;

        public AvailableCharFilter(String regex) {
            mPattern = Pattern.compile(regex);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            return keepOnly(source, start, end,
                    c -> mPattern.matcher(String.valueOf(c)).matches());
        }
    }

    /**
     * Caps the text at a number of characters as the user sees them: a character outside the
     * basic plane (an emoji, for example) counts once, not as its two UTF-16 units.
     */
    public static class InputLengthFilter implements InputFilter {
        private final int mMaxLength;

        public InputLengthFilter(int maxLength) {
            mMaxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            int kept = Character.codePointCount(dest, 0, dest.length())
                    - Character.codePointCount(dest, dstart, dend);
            int room = mMaxLength - kept;
            int inserted = Character.codePointCount(source, start, end);
            if (inserted <= room) {
                // Keep the input as it is.
                return null;
            }
            if (room <= 0) {
                return "";
            }
            int cut = Character.offsetByCodePoints(source, start, room);
            return source.subSequence(start, cut);
        }
    }

    private interface CharCondition {
        boolean accept(char c);
    }

    /**
     * @return null when every character is accepted (the input stays as it is), else the
     * accepted characters alone
     */
    private static CharSequence keepOnly(CharSequence source, int start, int end, CharCondition condition) {
        StringBuilder sb = new StringBuilder(end - start);
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (condition.accept(c)) {
                sb.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? sb.toString() : null;
    }
}
