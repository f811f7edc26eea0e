/*
 * Posted task that reports a failed recommend request to the presenter's view, with a null
 * response and the stored message.
 */
package recommend;

import base.TaskRunner;

public final class ShowErrorTask
implements TaskRunner.Task2 {
    public final int kind;
    public final RecommendPresenter owner;
    public final String message;

    public ShowErrorTask(RecommendPresenter recommendPresenter, String string, int kind) {
        this.kind = kind;
        this.owner = recommendPresenter;
        this.message = string;
    }

    @Override
    public final void run() {
        String string;
        RecommendPresenter recommendPresenter;
        // Kind 0 goes to onAddResult; every other kind, including 1 from the delete callback, goes
        // to onDeleteResult.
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
                // As the last case it needs no break.
                recommendPresenter.view.onAddResult(null, string);
            }
        }
    }
}
