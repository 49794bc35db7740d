// Part of the API server stand-in (see ApiServer): the endpoints of login and registration.
package apiserver;

final class LoginEndpoints {

    private LoginEndpoints() {
    }

    static void register(ApiServer server) {
    }
}
