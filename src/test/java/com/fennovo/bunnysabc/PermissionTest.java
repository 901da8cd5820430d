/*
 * Checks that starting an activity built on BaseActivity (AboutUsActivity here) requests read and
 * write external storage. The result handler shows one toast per denied entry, naming that
 * permission, and none for granted entries.
 */
package com.fennovo.bunnysabc;

import android.Manifest;
import android.content.pm.PackageManager;

import com.fennovo.bunnysabc.activity.AboutUsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A BaseActivity asks for the storage permissions and toasts each one denied. */
public class PermissionTest extends AppHost {

    @Test
    public void eachDeniedStoragePermissionIsToasted() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(storage, asked.requestedPermissions);

        // With one of two entries denied, exactly one new toast appears, naming
        // READ_EXTERNAL_STORAGE.
        int shown = ShadowToast.shownToastCount();
        activity.onRequestPermissionsResult(asked.requestCode, storage,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("权限android.permission.READ_EXTERNAL_STORAGE申请失败,部分功能将无法调用", latestToast());
        // With both denied, two more toasts follow, three in all since the count was taken. The
        // latest names the second permission, so the toasts follow array order.
        activity.onRequestPermissionsResult(asked.requestCode, storage,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(shown + 3, ShadowToast.shownToastCount());
        assertEquals("权限android.permission.WRITE_EXTERNAL_STORAGE申请失败,部分功能将无法调用", latestToast());
    }
}
