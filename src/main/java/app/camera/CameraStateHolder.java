/*
 * Keeps the given camera configuration and a state holder that is set at construction to x.f_2
 * built from 5 and null.
 */
package app.camera;

public class CameraStateHolder {
    public final y.a0_2 cameraConfig;
    public final androidx.lifecycle.s_2<x.t_2> cameraState;

    public CameraStateHolder(y.a0_2 cameraConfig) {
        this.cameraConfig = cameraConfig;
        this.cameraState = new androidx.lifecycle.s_2<>();
        this.cameraState.j(new x.f_2(5, null));
    }
}
