/* Part of the backend stand-in (see StubServer): goods and car sources, collections, reports, publishing, search. */
package stubserver;

class TradeApi {

    private final StubServer s;

    TradeApi(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
