package com.pribenia.nexus;

import android.content.AttributionSource;
import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;

import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in framework service for tests: records each call as "name[args]" (a raw transaction
 * as "transact CODE [string]", once its interface token is checked) and answers from answers by
 * method name (the type's zero value otherwise; an answer that is a Throwable is thrown).
 */
public final class Recorder<T extends IInterface> {
    public final List<String> calls = new ArrayList<>();
    /** The arguments of each call in calls. */
    public final List<Object[]> arguments = new ArrayList<>();
    public final Map<String, Object> answers = new HashMap<>();
    public final T service;
    public final Binder binder;

    public Recorder(Class<T> type) {
        binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(type.getName());
                calls.add("transact " + code + " [" + data.readString() + "]");
                arguments.add(null);
                return true;
            }
        };
        service = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) {
                        return binder;
                    }
                    arguments.add(args);
                    // The caller's attribution, which Bluetooth calls carry last, is left out.
                    calls.add(method.getName() + Arrays.toString(args == null ? new Object[0]
                            : Arrays.stream(args).filter(a -> !(a instanceof AttributionSource)).toArray()));
                    Object answer = answers.get(method.getName());
                    if (answer instanceof Throwable) {
                        throw (Throwable) answer;
                    }
                    Class<?> returns = method.getReturnType();
                    if (answer != null || !returns.isPrimitive() || returns == void.class) {
                        return answer;
                    }
                    return Array.get(Array.newInstance(returns, 1), 0);
                }));
        binder.attachInterface(service, type.getName());
    }

    public void clear() {
        calls.clear();
        arguments.clear();
    }

    /** A recorder that the service manager hands out under name. */
    public static <T extends IInterface> Recorder<T> serve(String name, Class<T> type) {
        Recorder<T> recorder = new Recorder<>(type);
        ShadowServiceManager.addBinderService(name, type, recorder.service);
        return recorder;
    }
}
