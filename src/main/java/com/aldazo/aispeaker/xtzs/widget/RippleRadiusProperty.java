/*
 * Exposes a MaterialRippleLayout's ripple radius as an android.util.Property for animators. get
 * reads through the static MaterialRippleLayout.getRadius and set calls the layout's setRadius,
 * each after casting the generic target to MaterialRippleLayout and the value to Float.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.util.Property;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RippleRadiusProperty extends Property {
   /**
    * Kept from construction, but get and set use the target argument instead.
    */
   final MaterialRippleLayout layout;

   RippleRadiusProperty(MaterialRippleLayout materialRippleLayout, Class type, String name) {
      super(type, name);
      this.layout = materialRippleLayout;
   }

   public Float getRadius(MaterialRippleLayout materialRippleLayout) {
      AppMethodBeat.i(104252);
      Float radius = MaterialRippleLayout.getRadius(materialRippleLayout);
      AppMethodBeat.o(104252);
      return radius;
   }

   @Override // android.util.Property
   public Object get(Object object) {
      AppMethodBeat.i(104256);
      Float radius = getRadius((MaterialRippleLayout) object);
      AppMethodBeat.o(104256);
      return radius;
   }

   @Override // android.util.Property
   public void set(Object object, Object value) {
      AppMethodBeat.i(104258);
      // A value that is not a Float fails this cast with ClassCastException.
      setRadius((MaterialRippleLayout) object, (Float) value);
      AppMethodBeat.o(104258);
   }

   public void setRadius(MaterialRippleLayout materialRippleLayout, Float f) {
      AppMethodBeat.i(104254);
      materialRippleLayout.setRadius(f);
      AppMethodBeat.o(104254);
   }
}
