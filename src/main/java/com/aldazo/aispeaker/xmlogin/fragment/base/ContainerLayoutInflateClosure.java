/*
 * Closure that lets the around advice on one of BaseFragment's inflate calls proceed, by calling
 * inflate_aroundBody0 and returning the inflated view as the advice result.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class ContainerLayoutInflateClosure extends AroundClosure {
   public ContainerLayoutInflateClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      AppMethodBeat.i(14577);
      Object[] state = this.state;
      BaseFragment target = (BaseFragment)state[0];
      LayoutInflater inflater = (LayoutInflater)state[1];
      // The state must be ordered fragment, inflater, boxed resource id, root, boxed attachToRoot
      // flag, join point, and Conversions unboxes the two primitives.
      int resource = Conversions.intValue(state[2]);
      ViewGroup root = (ViewGroup)state[3];
      boolean attachToRoot = Conversions.booleanValue(state[4]);
      View view = BaseFragment.inflate_aroundBody0(target, inflater, resource, root, attachToRoot, (JoinPoint)state[5]);
      AppMethodBeat.o(14577);
      return view;
   }
}
