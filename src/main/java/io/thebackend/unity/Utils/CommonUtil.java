/*
 * Static helpers that report a fixed version string and fingerprint the running app's signing
 * certificate, returning failures as text prefixed with ERROR: instead of throwing.
 */
package io.thebackend.unity.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

public final class CommonUtil {
    public static String getVersion(){
        return "1.1.0";
    }

    // Base64 SHA-1 hash of the app's first signing certificate, or an "ERROR:" message.
    public static String getAppHash(Context context) {
        if (context == null) {
            return "ERROR:Context is NULL!";
        }

        try {
            final PackageManager packageMgr = context.getPackageManager();
            // GET_SIGNATURES fills packageInfo.signatures; only index 0 is hashed below.
            final PackageInfo packageInfo = packageMgr.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            final Signature[] signatures = packageInfo.signatures;

            if (signatures == null || signatures.length == 0) {
                return "ERROR:No signature found!";
            }

            final MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(signatures[0].toByteArray());

            // The 20-byte SHA-1 digest becomes 28 Base64 characters, and DEFAULT appends a
            // trailing newline.
            return Base64.encodeToString(md.digest(), Base64.DEFAULT);
        } catch (Exception e) {
            // A null exception message yields "ERROR:null".
            return "ERROR:" + e.getMessage();
        }
    }
}
