package com.garsavel.kpos.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsavel.kpos.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import kpossrv.KposServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.Assert;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the app the way a person starts it on the till, under Robolectric: the local service's
 * stand-in on a free loopback port, the app's own settings pointed at it, the manifest's launcher
 * activity, then every activity (and service) the app starts, with the main looper's clock moved
 * on for the app's delays. The app's classes are reached by name only, so this compiles whatever
 * part of the app is in the build.
 */
public final class StartDriver {
    /** Fake time moved on per step, and the real pause that lets network threads answer. */
    static final long STEP_MS = 50;
    static final long REAL_PAUSE_MS = 5;
    /** The real time Android takes to bring the screen below back after the top one finished. */
    static final long TRANSITION_MS = 100;

    public final KposServer server;
    public final Application app;
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final List<Service> services = new ArrayList<>();
    /** Screens started for a result, each with the screen that started it. */
    final Map<ActivityController<? extends Activity>, ActivityController<? extends Activity>> resultTo = new HashMap<>();
    /** Finished screens started for a result, whose result waits for their starter to be on top. */
    final List<ActivityController<? extends Activity>> results = new ArrayList<>();
    /** Where KposServiceManager execs the local service's process, relative to the working directory. */
    static final Path SERVICE_PROCESS = Paths.get("data/data/com.garsavel.kpos/lib/libkpossrv.so");
    /** What happened, one line per step worth telling. */
    final List<String> log = new ArrayList<>();

    private StartDriver(KposServer server, Application app) {
        this.server = server;
        this.app = app;
    }

