/*
 * Mutable holder that pairs a non-null MedicalCategory with an int icon value and a selection
 * flag; the setters can change any field after construction.
 */
package app.category;

import app.category2.CategoryIcons.MedicalCategory;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryIcon {
    private int icon;
    private MedicalCategory categoryType;
    private boolean isSelect;

    public CategoryIcon(
            MedicalCategory categoryType,
            int icon,
            boolean isSelect
    ) {
        // The category is checked before any field is assigned, so a null category throws and no
        // object is built.
        Intrinsics.checkNotNullParameter(categoryType, "categoryType");

        this.categoryType = categoryType;
        this.icon = icon;
        this.isSelect = isSelect;
    }

    public final int getIcon() {
        return icon;
    }

    public final MedicalCategory getCategoryType() {
        return categoryType;
    }

    public final boolean isSelect() {
        return isSelect;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setCategoryType(MedicalCategory categoryType) {
        // Like the constructor, this check keeps categoryType non-null for the object's whole
        // life; icon and isSelect accept any value.
        Intrinsics.checkNotNullParameter(categoryType, "<set-?>");
        this.categoryType = categoryType;
    }

    public final void setSelect(boolean select) {
        isSelect = select;
    }


    @Override
    public String toString() {
        return "CategoryIcon{" +
                "icon=" + icon +
                ", position=" + categoryType +
                ", isSelect=" + isSelect +
                '}';
    }
}
