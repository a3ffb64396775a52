/*
 * A record of source, translation, from, time and id, all nullable. The main constructor nulls
 * chosen arguments by mask before storing them, and the no-argument constructor uses it so that
 * every field starts at null.
 */
package app.translate;

import org.jetbrains.annotations.Nullable;

public final class Convo {
    @Nullable
    public String source;
    @Nullable
    public String translation;
    @Nullable
    public String from;
    @Nullable
    public Long time;
    @Nullable
    public Integer id;

    // Each set bit in mask (2, 4, 8, 16) replaces the matching argument with null.
    public Convo(@Nullable String source, @Nullable String translation, @Nullable String from, @Nullable Long time, int mask) {
        // Bit value 1 is never tested, so it has no effect.
        if ((mask & 2) != 0) {
            source = null;
        }

        if ((mask & 4) != 0) {
            translation = null;
        }

        if ((mask & 8) != 0) {
            from = null;
        }

        if ((mask & 16) != 0) {
            time = null;
        }

        // id is always null after this constructor, since no mask bit covers it.
        this.id = null;
        // Fields are assigned only after every mask check, so a masked argument is stored as null;
        // e.g. mask 8 keeps source and translation but stores from as null.
        this.source = source;
        this.translation = translation;
        this.from = from;
        this.time = time;
    }

    public Convo() {
        // 31 includes bits 2, 4, 8 and 16, so every argument becomes null; a mask of 6 would null
        // only the first two texts.
        this((String)null, (String)null, (String)null, (Long)null, 31);
    }
}
