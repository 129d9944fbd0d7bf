/*
 * An AspectJ around-closure for WifiConnectFailActivity clicks. Its state array holds the
 * activity, the clicked View and the JoinPoint at indices 0 to 2. run ignores its args, calls
 * WifiConnectFailActivity.handleClick with that state, and returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

 public class FailOnClickClosure extends AroundClosure
  {
     public FailOnClickClosure(Object[] state) {
         super(state);
    }

     @Override
     public Object run(Object[] args)
     {
         Object[] state = this.state;
         WifiConnectFailActivity.handleClick((WifiConnectFailActivity)state[0], (View)state[1], (JoinPoint)state[2]);
         return null;
       
     }
}
