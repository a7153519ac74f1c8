/* Part of the backend stand-in (see StubServer): driver and shipper orders and their actions. */
package stubserver;

class OrderApi {

    private final StubServer s;

    OrderApi(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
