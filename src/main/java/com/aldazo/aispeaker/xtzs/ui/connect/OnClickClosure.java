package com.aldazo.aispeaker.xtzs.ui.connect;

import android.view.View;

import f.a.a.a.a_2;

import org.aspectj.lang.JoinPoint;

 /**
  * The state array order is fixed: activity, clicked view, join point.
  */
 public class OnClickClosure extends a_2
  {
     public OnClickClosure(Object[] state) {
         super(state);
    }

     @Override
     public Object run(Object[] args)
     {
         Object[] state = this.state;
         // The args parameter is ignored; everything comes from state.
         WifiConnectActivity.handleClick((WifiConnectActivity)state[0], (View)state[1], (JoinPoint)state[2]);
         return null;
       
     }
}
