package com.elmelix.bigimg;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A test run in the host: when it ends, the answers to what it asked the server are let in, so that none reaches the
 * next test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {

    @After
    public void settle() {
        Host.settle();
    }
}
