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
 * A stand-in framework service: records calls as "name[args]" (less the caller's attribution) and
 * raw transactions as "transact CODE [string]", and answers by method name, else with zero.
 */
public final class Recorder<T extends IInterface> {
    public final List<String> calls = new ArrayList<>();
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
                arguments.add(new Object[0]);
                return true;
            }
        };
        service = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) {
                        return binder;
                    }
                    Object[] given = args == null ? new Object[0] : args;
                    arguments.add(given);
                    calls.add(method.getName() + Arrays.toString(Arrays.stream(given)
                            .filter(a -> !(a instanceof AttributionSource)).toArray()));
                    Object answer = answers.get(method.getName());
                    if (answer instanceof Throwable) {
                        throw (Throwable) answer;
                    }
                    Class<?> returns = method.getReturnType();
                    boolean zero = answer == null && returns.isPrimitive() && returns != void.class;
                    return zero ? Array.get(Array.newInstance(returns, 1), 0) : answer;
                }));
        binder.attachInterface(service, type.getName());
    }

    /** A recorder that the service manager hands out under name. */
    public static <T extends IInterface> Recorder<T> serve(String name, Class<T> type) {
        Recorder<T> recorder = new Recorder<>(type);
        ShadowServiceManager.addBinderService(name, type, recorder.service);
        return recorder;
    }

    public String last() {
        return calls.get(calls.size() - 1);
    }

    public Object lastArgument() {
        Object[] args = arguments.get(arguments.size() - 1);
        return args[args.length - 1];
    }

    public void clear() {
        calls.clear();
        arguments.clear();
    }
}
