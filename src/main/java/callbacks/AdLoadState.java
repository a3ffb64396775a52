package callbacks;

/**
 * State of a mediation load, as its listener sees it.
 */
public interface AdLoadState {
}
