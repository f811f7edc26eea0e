/*
 * Reads a category's saved sort column and direction from MedicalCardPrefs and turns them into
 * text for an ORDER BY clause. That text fits the category query builders in this package, which
 * append an orderBy string followed by a sortType string. searchBy returns only one of the two
 * pieces per call, chosen by its type argument, so a caller needs two calls to get both. The
 * getters expose the key constants unchanged.
 */
package app.data.queries;

import android.content.Context;

import app.prefs.MedicalCardPrefs;

public final class SortPreferences {

    public static final SortPreferences INSTANCE = new SortPreferences();
    private static final String SORT_TYPE = "sortType";
    private static final String ORDER_BY = "orderBY";
    private static final String DOCTOR_VISIT_TITLE = "visitTitle";
    private static final String ALLERGY_TITLE = "allergyTitle";
    private static final String DISEASES_TITLE = "diseasesTitle";
    private static final String MEDICATION_TITLE = "medicineName";
    private static final String SURGERY_TITLE = "surgeryTitle";
    private static final String VACCINE_TITLE = "vaccineTitle";
    private static final String MEDICAL_TEST_TITLE = "medicalTestTitle";
    private static final String MEDICAL_INSURANCE_TITLE = "medicalInsuranceTitle";


    private SortPreferences() {
    }

    public final String getALLERGY_TITLE() {
        return ALLERGY_TITLE;
    }

    public final String getDISEASES_TITLE() {
        return DISEASES_TITLE;
    }

    public final String getDOCTOR_VISIT_TITLE() {
        return DOCTOR_VISIT_TITLE;
    }

    public final String getMEDICAL_INSURANCE_TITLE() {
        return MEDICAL_INSURANCE_TITLE;
    }

    public final String getMEDICAL_TEST_TITLE() {
        return MEDICAL_TEST_TITLE;
    }

    public final String getMEDICATION_TITLE() {
        return MEDICATION_TITLE;
    }

    public final String getORDER_BY() {
        return ORDER_BY;
    }

    public final String getSORT_TYPE() {
        return SORT_TYPE;
    }

    public final String getSURGERY_TITLE() {
        return SURGERY_TITLE;
    }

    public final String getVACCINE_TITLE() {
        return VACCINE_TITLE;
    }

    public final String searchBy(String categoryId, String title, String type, Context requireContext) {
        String orderBy;
        String sortType = "ASC";

        // Saved sort direction and sort column for this category
        sortType = MedicalCardPrefs.getInstance(requireContext).getString(categoryId + "SORT", "ASC");
        orderBy = MedicalCardPrefs.getInstance(requireContext).getString(categoryId + "ORDER", "createdTime");

        // A saved "name" sort becomes the caller's title column with case-insensitive collation;
        // title "medicineName" gives "medicineName COLLATE NOCASE". This runs before the
        // createdTime check, so name sorts keep the saved direction.
        if ("name".equals(orderBy)) {
            orderBy = title + " COLLATE NOCASE";
        }
        // Creation time is sorted the opposite way to the saved direction
        if ("createdTime".equals(orderBy)) {
            sortType = "ASC".equals(sortType) ? "DESC" : "ASC";
        }
        // Asking for SORT_TYPE returns the direction instead of the column. With nothing saved,
        // that is "DESC" after the flip, while any other type returns "createdTime".
        if (SORT_TYPE.equals(type)) {
            orderBy = sortType;
        }
        return orderBy;
    }


}
