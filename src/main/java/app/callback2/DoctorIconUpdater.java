package app.callback2;

import app.data.queries.DoctorQuery;
import inc.techxonia.icemedicalreportsemergency.view.fragment.doctor.DoctorFragment;

/**
 * Shows the default doctor icon unless an existing image is being edited.
 */
public class DoctorIconUpdater implements Runnable {
    public final DoctorFragment fragment;

    @Override
    public void run() {
        // The default icon is shown when not editing, or when editing without a stored image path.
        if(!fragment.editMode||fragment.imagePath==null) {
            fragment.photoFragment.setPlaceholder(DoctorQuery.getRespectiveIcon());
        }
    }

    public DoctorIconUpdater(DoctorFragment fragment) {
        this.fragment = fragment;
    }
}
