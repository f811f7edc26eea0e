/*
 * Plain enumeration of permission type constants, with no fields or methods.
 */
package settings.model;

public enum PermissionType
{
    SOS_CONFIG,
    MOBILE_SMS,
    LOCATION,
    LOCK_SCREEN,
    SCAN_QR,
    SAFETY_CHECK_IN
}
