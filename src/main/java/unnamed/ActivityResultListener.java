package unnamed;

import android.content.Intent;

/**
 * A view's hook for the result of a screen that its activity started.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
