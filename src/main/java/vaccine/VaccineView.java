/*
 * Defines what the screen shows for a vaccine result, and the presenter contract that starts
 * create, delete and update requests for an entity.
 */
package vaccine;

import base.BaseView;
import base.LifecycleAware;
import vaccine2.VaccineEntity;

public interface VaccineView extends BaseView {
    void showResult(VaccineEntity descriptor, String message, int code);

    interface VaccinePresenter extends LifecycleAware {
        void createVaccine(VaccineEntity descriptor);

        void deleteVaccine(VaccineEntity descriptor);

        void updateVaccine(VaccineEntity descriptor);
    }
}
