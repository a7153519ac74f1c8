/* Part of the backend stand-in (see StubServer): incident reports. */
package stubserver;

class ReportApi {

    private final StubServer s;

    ReportApi(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
