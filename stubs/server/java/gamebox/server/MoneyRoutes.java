package gamebox.server;

/** The stand-in server's answers for coins, cards, gold, mall, coupons, gifts, rebates and VIP. */
final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void add(StubServer s) {
    }
}
