// Part of the backend stand-in (see Backend).
package backend;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(Backend backend) {
    }
}
