package gamebox.server;

/** The stand-in server's answers for tasks, sign-in, invitations, events, messages, support and the treasure draw. */
final class TaskRoutes {
    private TaskRoutes() {
    }

    static void add(StubServer s) {
    }
}
