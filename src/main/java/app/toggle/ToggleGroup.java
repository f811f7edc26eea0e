/*
 * Tracks on and off states for a set of registered integer IDs and tells a listener after each
 * update whether all of them are on. addToggle registers an ID as off, and setToggleState updates
 * an ID and then reports.
 */
package app.toggle;

import java.util.HashMap;
import java.util.Map;

public class ToggleGroup {

    public final AllToggledListener listener;
    public Map<Integer, Boolean> toggles;

    public ToggleGroup(AllToggledListener allToggledListener) {
        this.listener = allToggledListener;
        this.toggles = new HashMap<>();
    }

    public void addToggle(int toggleId) {
        // Adding an ID that is already registered resets it to off.
        toggles.put(toggleId, false);
    }

    // Updates a known toggle, then reports whether every registered toggle is on.
    public void setToggleState(int toggleId, boolean isChecked) {
        // Unknown IDs are ignored but still trigger a report. With IDs 1 and 2 registered, setting
        // 1 to true counts 1 of 2 and calls onNotAllToggled. An empty group counts 0 of 0 and
        // calls onAllToggled.
        if (toggles.containsKey(toggleId)) {
            toggles.put(toggleId, isChecked);
        }

        int count = 0;
        for (Boolean value : toggles.values()) {
            if (value) {
                count++;
            }
        }

        if (count == toggles.size()) {
            listener.onAllToggled();
        } else {
            listener.onNotAllToggled();
        }
    }

    public interface AllToggledListener {
        void onAllToggled();
        void onNotAllToggled();
    }
}
