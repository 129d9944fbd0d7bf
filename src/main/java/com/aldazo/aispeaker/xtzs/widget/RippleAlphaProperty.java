/*
 * Exposes a MaterialRippleLayout's ripple alpha as an android.util.Property, so animators can read
 * and write it on a target object. get and set cast the generic target to MaterialRippleLayout and
 * the value to Integer, then delegate to the typed helpers, which call the layout's getter and
 * setter.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.util.Property;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RippleAlphaProperty extends Property {
   /**
    * Stored at construction but not used by get or set, which act on the object passed in.
    */
   final MaterialRippleLayout layout;

   RippleAlphaProperty(MaterialRippleLayout materialRippleLayout, Class type, String name) {
      super(type, name);
      this.layout = materialRippleLayout;
   }

   public Integer getRippleAlpha(MaterialRippleLayout materialRippleLayout) {
      AppMethodBeat.i(93518);
      Integer rippleAlpha = materialRippleLayout.getRippleAlpha();
      AppMethodBeat.o(93518);
      return rippleAlpha;
   }

   @Override // android.util.Property
   public Object get(Object object) {
      AppMethodBeat.i(93522);
      Integer rippleAlpha = getRippleAlpha((MaterialRippleLayout) object);
      AppMethodBeat.o(93522);
      return rippleAlpha;
   }

   @Override // android.util.Property
   public void set(Object object, Object value) {
      AppMethodBeat.i(93523);
      setRippleAlpha((MaterialRippleLayout) object, (Integer) value);
      AppMethodBeat.o(93523);
   }

   public void setRippleAlpha(MaterialRippleLayout materialRippleLayout, Integer num) {
      AppMethodBeat.i(93520);
      materialRippleLayout.setRippleAlpha(num);
      AppMethodBeat.o(93520);
   }
}
