// Part of the API server stand-in (see ApiServer): the endpoints of forum publishing.
package apiserver;

final class ForumEndpoints {

    private ForumEndpoints() {
    }

    static void register(ApiServer server) {
    }
}
