/*
 * Holds the result view so callbacks and posted tasks can reach it.
 */
package recommend;

import base.BaseContext;

public final class RecommendPresenter
extends BaseContext {
    public final RecommendResultView view;

    public RecommendPresenter(RecommendResultView recommendResultView) {
        this.view = recommendResultView;
    }
}
