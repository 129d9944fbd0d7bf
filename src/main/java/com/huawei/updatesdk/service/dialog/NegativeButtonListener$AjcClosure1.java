package com.huawei.updatesdk.service.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class NegativeButtonListener$AjcClosure1 extends AroundClosure {
    public NegativeButtonListener$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(61430);
        NegativeButtonListener.onClickAroundBody((NegativeButtonListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(61430);
        return null;
    }
}
