/*
 * A mutable holder for id, from, translation, source and time, each a nullable reference that the
 * constructor sets to null.
 */
package app.translate;

/**
 * Every field is boxed and starts null, so readers must check before unboxing.
 */
public final class ConvoTo {

    public Integer id;
    public String from;
    public String translation;
    public String source;
    public Long time;


    public ConvoTo() {

        super();
        this.id = null;
        this.source = null;
        this.translation = null;
        this.from = null;
        this.time = null;
    }
}
