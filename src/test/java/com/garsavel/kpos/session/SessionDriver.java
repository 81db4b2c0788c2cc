package com.garsavel.kpos.session;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BooleanSupplier;

import kpossrv.KposServer;

import org.robolectric.android.controller.ActivityController;

/**
 * The start job's driver (com.garsavel.kpos.start.StartDriver: the service stand-in, the app's
 * settings pointed at it, the launcher and every activity the app starts) as the session tests
 * use it. That class is package-private to its own tests, so it is reached by reflection here.
 */
final class SessionDriver {
    private final Object driver;
    final KposServer server;
    final Application app;

    private SessionDriver(Object driver) throws ReflectiveOperationException {
        this.driver = driver;
        this.server = (KposServer) field("server").get(driver);
        this.app = (Application) field("app").get(driver);
    }

    private static Class<?> type() throws ClassNotFoundException {
        return Class.forName("com.garsavel.kpos.start.StartDriver");
    }

    private static Field field(String name) throws ReflectiveOperationException {
        Field field = type().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object call(Object target, String name, Class<?>[] types, Object... args) {
        try {
            Method method = type().getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("StartDriver." + name + " is not there", e);
        }
    }

    private Object call(String name, Class<?>[] types, Object... args) {
        return call(driver, name, types, args);
    }

    private static final Class<?>[] NONE = new Class<?>[0];

    static SessionDriver begin(String theme) throws ReflectiveOperationException {
        return new SessionDriver(call(null, "begin", new Class<?>[]{String.class}, theme));
    }

    void launch() {
        call("launch", NONE);
    }

    boolean step() {
        return (Boolean) call("step", NONE);
    }

    void settle(long quietMs, long maxRealMs) {
        call("settle", new Class<?>[]{long.class, long.class}, quietMs, maxRealMs);
    }

    boolean waitFor(BooleanSupplier condition, long maxRealMs) {
        return (Boolean) call("waitFor", new Class<?>[]{BooleanSupplier.class, long.class}, condition, maxRealMs);
    }

    boolean onScreen(String simpleName) {
        return (Boolean) call("onScreen", new Class<?>[]{String.class}, simpleName);
    }

    Activity top() {
        return (Activity) call("top", NONE);
    }

    void type(int inputBoxId, String text) {
        call("type", new Class<?>[]{int.class, String.class}, inputBoxId, text);
    }

    void click(int id) {
        call("click", new Class<?>[]{int.class}, id);
    }

    void logIn(String account, String password) {
        call("logIn", new Class<?>[]{String.class, String.class}, account, password);
    }

    View popupContent() {
        return (View) call("popupContent", NONE);
    }

    @SuppressWarnings("unchecked")
    List<String> popupTexts() {
        return (List<String>) call("popupTexts", NONE);
    }

    @SuppressWarnings("unchecked")
    List<String> visibleTexts() {
        return (List<String>) call("visibleTexts", NONE);
    }

    String describe() {
        return (String) call("describe", NONE);
    }

    /** The person leaves the app for the device's home screen and comes back to it. */
    void leaveAndReturn() {
        ActivityController<?> top = (ActivityController<?>) call("topController", NONE);
        top.pause().stop();
        step();
        top.restart().resume();
        step();
    }

    void finish() {
        call("finish", NONE);
    }
}
