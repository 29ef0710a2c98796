/*
 * Calls an.a with the app's package name, the context and a boolean, then calls b on the result,
 * and checks fields M, N and O of the d it returns.
 */
package com.google.android.gms.g;

import static org.junit.Assert.*;

import android.content.Context;
import com.google.a.a.a.d;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdIdSignalsTest {
	@Test
	public void enabledFillsIdTypeAndLimitFlagDisabledLeavesThemNull() {
		Context c = RuntimeEnvironment.getApplication();
		// adIdClient is cleared and clientReady gets a fresh one-count latch, so static state from
		// earlier runs does not carry into this call.
		an.adIdClient = null;
		an.clientReady = new CountDownLatch(1);
		// commit() writes the limit_ad_tracking flag before an.a runs.
		c.getSharedPreferences("advertising_id", 0).edit().putBoolean("limit_ad_tracking", true).commit();
		d on = an.a(c.getPackageName(), c, true).b(c);
		assertNotNull(on.M);
		// M must equal the id reported by the adIdClient that the call left in place.
		assertEquals(an.adIdClient.getInfo().getId(), on.M);
		assertEquals(Integer.valueOf(5), on.N);
		assertEquals(Boolean.TRUE, on.O);
		// With false, all three fields must stay null.
		d off = an.a(c.getPackageName(), c, false).b(c);
		assertTrue(off.M == null && off.N == null && off.O == null);
	}
}
