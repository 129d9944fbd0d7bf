/*
 * Checks UrlPathUtils.getIntent. For an invoke URL it returns the intent field of the JSON carried
 * in the query; for any other URL it returns the path, and for an empty string it returns an empty
 * string.
 */
package com.sdk.orion.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlPathUtilsTest {

    @Test
    public void invokeUrlGivesTheIntentNameOfItsQuery() {
        // The JSON is encoded with UrlDecodeUtils, so getIntent must decode the query before
        // reading the intent field.
        String url = "ovs://skill/invoke?intent=" + UrlDecodeUtils.getEncodeUrl("{\"intent\":\"play_music\",\"slots\":{}}");
        assertEquals("play_music", UrlPathUtils.getIntent(url));
    }

    @Test
    public void otherUrlGivesItsPath() {
        assertEquals("/smarthome", UrlPathUtils.getIntent("ovs://skill/smarthome"));
        assertEquals("", UrlPathUtils.getIntent(""));
    }
}
