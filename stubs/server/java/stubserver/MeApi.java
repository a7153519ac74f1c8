/* Part of the backend stand-in (see StubServer): the Me page, real-name checks, vehicle binding, face check. */
package stubserver;

class MeApi {

    private final StubServer s;

    MeApi(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
