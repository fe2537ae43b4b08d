/*
 * Checks CommonUtil.getAppHash under Robolectric: one test plants signatures in the shadow package
 * manager and compares the returned string, the other checks the error strings for each failure
 * case.
 */
package io.thebackend.unity.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.Signature;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void hashesFirstSigningCertificate() {
        // Writing into Robolectric's internal package info makes getAppHash see these signatures
        // through the app's own package manager.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3}), new Signature(new byte[] {4})};
        assertEquals("cDeAcZjCKn0rCAc3HXY3eahP388=\n", CommonUtil.getAppHash(app));
    }

    @Test
    public void reportsErrors() {
        assertEquals("ERROR:Context is NULL!", CommonUtil.getAppHash(null));
        // Robolectric resets state per test, so no signatures are set here.
        assertEquals("ERROR:No signature found!", CommonUtil.getAppHash(app));
        // The wrapper reports a package unknown to the package manager, and the error carries that
        // name.
        assertEquals("ERROR:absent.app", CommonUtil.getAppHash(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "absent.app";
            }
        }));
    }
}
