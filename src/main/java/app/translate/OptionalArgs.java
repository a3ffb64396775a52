package app.translate;

import org.jetbrains.annotations.Nullable;

public final class OptionalArgs {
    @Nullable
    public String firstText;
    @Nullable
    public String secondText;
    @Nullable
    public String thirdText;
    @Nullable
    public Long longValue;
    @Nullable
    public Integer intValue;

    // Each set bit in mask (2, 4, 8, 16) replaces the matching argument with null.
    public OptionalArgs(@Nullable String firstText, @Nullable String secondText, @Nullable String thirdText, @Nullable Long longValue, int mask) {
        // Bit value 1 is never tested, so it has no effect.
        if ((mask & 2) != 0) {
            firstText = null;
        }

        if ((mask & 4) != 0) {
            secondText = null;
        }

        if ((mask & 8) != 0) {
            thirdText = null;
        }

        if ((mask & 16) != 0) {
            longValue = null;
        }

        // intValue is always null after this constructor, since no mask bit covers it.
        this.intValue = null;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.longValue = longValue;
    }

    public OptionalArgs() {
        // 31 includes bits 2, 4, 8 and 16, so every argument becomes null; a mask of 6 would null
        // only the first two texts.
        this((String)null, (String)null, (String)null, (Long)null, 31);
    }
}
