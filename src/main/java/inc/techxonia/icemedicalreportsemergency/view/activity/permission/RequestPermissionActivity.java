package inc.techxonia.icemedicalreportsemergency.view.activity.permission;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

import app.base.BaseActivity;

import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Explains why the app needs some permissions (extras "title", "desc"), asks for the ones in
 * "permissionList" when the user agrees, and returns RESULT_OK once all are granted. The caller
 * remembers its own "permissionType".
 */
public class RequestPermissionActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_permission);
        ((TextView) findViewById(R.id.tv_permission_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_permission_desc)).setText(getIntent().getStringExtra("desc"));
        findViewById(R.id.btn_allow).setOnClickListener(v -> {
            String[] permissions = getIntent().getStringArrayExtra("permissionList");
            permissionLauncher.launch(permissions == null ? new String[0] : permissions);
        });
        findViewById(R.id.btn_not_now).setOnClickListener(v -> finish());
    }

    /** An empty answer counts as all granted; any denial keeps the screen open. */
    public void onPermissionsResult(Map<String, Boolean> result) {
        for (Boolean granted : result.values()) {
            if (!granted) {
                Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                return;
            }
        }
        setResult(RESULT_OK);
        finish();
    }
}
