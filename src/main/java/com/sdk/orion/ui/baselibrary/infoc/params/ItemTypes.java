/*
 * Two Chinese label constants naming item kinds, one for voice prints and one for steps.
 */
package com.sdk.orion.ui.baselibrary.infoc.params;

public class ItemTypes {
    public static final String VOICE_PRINT = "声纹";
    public static final String VOICE_STEP = "步骤";
}
