package app.ui.contact;

import inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact.NearestContactFragment;

/**
 * A new contact always gets the placeholder, even when imagePath is set. Only edit mode can keep
 * an image.
 */
public class ContactRetryRunnable implements Runnable {
    public final NearestContactFragment fragment;

    @Override
    public void run() {
        // show the gender placeholder unless an existing contact already has an image
        if (!this.fragment.editMode || this.fragment.imagePath == null) {
            this.fragment.fragment.setPlaceholder(this.fragment.getGenderPlaceholder());
        }
    }

    public ContactRetryRunnable(NearestContactFragment fragment) {
        this.fragment = fragment;
    }
}
