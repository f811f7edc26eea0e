/*
 * Receives activity results and permission grant outcomes for picker requests.
 */
package app.picker;

import android.content.Intent;

public interface RequestResultHandler {
    void onActivityResult(int requestCode, Intent intent);

    void onPermissionsResult(String[] strArr, int[] grantResults);
}
