/*
 * Thirteen constants; ordinals follow declaration order, from EMAILS at 0 to GROUPS at 12.
 */
package app.contacts;

public enum ContactField {
    EMAILS,
    PHONE_NUMBERS,
    ADDRESS,
    WEBSITES,
    IM_ADDRESSES,
    SPECIAL_DATES,
    NOTES,
    RELATIONS,
    NICKNAME,
    ORGANIZATION,
    SIP,
    NAME_DATA,
    GROUPS
}
