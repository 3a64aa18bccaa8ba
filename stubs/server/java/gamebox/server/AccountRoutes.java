package gamebox.server;

/** The stand-in server's answers for accounts, security and the user centre. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void add(StubServer s) {
    }
}
