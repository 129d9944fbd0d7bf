/*
 * Implements ISharedPref at runtime with a dynamic proxy held by a lazily created singleton. Each
 * call on the proxy looks up, or builds once and caches, a ServiceMethod for the invoked Method.
 * It then returns a fresh ExecutorCallbackCall wrapping a new SharedPrefCall built from that
 * ServiceMethod, so only the ServiceMethod is reused between calls.
 */
package com.sdk.orion.ui.baselibrary.sharedpref;

import com.sdk.orion.ui.baselibrary.sharedpref.core.ExecutorCallbackCall;
import com.sdk.orion.ui.baselibrary.sharedpref.core.ServiceMethod;
import com.sdk.orion.ui.baselibrary.sharedpref.core.SharedPrefCall;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class SimpleSharedPref {

    /**
     * Guarded by synchronizing on the map itself in loadServiceMethod. It is keyed by the
     * reflected Method, so each interface method is parsed at most once.
     */
    private final Map<Method, ServiceMethod> mServiceMethodCache = new LinkedHashMap<>();

    private ISharedPref mDelegate;

    public static ISharedPref getService() {
        return getIns().mDelegate;
    }

    private static SimpleSharedPref getIns() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first call to getIns, which makes creating the
     * singleton lazy and thread-safe under JVM class-initialisation rules.
     */
    private static class InstanceHolder {
        private static final SimpleSharedPref INSTANCE = new SimpleSharedPref();
    }

    private SimpleSharedPref() {
        mDelegate = create(ISharedPref.class);
    }

    private <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service},
                new InvocationHandler() {

                    @Override
                    public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
                        // If the method is a method from Object then defer to normal invocation.
                        if (method.getDeclaringClass() == Object.class) {
                            // Object methods such as toString or hashCode run against the handler
                            // object itself, not the proxy.
                            return method.invoke(this, args);
                        }
                        ServiceMethod serviceMethod = loadServiceMethod(method);
                        SharedPrefCall loadCall = new SharedPrefCall<>(serviceMethod);
                        return new ExecutorCallbackCall<>(loadCall);
                    }
                });
    }

    private ServiceMethod loadServiceMethod(Method method) {
        ServiceMethod result;
        synchronized (mServiceMethodCache) {
            result = mServiceMethodCache.get(method);
            if (result == null) {
                result = new ServiceMethod.Builder<>(method)
                        .build();
                mServiceMethodCache.put(method, result);
            }
        }
        return result;
    }
}
