package com.aldazo.aispeaker.xtzs.ui.flutter;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;

/**
 * The app's screen for a Flutter page opened by its sample route: a FlutterBoost page container.
 */
public class MyFlutterActivity extends BoostFlutterActivity {
}
