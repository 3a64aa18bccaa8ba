package gamebox.server;

/** The stand-in server's answers for community posts and topics. */
final class PostRoutes {
    private PostRoutes() {
    }

    static void add(StubServer s) {
    }
}
