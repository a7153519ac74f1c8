/* Part of the backend stand-in (see StubServer): wallet, VIP, feedback. */
package stubserver;

class WalletApi {

    private final StubServer s;

    WalletApi(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
