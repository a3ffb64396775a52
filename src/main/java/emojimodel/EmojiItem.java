/*
 * A single immutable value holding the emoji string that a selection carries.
 */
package emojimodel;

/**
 * One emoji of the emoji panel; text is what the keyboard commits.
 */
public final class EmojiItem {

    public final String text;

    public EmojiItem(String text) {
        this.text = text;
    }
}
