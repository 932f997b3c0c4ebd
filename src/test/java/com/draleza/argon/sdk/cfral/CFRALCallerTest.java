/*
 * Calls CFRALCaller as a game would and reads back the lines the AppLog stub writes. Each
 * assertion fixes both the event fields that reach AppLog and the unique id in force when each
 * event fired.
 */
package com.draleza.argon.sdk.cfral;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CFRALCallerTest {
    /** The AppLog event lines, without the init line that the Application start writes. */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog"))
            if (!item.msg.startsWith("init "))
                events.add(item.msg);
        return events;
    }

    @Test
    public void gameEventsReachAppLogInOrderWithTheUniqueId() {
        CFRALCaller.SetUniqueId("u-1");
        CFRALCaller.Register();
        CFRALCaller.Login();
        CFRALCaller.CreateRole();
        CFRALCaller.UpdateLevel(7);
        // Register and Login both report success=true, Register with method wechat and Login with
        // an empty method; CreateRole sends an empty roleId, and the level passes through
        // unchanged, 7 here.
        assertEquals(Arrays.asList(
                "register method=wechat success=true user_unique_id=u-1",
                "login method= success=true user_unique_id=u-1",
                "create_gamerole roleId= user_unique_id=u-1",
                "update_level level=7 user_unique_id=u-1"), events());
    }

    @Test
    public void uniqueIdTravelsOnlyWithLaterEvents() {
        CFRALCaller.SetUniqueId("before");
        CFRALCaller.UpdateLevel(1);
        CFRALCaller.SetUniqueId("u-2");
        CFRALCaller.UpdateLevel(2);
        CFRALCaller.SetUniqueId("u-3");
        CFRALCaller.UpdateLevel(3);
        assertEquals(Arrays.asList(
                "update_level level=1 user_unique_id=before",
                "update_level level=2 user_unique_id=u-2",
                "update_level level=3 user_unique_id=u-3"), events());
    }
}
