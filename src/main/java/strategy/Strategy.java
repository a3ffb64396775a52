package strategy;

/** How a request is carried out. */
public interface Strategy {
}
