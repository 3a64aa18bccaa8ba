package gamebox.server;

/** The stand-in server's answers for a game's coupons, gifts, comments and questions. */
final class CommentRoutes {
    private CommentRoutes() {
    }

    static void add(StubServer s) {
    }
}
