/*
 * Passes a completion on to the owning widget's listener, which is read at call time, and does
 * nothing when no listener is set.
 */
package unnamed;

final class CallbackAdapter extends CompletionCallback {
    private HtmlWidget owner;

    CallbackAdapter(HtmlWidget owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        if (this.owner.listener != null) {
            this.owner.listener.onComplete();
        }
    }

}
