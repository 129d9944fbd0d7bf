/*
 * Wraps another Call and forwards get, put and setKey to it unchanged, bracketing each forward
 * with paired AppMethodBeat.i and AppMethodBeat.o calls that share one id.
 */
package com.sdk.orion.ui.baselibrary.sharedpref.core;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ExecutorCallbackCall<T> implements Call<T> {
    final Call<T> delegate;

    public ExecutorCallbackCall(Call<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        AppMethodBeat.i(59076);
        T obj = delegate.get();
        AppMethodBeat.o(59076);
        return obj;
    }

    @Override
    public void put(T t) {
        AppMethodBeat.i(59077);
        delegate.put(t);
        AppMethodBeat.o(59077);
    }

    @Override
    public Call<T> setKey(String key) {
        AppMethodBeat.i(59078);
        delegate.setKey(key);
        AppMethodBeat.o(59078);
        // Returns the delegate, not this wrapper, so calls chained on the result skip the wrapper.
        return delegate;
    }
}
