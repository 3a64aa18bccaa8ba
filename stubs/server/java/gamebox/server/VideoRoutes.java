package gamebox.server;

/** The stand-in server's answers for game videos. */
final class VideoRoutes {
    private VideoRoutes() {
    }

    static void add(StubServer s) {
    }
}
