package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stub.ZhuiServer;

/**
 * Runs the stand-in server around each test.
 */
public abstract class ServerTest {
	protected ZhuiServer server;

	@Before
	public void startServer() throws Exception {
		server = ZhuiServer.start(ZhuiServer.PORT);
	}

	@After
	public void stopServer() {
		if (server != null) server.stop();
	}

	/** Runs the main looper until the condition holds, for five seconds at most. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(condition.getAsBoolean());
	}
}
