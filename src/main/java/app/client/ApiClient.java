package app.client;

/**
 * Client type for this app; declares no members of its own.
 */
public interface ApiClient extends d5.a_2.f_2 {
}
