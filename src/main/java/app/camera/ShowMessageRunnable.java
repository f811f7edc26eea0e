/*
 * Each instance carries one piece of search text and a kind fixed when it is posted. run() casts
 * target to the type that kind implies, so a target of the wrong type throws ClassCastException
 * only when the runnable executes. Kind 13 and every other value outside 10 to 12 take the default
 * branch and are handled as the pregnancy list.
 */
package app.camera;

import app.allergy.AllergyListFragment;
import app.base.SortableListFragment;
import app.diseases2.DiseaseListFragment;
import pregnancy.PregnancyListFragment;

/**
 * A search text change handed on a moment after it was typed. kind 10 passes it to the search
 * row's listener; 11, 12 and 13 filter the allergy, disease and pregnancy lists by title.
 */
public final class ShowMessageRunnable implements Runnable {
    public final Object target;
    public final String text;
    public final int kind;

    public ShowMessageRunnable(Object target, String text, int kind) {
        this.target = target;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                ((SortableListFragment.SortListener) target).onSearchChanged(text);
                break;
            case 11: {
                AllergyListFragment fragment = (AllergyListFragment) target;
                // A fragment whose adapter is still null ignores the text, and nothing here keeps
                // it to apply later.
                if (fragment.adapter != null) {
                    fragment.adapter.getFilter().filter(String.valueOf(text));
                }
                break;
            }
            case 12: {
                DiseaseListFragment fragment = (DiseaseListFragment) target;
                if (fragment.adapter != null) {
                    fragment.adapter.getFilter().filter(String.valueOf(text));
                }
                break;
            }
            default: {
                PregnancyListFragment fragment = (PregnancyListFragment) target;
                if (fragment.adapter != null) {
                    fragment.adapter.getFilter().filter(String.valueOf(text));
                }
                break;
            }
        }
    }
}
