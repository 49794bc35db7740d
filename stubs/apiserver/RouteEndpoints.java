// Part of the API server stand-in (see ApiServer): the endpoints of the link handlers that call the API.
package apiserver;

final class RouteEndpoints {

    private RouteEndpoints() {
    }

    static void register(ApiServer server) {
    }
}
