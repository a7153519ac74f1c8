/* Part of the backend stand-in (see StubServer): courses, exams, scores, induction training. */
package stubserver;

class TrainingApi {

    private final StubServer s;

    TrainingApi(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
