package app.diseases;

import base.BaseView;
import base.LifecycleAware;

import disease.DiseasesEntity;

/**
 * What the Presenter can ask the View to do.
 */
public interface DiseaseContract extends BaseView {

    /**
     * code is 0 for no response, 100 for saved and re-read, 101 for a failed local save, and
     * otherwise the server code.
     */
    void showResult(DiseasesEntity disease, String message, int code);

    /**
     * What the View can ask the Presenter to do.
     */
    interface DiseaseActions extends LifecycleAware {
        void updateDisease(DiseasesEntity disease);

        void createDisease(DiseasesEntity disease);

        void deleteDisease(DiseasesEntity disease);
    }
}
