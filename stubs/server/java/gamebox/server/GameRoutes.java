package gamebox.server;

/** The stand-in server's answers for game details, downloads and sharing. */
final class GameRoutes {
    private GameRoutes() {
    }

    static void add(StubServer s) {
    }
}
