package app.translate;

/**
 * Every field is boxed and starts null, so readers must check before unboxing.
 */
public final class ChatHolder {

    public Integer level;
    public String summary;
    public String subtitle;
    public String title;
    public Long timestamp;


    public ChatHolder() {

        super();
        this.level = null;
        this.title = null;
        this.subtitle = null;
        this.summary = null;
        this.timestamp = null;
    }
}
