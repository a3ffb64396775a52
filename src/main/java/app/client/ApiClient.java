/*
 * Declares a client type that extends Api.Client and adds no members of its own.
 */
package app.client;

import clientapi.Api;

public interface ApiClient extends Api.Client {
}
