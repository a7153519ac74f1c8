/* Part of the backend stand-in (see StubServer): waybills, inspections, transport parties, vehicle and goods types. */
package stubserver;

class WaybillApi {

    private final StubServer s;

    WaybillApi(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
