/*
 * Value object pairing a word with its definition, plus a settable numeric id.
 */
package app.translate;

import kotlin.jvm.internal.Intrinsics;

/**
 * id is left out of equals and hashCode, so two entries that differ only in id are equal.
 */
public final class DictionaryHistory {
    public final String word;
    /**
     * Not set by the constructor, so it stays 0 until assigned.
     */
    public int id;
    public final String definition;

    public DictionaryHistory(String word, String definition) {
        this.word = word;
        this.definition = definition;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DictionaryHistory)) {
            return false;
        }
        // Reassigning the parameter only narrows its type; the comparisons below read through the
        // cast.
        object = (DictionaryHistory)object;
        if (!Intrinsics.areEqual(this.word, ((DictionaryHistory)(object)).word)) {
            return false;
        }
        return Intrinsics.areEqual(this.definition, ((DictionaryHistory)(object)).definition);
    }

    public final int hashCode() {
        // Dereferences both fields, so word and definition must be non-null for hashing.
        return this.definition.hashCode() + this.word.hashCode() * 31;
    }

    public final String toString() {
        // Omits id, in line with equals and hashCode.
        StringBuilder stringBuilder = new StringBuilder("dictionaryhistory(word=");
        stringBuilder.append(this.word);
        stringBuilder.append(", definition=");
        stringBuilder.append(this.definition);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
