/*
 * Posted task that hands a failed recommend request's message to the presenter's view, always with
 * a null response.
 */
package recommend;

import base.TaskRunner;

public final class ShowFailureTask
implements TaskRunner.Task2 {
    public final int kind;
    public final RecommendPresenter owner;
    public final String message;

    public ShowFailureTask(RecommendPresenter recommendPresenter, String string, int kind) {
        this.kind = kind;
        this.owner = recommendPresenter;
        this.message = string;
    }

    @Override
    public final void run() {
        String string;
        RecommendPresenter recommendPresenter;
        // Kind 0 goes to onAddResult; any other kind, such as 1 from the delete callback, goes to
        // onDeleteResult.
        switch (this.kind) {
            default: {
                recommendPresenter = this.owner;
                string = this.message;
                recommendPresenter.view.onDeleteResult(null, string);
                break;
            }
            case 0: {
                recommendPresenter = this.owner;
                string = this.message;
                // Being the last case, it needs no break.
                recommendPresenter.view.onAddResult(null, string);
            }
        }
    }
}
