/* Part of the backend stand-in (see StubServer): home page, articles, notices, web pages, gas stations. */
package stubserver;

class ContentApi {

    private final StubServer s;

    ContentApi(StubServer s) {
        this.s = s;
    }

    void register() {
    }

    /** POST /api/user/getCompanyNotice with page: the company notices (see CommonApi). */
    static Object businessNotice(Store st, Req r) throws StubServer.Fail {
        throw new StubServer.Fail("暂无企业通知");
    }
}
