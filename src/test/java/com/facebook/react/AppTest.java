/*
 * Launches MainActivity through the launcher intent, builds a React context by hand and takes the
 * "Mx" module out of the app's packages. It then drives that module against the Moxie SDK stub and
 * checks the toasts it shows. The SDK is a static singleton, so setup first clears any task left
 * open. Each test calls billrecord to start an import and onTaskStatus to feed it results.
 */
package com.facebook.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;
import com.moxie.client.manager.MoxieSDK;
import com.solvovio.MainActivity;
import com.solvovio.MainApplication;
import com.solvovio.module.MoxieModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final MoxieSDK sdk = MoxieSDK.getInstance();
    private ReactActivity activity;
    private MoxieModule mx;

    @Before
    public void launch() {
        // Without this, a task left open by an earlier test would make the next billrecord fail
        // with an "SDK has started" toast.
        sdk.exit();
        SoLoader.setInTestMode();
        activity = Robolectric.buildActivity(MainActivity.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.solvovio")).setup().get();
        ReactNativeHost host = ((MainApplication) activity.getApplication()).getReactNativeHost();
        ReactApplicationContext context = new ReactApplicationContext(activity);
        // Makes this activity the context's current one before any module is created from it.
        context.onHostResume(activity);
        // As in the bridge, lazy packages make their modules on demand.
        for (ReactPackage reactPackage : host.getPackages()) {
            if (!(reactPackage instanceof LazyReactPackage)) {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    // If no package yields a module named "Mx", mx stays null and every test then
                    // fails on its first call.
                    if (module.getName().equals("Mx")) mx = (MoxieModule) module;
                }
            }
        }
    }

    /**
     * ShadowToast counts every toast shown since the test began, so count is cumulative, while
     * latest checks only the newest text.
     */
    private static void assertToasts(int count, String latest) {
        assertEquals(count, ShadowToast.shownToastCount());
        assertEquals(latest, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherShowsTheReactRootViewAndTheBundleRegistersItsComponent() throws Exception {
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(MainActivity.class.getName(), activity.getIntent().getComponent().getClassName());
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof ReactRootView);
        String bundle = new String(activity.getAssets().open(activity.getReactNativeHost().getBundleAssetName()).readAllBytes());
        // A bundle that registers the component under another name, or quotes it with double
        // quotes, fails this check.
        assertTrue(bundle.contains("registerComponent('" + activity.getMainComponentName() + "'"));
    }

    @Test
    public void twoUsersImportTheirEmailOneAfterTheOther() {
        mx.billrecord("u1", "key", "138", "Li", "110");
        sdk.onTaskStatus(1, "done", true);
        // The success status has to close the task: otherwise the next billrecord would be refused
        // with "SDK has started" and the count here would reach 3, not 2.
        assertToasts(1, "邮箱导入成功");
        mx.billrecord("u2", "key", "139", "Han", "120");
        sdk.onTaskStatus(1, "done", true);
        assertToasts(2, "邮箱导入成功");
    }

    @Test
    public void parameterErrorsAndFailedStatusesShowTheirToasts() {
        mx.billrecord("u1", "", "138", "Li", "110");
        // The stub checks userId, then apiKey, then taskType, so an empty apiKey with a set userId
        // is reported as apiKey.
        assertToasts(1, "lack of parameter: apiKey");
        mx.billrecord("u1", "key", "138", "Li", "110");
        mx.billrecord("u1", "key", "138", "Li", "110");
        // The first start opens the task without a toast, so the refused second start brings the
        // count from 1 to only 2.
        assertToasts(2, "SDK has started");
        sdk.onTaskStatus(-4, "password wrong", false);
        // Failure statuses leave the task open, which is why each later status below still reaches
        // the callback.
        assertToasts(3, "导入失败(password wrong)");
        sdk.onTaskStatus(-3, null, false);
        assertToasts(4, "导入失败(魔蝎数据服务异常)");
        sdk.onTaskStatus(-2, null, false);
        assertToasts(5, "导入失败(平台方服务问题)");
        sdk.onTaskStatus(0, null, false);
        assertToasts(6, "导入失败");
        sdk.onTaskStatus(-1, null, false);
        sdk.onTaskStatus(2, null, true);
        // Code -1, and code 2 even with loginDone true, show no toast, so the count stays at 6.
        assertToasts(6, "导入失败");
    }
}
