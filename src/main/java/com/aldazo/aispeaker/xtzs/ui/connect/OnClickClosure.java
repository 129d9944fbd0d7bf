/*
 * An AspectJ around-closure for WifiConnectActivity clicks. State indices 0 to 2 hold the
 * activity, the View and the JoinPoint. run ignores its args, passes that state to
 * WifiConnectActivity.handleClick, and returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

 public class OnClickClosure extends AroundClosure
  {
     public OnClickClosure(Object[] state) {
         super(state);
    }

     @Override
     public Object run(Object[] args)
     {
         Object[] state = this.state;
         WifiConnectActivity.handleClick((WifiConnectActivity)state[0], (View)state[1], (JoinPoint)state[2]);
         return null;
       
     }
}
