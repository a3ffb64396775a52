package c8;

/** Settings provider of the crash-event store; its settings are read through d_2. */
public interface f_2 {
}
