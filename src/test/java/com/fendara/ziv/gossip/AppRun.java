package com.fendara.ziv.gossip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.fendara.appcomm.AppConfig;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.home.young.YongModeDialog;
import com.fendara.ziv.stubserver.StubServer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.cloud.NimCloud;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as Android would under Robolectric: the manifest's application (MyApp), the launcher
 * activity from the launcher intent, and every activity the app starts after it, with the main
 * looper run while the app's background requests reach the stand-in server.
 */
public class AppRun {
    public final StubServer server;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * One port for every run in this JVM: the backend address stays what a process sees, so clients
     * the app builds once (the IM kit's RxRetrofitClient) keep reaching the server of the next run.
     */
    private static int port;

    /** Intents without a component (system screens, permission requests), which no activity here answers. */
    public final List<Intent> outside = new ArrayList<>();

    /** Starts the stand-in server and points the app at it; call before the app is created. */
    public AppRun() {
        server = startServer();
        port = server.port();
        System.setProperty("gossip.server", server.baseUrl());
        // Android does not call onServiceDisconnected on unbindService; Robolectric does, and the push
        // SDK's connection unbinds again there: a loop that fills the heap.
        shadowOf(app()).setUnbindServiceCallsOnServiceDisconnected(false);
        // Android hands the bound service's name to onServiceConnected; Robolectric hands null unless
        // given one, and the push SDK's connection logs the name (an NPE that fails the test).
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), "bound"), null);
        // A run is a fresh process: ButterKnife's click guard starts open. It shuts on a click and
        // reopens by a message on the main looper, which Robolectric drops between tests, so a test
        // ending right after a click left every later test's clicks ignored.
        try {
            java.lang.reflect.Field open = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            open.setAccessible(true);
            open.setBoolean(null, true);
            // and the app's event bus starts without the subscribers of the screens of earlier tests
            java.lang.reflect.Field bus = com.fendara.appcomm.base.rx.RxBus.class.getDeclaredField("instance");
            bus.setAccessible(true);
            bus.set(null, null);
            // and the picture library's fast-click guard, which screens share, has seen no click yet
            java.lang.reflect.Field lastClick = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
            // ARouter starts once in a JVM, on the first run's application, and finds route classes
            // by scanning the installed app's dex files, which a run here has none of: it starts
            // again on this run's application, with its own services' group (the interceptor
            // service every navigation passes) added, as in a new process.
            ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            java.lang.reflect.Method init = router.getDeclaredMethod("init", Application.class);
            java.lang.reflect.Method afterInit = router.getDeclaredMethod("afterInit");
            init.setAccessible(true);
            afterInit.setAccessible(true);
            init.invoke(null, app());
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // and the app's storage folders lie in this run's external storage (Robolectric gives each
        // test its own; the folders are set when AppConfig loads, in the first test)
        AppConfig.BASE_PATH = android.os.Environment.getExternalStorageDirectory().getAbsolutePath()
                + java.io.File.separator + AppConfig.APP_LOCALSTORE_KEY + java.io.File.separator;
        AppConfig.PATH_TEMP = AppConfig.BASE_PATH + "temp";
        AppConfig.IMG_DOWNLOAD_PATH = AppConfig.BASE_PATH + "download/image";
    }

    private static StubServer startServer() {
        try {
            try {
                return StubServer.start(port);
            } catch (java.net.BindException taken) {
                // Another program took the port meanwhile: a new one, for this run and the next.
                return StubServer.start(0);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Signs a phone user in through the app's own repositories, as the login screen does after the
     * user accepted the policy: SMS code, phone login with the code the server issued, IM login.
     */
    public void signIn(String phone) {
        AppComponent component = AppInject.getAppComponent();
        SPDataHelper.viewUserPolicy();
        AtomicReference<Object> result = new AtomicReference<>();
        component.getCommRepository().getSMSCode(phone, "captcha", "1")
                .flatMap(r -> component.getUserRepository().registerByPhone(phone, server.smsCode(phone), null))
                .flatMap(model -> component.getUserRepository().loginIM(model))
                .subscribe(result::set, result::set);
        runUntil(() -> result.get() != null, 10_000);
        if (!(result.get() instanceof LoginModel)) {
            throw new IllegalStateException("sign-in failed: " + result.get());
        }
    }

    /**
     * Signs a phone user in, launches the app and runs until home shows (null if it never does),
     * its youth-mode reminder closed.
     */
    public HomeActivity home(String phone) {
        signIn(phone);
        launch();
        return closeYouthReminder(runUntilShowing(HomeActivity.class, 10_000));
    }

    /** Home shows the youth-mode reminder while the mode is off: the user taps 我知道了. */
    public HomeActivity closeYouthReminder(HomeActivity home) {
        YongModeDialog reminder = home == null ? null : fragment(home, YongModeDialog.class);
        if (reminder != null) {
            tap(reminder.getView().findViewById(R.id.tv_cancel));
        }
        return home;
    }

    /** Opens an activity from the intent the app built for it. */
    public Activity open(Intent intent) {
        return start(intent);
    }

    /** Opens the activity the app starts in the given action (e.g. a screen's static start). */
    public Activity openStarted(Runnable action) {
        action.run();
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException("nothing was started");
        }
        return start(next);
    }

    /** Launches the launcher activity from the launcher intent. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user comes back to this activity after another screen covered it: it is stopped and
     * restarted (onStop, onRestart, onStart, onResume), as Android does.
     */
    public void backTo(Activity activity) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume();
            }
        }
    }

    /** A user's tap: the click, then the frame runs (a second tap in the same frame is dropped). */
    public void tap(View view) {
        view.performClick();
        settle(100);
    }

    /** Waits for a fragment (a dialog) of the type in the activity, then taps its view with this id. */
    public void tapIn(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        if (!runUntil(() -> fragment(activity, type) != null, 5000)) {
            throw new AssertionError(type.getSimpleName() + " not shown");
        }
        fragment(activity, type).getView().findViewById(id).performClick();
    }

    /** Runs until the latest toast says this text; returns whether it did. */
    public boolean toasted(String text) {
        return runUntil(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** A screen started for a result finished: its result goes back to the screen that started it. */
    public void returnResult(Activity child, Activity parent) {
        settle(100);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        settle(100);
    }

    /**
     * The gallery (PictureSelector) is showing over host: the user picks count pictures (small PNG
     * files) and the picks go back to host.
     */
    public void pickInGallery(Activity host, int count) {
        Activity gallery = current();
        if (!gallery.getClass().getName().startsWith("com.luck.picture")) {
            throw new IllegalStateException("no gallery showing: " + gallery);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        try {
            for (int i = 0; i < count; i++) {
                java.io.File file = java.io.File.createTempFile("pick", ".png");
                java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
                LocalMedia media = new LocalMedia();
                media.setPath(file.getPath());
                media.setRealPath(file.getPath());
                picked.add(media);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        gallery.finish();
        returnResult(gallery, host);
    }

    /** The activity on top: the newest one started that is not finishing. */
    public Activity current() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Runs the main looper, starting each activity the app asks for, until the condition holds or
     * the time is up; returns whether it held.
     */
    public boolean runUntil(BooleanSupplier condition, long millis) {
        // A busy or small machine answers slower: a wait that ends on its condition gets at least 20 s.
        return loop(condition, Math.max(millis, 20_000));
    }

    private boolean loop(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the main looper until the given activity type is on top. */
    public <T extends Activity> T runUntilShowing(Class<T> type, long millis) {
        runUntil(() -> type.isInstance(current()), millis);
        return type.isInstance(current()) ? type.cast(current()) : null;
    }

    /** Runs the main looper for a while, the screen settling meanwhile. */
    public void settle(long millis) {
        loop(() -> false, millis);
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                outside.add(next);
                continue;
            }
            start(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The texts the activity shows: every visible TextView's non-empty text, in view order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts a view shows: every visible TextView's non-empty text under it, in view order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The first view under root showing exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's row (a direct child) that shows this text. */
    public static View rowWith(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + visibleTexts(list));
    }

    /** The first fragment of the type in the activity, searched through child fragments too. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public void stop() {
        System.clearProperty("gossip.server");
        server.stop();
        // The IM cloud is the server's too: the next run starts with none of this run's messages.
        NimCloud.get().reset();
    }
}
