package unnamed;

import android.os.Bundle;

/**
 * A view's hook that writes its state into the screen's saved state.
 */
public interface BundleWriter {
	void write(Bundle bundle);
}
