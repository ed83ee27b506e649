package com.veldatro.warmup;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls this at the start of each test's set-up, before it clears the last test's
 * application: the services that the last test left running end here (Host.endServices).
 */
public final class EndServicesOfLastTest implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Host.endServices();
    }
}
