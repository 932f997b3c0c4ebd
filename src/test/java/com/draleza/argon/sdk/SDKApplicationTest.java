/*
 * Asserts on the first AppLog line, which exists before the test body runs because Robolectric
 * starts the Application first; it checks the config passed to AppLog.init and that enableLog was
 * false at that moment, since the AppLog stub prints the value set before init.
 */
package com.draleza.argon.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKApplicationTest {
    @Test
    public void startInitialisesAppLogThroughCFRALInterface() {
        assertEquals("init appId=YOUR_APPLOG_APP_ID channel=channel_01 uriConfig=0 enablePlay=true enableLog=false",
                ShadowLog.getLogsForTag("AppLog").get(0).msg);
    }
}
