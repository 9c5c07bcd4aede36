/*
 * Declares token access: an asynchronous fetch, a synchronous getter and listener registration.
 */
package app.auth;

import tasks.PendingValue;

public interface AuthProvider {


    PendingValue<String> fetchToken();



    String getToken();

    void addListener(AuthListener listener);

    interface AuthListener {}
}
