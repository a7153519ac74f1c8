/* Part of the backend stand-in (see StubServer): location upload. */
package stubserver;

class BackgroundApi {

    private final StubServer s;

    BackgroundApi(StubServer s) {
        this.s = s;
    }

    void register() {
    }

    /** POST /api/user/getCompanyNotice with lon and lat: the user's position (see CommonApi). */
    static Object upMessage(Store st, Req r) throws StubServer.Fail {
        throw new StubServer.Fail("未实现");
    }
}
