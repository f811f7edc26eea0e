/*
 * Pairs a mutable int with a dedicated lock object for callers to synchronize on.
 */
package app.camera;

import compat.CameraTraits;

public class SyncState
{
    public final Object lock = new Object();
    public int value;

    public SyncState(CameraTraits base, int value)
    {
        // Only the int is kept; the CameraTraits argument is not stored.
        this.value = value;
    }
}