    /**
     * Starts the service stand-in and writes the app's own settings as its developer set-up
     * screen writes them (CONSTANT_DEVELOPER_URL / _PORT / CONSTANT_WEB_SOCKET), for a POS that is
     * registered ("register" = "1", language "sp_lang" English, as the registration leaves them)
     * and shows the given theme ("color_tag"; v2_dark is the default theme, dark/white the old
     * one). The storage permissions are granted, as the person did at the first start. The local
     * service's process stand-in (stubs/kpossrv/libkpossrv.sh) is put where the app execs it.
     */
    public static StartDriver begin(String theme) throws IOException {
        // On the till utilcode's own provider sets itself up on the main thread before the
        // Application starts its background start-up work; the host's providers have no
        // application yet, so its main-thread part is loaded here first.
        try {
            Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The app's voice prompts play from its raw resources; the host's player needs their length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        installServiceProcess();
        KposServer server = KposServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
        sp.edit().putString("color_tag", theme).commit();
        sp.edit()
                .putString("CONSTANT_DEVELOPER_URL", server.apiUrl())
                .putString("CONSTANT_DEVELOPER_PORT", String.valueOf(server.port()))
                .putString("CONSTANT_WEB_SOCKET", server.wsUrl())
                .putString("register", "1")
                .putString("sp_lang", "en")
                .commit();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        StartDriver driver = new StartDriver(server, app);
        driver.note("service stand-in at " + server.apiUrl() + " and " + server.wsUrl());
        return driver;
    }

    /**
     * Copies stubs/kpossrv/libkpossrv.sh to SERVICE_PROCESS as an executable; written beside it
     * and moved in, so a start running at the same time never execs a half-written file.
     */
    static void installServiceProcess() throws IOException {
        Path script = Paths.get("stubs/kpossrv/libkpossrv.sh");
        Path target = SERVICE_PROCESS.toAbsolutePath();
        Files.createDirectories(target.getParent());
        Path copy = Files.createTempFile(target.getParent(), "libkpossrv", ".part");
        Files.copy(script, copy, StandardCopyOption.REPLACE_EXISTING);
        if (!copy.toFile().setExecutable(true)) {
            throw new IOException("cannot make " + copy + " executable");
        }
        Files.move(copy, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    public void note(String line) {
        log.add(line);
        System.out.println("[start] " + line);
    }

    /** The activity the manifest names as launcher. */
    Class<? extends Activity> launcherClass() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        if (info == null || info.activityInfo == null) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    public void launch() throws ClassNotFoundException {
        Class<? extends Activity> launcher = launcherClass();
        note("launching " + launcher.getName());
        launch(new Intent(app, launcher).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private void launch(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app starts " + intent.getComponent().getClassName() + ", which is not in the build", e);
        }
        ActivityController<? extends Activity> below = topController();
        if (reused(cls, intent, below)) {
            return;
        }
        if (below != null) {
            below.pause();
        }
        note("-> " + cls.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (below != null && requestCode(controller.get(), intent) >= 0) {
            resultTo.put(controller, below);
        }
        stack.add(controller);
        controller.setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    /**
     * What Android does with the manifest's launch mode and the intent's flags: singleTask or
     * FLAG_ACTIVITY_CLEAR_TOP with an instance in the stack finishes every screen above it (and the
     * instance too, made again, for a standard one started without FLAG_ACTIVITY_SINGLE_TOP);
     * singleTop or FLAG_ACTIVITY_SINGLE_TOP with the class on top hands it the intent. True when an
     * instance took the intent (onNewIntent); one below comes back as the screens above go (step).
     */
    private boolean reused(Class<? extends Activity> cls, Intent intent, ActivityController<? extends Activity> top) {
        int mode;
        try {
            mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = mode == ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        ActivityController<? extends Activity> found = null;
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().getClass() == cls && !controller.get().isFinishing()) {
                found = controller;
            }
        }
        if (found == null || !(clearTop || singleTop && found == top)) {
            return false;
        }
        for (int i = stack.indexOf(found) + 1; i < stack.size(); i++) {
            stack.get(i).get().finish();
        }
        if (mode == ActivityInfo.LAUNCH_MULTIPLE && !singleTop) {
            found.get().finish();
            return false;
        }
        note("=> " + cls.getSimpleName() + " (new intent)");
        if (found == top) {
            found.pause().newIntent(intent).resume();
        } else {
            found.newIntent(intent);
        }
        return true;
    }

    /**
     * The request code the app started the intent with (-1 for a plain start). The host logs each
     * started activity twice, in the same order: as started and with its request code; the entries
     * up to this intent's are taken.
     */
    static int requestCode(Activity any, Intent intent) {
        ShadowActivity.IntentForResult request;
        while ((request = shadowOf(any).getNextStartedActivityForResult()) != null) {
            if (request.intent == intent) {
                return request.requestCode;
            }
        }
        return -1;
    }

    /**
     * Hands each finished screen's result (ShadowActivity keeps what it set) to the screen that
     * started it for one, through the framework's dispatch to onActivityResult with the request
     * code it used, once that screen is on top again; a starter that is gone gets none.
     */
    private void deliverResults() {
        for (int i = 0; i < results.size(); i++) {
            ActivityController<? extends Activity> finished = results.get(i);
            ActivityController<? extends Activity> starter = resultTo.get(finished);
            boolean gone = !stack.contains(starter) || starter.get().isFinishing();
            if (gone || starter == topController()) {
                results.remove(i--);
                resultTo.remove(finished);
            }
            if (!gone && starter == topController()) {
                ShadowActivity result = shadowOf(finished.get());
                note("result " + result.getResultCode() + " of " + finished.get().getClass().getSimpleName()
                        + " -> " + starter.get().getClass().getSimpleName());
                shadowOf(starter.get()).receiveResult(finished.get().getIntent(), result.getResultCode(), result.getResultIntent());
            }
        }
    }

    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            note("service " + cls.getSimpleName());
            Service service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            services.add(service);
        } catch (ClassNotFoundException | RuntimeException e) {
            note("service " + intent.getComponent() + " not started: " + e);
        }
    }

    /** Runs what is left of pause, stop and destroy; a step the activity has passed is skipped. */
    static void teardown(ActivityController<? extends Activity> controller) {
        try {
            controller.pause();
        } catch (RuntimeException alreadyPaused) {
            // paused when the next activity came up
        }
        try {
            controller.stop();
        } catch (RuntimeException alreadyStopped) {
            // stopped under the next activity
        }
        controller.destroy();
    }

    ActivityController<? extends Activity> topController() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                return stack.get(i);
            }
        }
        return null;
    }

    /** The screens on the stack, bottom first, less those finishing. */
    public List<Activity> screens() {
        List<Activity> screens = new ArrayList<>();
        stack.forEach(controller -> {
            if (!controller.get().isFinishing()) {
                screens.add(controller.get());
            }
        });
        return screens;
    }

    public Activity top() {
        ActivityController<? extends Activity> controller = topController();
        return controller == null ? null : controller.get();
    }

