/*
 * Holds the result view that callbacks and posted tasks deliver to; the presenter also reads
 * getLanguage from it.
 */
package app.diseases;

import base.BaseContext;

public final class DiseaseCallbackHost extends BaseContext {

    public final DiseaseResultView view;

    public DiseaseCallbackHost(DiseaseResultView diseaseView) {

        this.view = diseaseView;
    }
}
