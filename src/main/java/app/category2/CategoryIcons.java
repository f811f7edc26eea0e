/*
 * Maps a MedicalCategory to an int by choosing a key from the category's ordinal and passing that
 * key to IconMapper.DEFAULT_RESOLVER.resolveDrawable; iconIds is a separate fixed array of four
 * drawable entries.
 */
package app.category2;

import app.ui.listeners.IconMapper;

import inc.techxonia.icemedicalreportsemergency.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryIcons {

    /**
     * Keys run from 22 for ordinal 1 up to 32 for ordinal 11, and every other ordinal gets key 21,
     * including ordinal 0 and ordinals 12 to 14. For example, DISEASES has ordinal 1 and resolves
     * key 22, while DOCTORVISIT and STORE both resolve key 21.
     */
    public static final int getCategoryTitle(MedicalCategory categoryMapper) {
        Intrinsics.checkNotNullParameter(categoryMapper, "categoryMapper");

        switch (categoryMapper.ordinal()) {
            case 1:
                return IconMapper.DEFAULT_RESOLVER.resolveDrawable(22);
            case 2:
                return IconMapper.DEFAULT_RESOLVER.resolveDrawable(23);
            case 3:
                return IconMapper.DEFAULT_RESOLVER.resolveDrawable(24);
            case 4:
                return IconMapper.DEFAULT_RESOLVER.resolveDrawable(25);
            case 5:
                return IconMapper.DEFAULT_RESOLVER.resolveDrawable(26);
            case 6:
                return IconMapper.DEFAULT_RESOLVER.resolveDrawable(27);
            case 7:
                return IconMapper.DEFAULT_RESOLVER.resolveDrawable(28);
            case 8:
                return IconMapper.DEFAULT_RESOLVER.resolveDrawable(29);
            case 9:
                return IconMapper.DEFAULT_RESOLVER.resolveDrawable(30);
            case 10:
                return IconMapper.DEFAULT_RESOLVER.resolveDrawable(31);
            case 11:
                return IconMapper.DEFAULT_RESOLVER.resolveDrawable(32);
            default:
                return IconMapper.DEFAULT_RESOLVER.resolveDrawable(21);
        }
    }

    /**
     * The order of the constants matters: getCategoryTitle switches on ordinal(), so inserting or
     * moving a constant changes the key that every later constant resolves.
     */
    public enum MedicalCategory {
        DOCTORVISIT,
        DISEASES,
        ATTACHDOCUMENT,
        MEDICATION,
        MEDICALINSURANCE,
        MEDICALTEST,
        SURGERY,
        VACCINE,
        ALLERGY,
        NORLERIX,
        SKINCARE,
        PREGNANCY,
        HOSPITAL,
        DOCTOR,
        STORE
    }


    public static final int[] iconIds = {
            R.drawable.ic_path_one ,
            R.drawable.ic_path_two ,
            R.drawable.ic_path_three ,
            R.drawable.ic_path_four
    };

}