    /**
     * One step: the main looper runs what is due after STEP_MS more of its clock, started
     * activities and services are brought up, finished ones torn down, and the one that comes to
     * the top again is resumed. True when the activities changed.
     */
    public boolean step() {
        // An activity started since the last step comes up before the looper runs on, as on the
        // till, so it is there for the events its starter posts next.
        boolean changed = launchStarted();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        changed |= launchStarted();
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
        }
        // The screen on top, finishing or not: when it finished, the one below comes back.
        ActivityController<? extends Activity> before = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                stack.remove(i);
                finished.add(controller);
                if (resultTo.containsKey(controller)) {
                    results.add(controller);
                }
                changed = true;
            }
        }
        // As on Android: the finished top pauses, the screen below starts again, gets the results
        // for it and resumes, and only then do the finished ones stop and go.
        ActivityController<? extends Activity> now = topController();
        if (now != null && finished.contains(before)) {
            try {
                before.pause();
            } catch (RuntimeException alreadyPaused) {
                // paused when the next activity came up
            }
            // The activity manager brings the screen below back only after the top one paused; the
            // main thread meanwhile handles what arrives, such as answers to the top's last requests.
            try {
                Thread.sleep(TRANSITION_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
            now.restart();
            deliverResults();
            now.resume();
        } else {
            deliverResults();
        }
        for (ActivityController<? extends Activity> controller : finished) {
            teardown(controller);
            note("<- " + controller.get().getClass().getSimpleName() + " finished");
        }
        try {
            Thread.sleep(REAL_PAUSE_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return changed;
    }

    private boolean launchStarted() {
        boolean launched = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            launch(next);
            launched = true;
        }
        return launched;
    }

    /** Steps until nothing has changed for quietMs of the app's clock, or maxRealMs have passed. */
    public void settle(long quietMs, long maxRealMs) {
        long realEnd = System.currentTimeMillis() + maxRealMs;
        long quiet = 0;
        while (quiet < quietMs && System.currentTimeMillis() < realEnd) {
            quiet = step() ? 0 : quiet + STEP_MS;
        }
    }

    /** Steps until the condition holds; false when maxRealMs pass first. */
    public boolean waitFor(BooleanSupplier condition, long maxRealMs) {
        long realEnd = System.currentTimeMillis() + maxRealMs;
        while (System.currentTimeMillis() < realEnd) {
            if (condition.getAsBoolean()) {
                return true;
            }
            step();
        }
        return condition.getAsBoolean();
    }

    /** Waits for what the person should see; the screen is told when it doesn't come. */
    public void see(BooleanSupplier condition) {
        boolean seen = waitFor(condition, 30000);
        Assert.assertTrue(describe(), seen);
    }

    public boolean onScreen(String simpleName) {
        Activity top = top();
        return top != null && top.getClass().getSimpleName().equals(simpleName);
    }

    // ---- what a person does --------------------------------------------------------------------

    /** Types into an input box: its text field takes the focus and the text. */
    public void type(int inputBoxId, String text) {
        View box = top().findViewById(inputBoxId);
        EditText field = box instanceof EditText ? (EditText) box : firstEditText(box);
        if (field == null) {
            throw new IllegalStateException("no text field in " + top().getResources().getResourceEntryName(inputBoxId));
        }
        field.requestFocus();
        field.setText(text);
        step();
    }

    public void click(int id) {
        View view = top().findViewById(id);
        if (view == null) {
            throw new IllegalStateException("no view " + top().getResources().getResourceEntryName(id) + " on " + top().getClass().getSimpleName());
        }
        view.performClick();
        step();
    }

    /** A key pressed on the till's hardware keyboard, as the top screen receives it. */
    public void press(int keyCode) {
        Activity screen = top();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        step();
    }

    /**
     * Opens the workbench (ll_workbench) and taps the tile with the given name; a tile below the
     * fold is reached by tapping the groups on the left in turn, as a person does.
     */
    public void workbench(String tile) {
        click(R.id.ll_workbench);
        see(() -> onScreen("MoreFunctionActivity"));
        ViewGroup groups = top().findViewById(R.id.rv_left);
        // The groups come with the service's answer; the person waits for them before tapping.
        see(() -> groups.getChildCount() > 0);
        // A group tap that lands while the list is still redrawing from the tap before is lost, so the
        // person goes over the groups again.
        for (int round = 0; round < 3 && cell(top().getWindow().getDecorView(), tile) == null; round++) {
            for (int i = 0; i < groups.getChildCount() && cell(top().getWindow().getDecorView(), tile) == null; i++) {
                groups.getChildAt(i).performClick();
                settle(300, 5000);
            }
        }
        see(() -> cell(top().getWindow().getDecorView(), tile) != null);
        cell(top().getWindow().getDecorView(), tile).performClick();
        step();
    }

    /** Opens the settings (SetUpHardwareActivity) from the top-bar menu and lets its pages load. */
    public void settings() {
        click(R.id.iv_menu);
        View menu = popupContent();
        Assert.assertNotNull("the top-bar menu did not open\n" + describe(), menu);
        menu.findViewById(R.id.ll_pop_setting).performClick();
        see(() -> onScreen("SetUpHardwareActivity"));
        settle(1000, 30000);
    }

    /** The person leaves the app for the device's home screen and comes back to it. */
    public void leaveAndReturn() {
        ActivityController<? extends Activity> top = topController();
        top.pause().stop();
        step();
        top.restart().resume();
        step();
    }

    /** At the cart: the member search opened, the member looked up and seen by name. */
    public void findMember(String search, String name) {
        click(R.id.ll_no_vip);
        see(() -> onScreen("VipSearchActivity"));
        settle(1000, 30000);
        type(R.id.ibv_search, search);
        click(R.id.tv_keyboard_confirm);
        see(() -> visibleTexts().stream().anyMatch(text -> text.contains(name)));
        settle(1000, 30000);
    }

    /**
     * At the cart: the goods' code scanned, its name seen on the cart, then "Pay" until the
     * checkout shows (the given total too, where one is given on SettlementActivity).
     */
    public void checkout(String code, String name, String total) {
        type(R.id.ibv_input, code);
        press(KeyEvent.KEYCODE_ENTER);
        see(() -> visibleTexts().contains(name));
        click(R.id.tk_tv_pay);
        see(() -> total == null ? onScreen("SettlementActivity") || onScreen("SettlementShopActivity")
                : onScreen("SettlementActivity") && visibleTexts().contains(total));
        settle(1000, 30000);
    }

    /**
     * On the login screen: the cashier's account and password, the privacy terms ticked unless
     * they already are, then the keyboard's confirm key.
     */
    public void logIn(String account, String password) {
        type(R.id.ibv_account, account);
        type(R.id.ibv_pwd, password);
        View privacy = top().findViewById(R.id.iv_privacy);
        if (privacy != null && !privacy.isSelected()) {
            click(R.id.ll_privacy);
        }
        note("log in as " + account);
        click(R.id.tv_keyboard_confirm);
    }

    static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- what a person sees --------------------------------------------------------------------

    /** The clickable cell (a tile, a list row) holding the given label, searched from view down. */
    public static View cell(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            View cell = view;
            while (cell != null && !cell.isClickable()) {
                cell = cell.getParent() instanceof View ? (View) cell.getParent() : null;
            }
            return cell;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cell(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The tip or notice window showing over the screen, if any. */
    public View popupContent() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        return null;
    }

    public View dialogContent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return null;
    }

    /** The texts a person sees: the screen's shown TextViews, then any tip or dialog over it. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        Activity top = top();
        if (top != null) {
            collectTexts(top.getWindow().getDecorView(), texts);
        }
        View popup = popupContent();
        if (popup != null) {
            collectTexts(popup, texts);
        }
        View dialog = dialogContent();
        if (dialog != null) {
            collectTexts(dialog, texts);
        }
        return texts;
    }

    public List<String> popupTexts() {
        List<String> texts = new ArrayList<>();
        View popup = popupContent();
        if (popup != null) {
            collectTexts(popup, texts);
        }
        return texts;
    }

    static void collectTexts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                into.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), into);
            }
        }
    }

    /** Prints the screen: the activity and its visible texts. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("screen: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        for (String text : visibleTexts()) {
            out.append("  | ").append(text.replace("\n", " / ")).append('\n');
        }
        return out.toString();
    }

    /** Draws the top activity's window (and a tip over it) into a PNG file. */
    public File screenshot(File file) throws IOException {
        Activity top = top();
        if (top == null) {
            return null;
        }
        View root = top.getWindow().getDecorView();
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        View popup = popupContent();
        if (popup != null && popup.getWidth() > 0) {
            popup.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public void finish() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                teardown(stack.get(i));
            } catch (RuntimeException ignored) {
                // already torn down
            }
        }
        stack.clear();
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // the server goes with the process
        }
        endServiceProcess();
    }

    /** The service process stand-in that the app started from SERVICE_PROCESS, while it runs. */
    static Stream<ProcessHandle> serviceProcess() {
        return ProcessHandle.current().descendants()
                .filter(p -> p.info().commandLine().map(c -> c.contains(SERVICE_PROCESS.toString())).orElse(false));
    }

    static void endServiceProcess() {
        serviceProcess().forEach(ProcessHandle::destroy);
    }

    /** Tells whether the service's process runs and the app's websocket (WebSocketService) is connected. */
    public String serviceState() {
        String websocket;
        try {
            websocket = Class.forName("com.garsavel.kpos.service.WebSocketService").getField("connected").getBoolean(null)
                    ? "bound" : "not bound";
        } catch (ReflectiveOperationException e) {
            websocket = "not in the build";
        }
        return "local service's process " + (serviceProcess().findAny().isPresent() ? "runs" : "does not run")
                + "; websocket " + websocket;
    }
}
