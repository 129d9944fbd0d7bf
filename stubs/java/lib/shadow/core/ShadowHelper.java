// Stand-in for the shadow-drawing library under its other name, lib.shadow.core (outside code, not served by any
// registry): ShadowProperty takes the card's settings and hands them to com.shadow.lib's ShadowBuilder, which
// draws the view's rounded background with its soft shadow; the view is raised by the elevation.
package lib.shadow.core;

import android.content.Context;
import android.view.View;

import com.shadow.lib.Shadow;

public class ShadowHelper {

    public static class ShadowProperty {
        private final Shadow.ShadowBuilder builder = new Shadow.ShadowBuilder();
        private float elevation;

        public void setContext(Context context) {
            builder.setContext(context);
        }

        public void setShadowSide(int shadowSide) {
            builder.setDirection(shadowSide);
        }

        public void setShadowRadius(float shadowRadius) {
            builder.setShadowRadius(shadowRadius);
        }

        public void setBackgroundColor(int backgroundColor) {
            builder.setBackgroundColor(backgroundColor);
        }

        /** "drawer" or "wrapper", as ShadowBuilder's impl. */
        public void setShadowViewTag(String tag) {
            builder.setImpl(tag);
        }

        public void setElevation(float elevation) {
            this.elevation = elevation;
        }

        /** Draws the shadow behind the view. */
        public void setShadowView(View view) {
            builder.apply(view);
            if (view != null) {
                view.setElevation(elevation);
            }
        }
    }
}
