package gamebox.server;

/** The stand-in server's answers for trading and recycling game accounts. */
final class DealRoutes {
    private DealRoutes() {
    }

    static void add(StubServer s) {
    }
}
