// Part of the backend stand-in (see Backend).
package backend;

final class ContentEndpoints {
    private ContentEndpoints() {
    }

    static void register(Backend backend) {
    }
}
