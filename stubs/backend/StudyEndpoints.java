// Part of the backend stand-in (see Backend).
package backend;

final class StudyEndpoints {
    private StudyEndpoints() {
    }

    static void register(Backend backend) {
    }
}
