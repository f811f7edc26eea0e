/*
 * Enumerates the feature keys that tag TitledActionItem rows; the constants carry no data beyond
 * their identity and declaration order.
 */
package settings.model;

public enum FeatureKey
{
    DOCUMENTS,
    TRACK_PROGRESS,
    RECOMMEND,
    ALLERGY,
    MEDICALTEST,
    MEDICATION,
    DOCTORVISIT,
    SURGERY,
    VACCINE,
    DISEASES,
    INSURANCE,
    PREGNANCY,
    DENTAL,
    SKIN,
    WISHMESSAGE,
    VITAL_MEDICAL,
    CONTACT,
    DOCTOR,
    STORE,
    HOSPITAL,
    PROFILE,
    CATEGORY,
    SCANQR,
    RELATION
}
