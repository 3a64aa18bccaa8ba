package gamebox.server;

/** The stand-in server's answers for the home page and finding games. */
final class FindRoutes {
    private FindRoutes() {
    }

    static void add(StubServer s) {
    }
}
