/*
 * Declares what a camera controller offers: attaching to a session setup, reporting open and
 * closing state, checking frame configuration, torch and mute.
 */
package app.camera;

import cameracore.FrameImage;
import cameraimpl.SessionSetup;

public abstract interface CameraController {
    void attachSession(SessionSetup.Builder builder);

    boolean isOpen();

    boolean isClosing();

    boolean isCompatible(FrameImage image);

    FrameImage getConfig();

    void setTorch(boolean enable);

    void setMuted(boolean muted);
}
