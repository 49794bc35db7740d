// Part of the API server stand-in (see ApiServer): the endpoints of private user, blacklist, wallet, red packet.
package apiserver;

final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    static void register(ApiServer server) {
    }
}
