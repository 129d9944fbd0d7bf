package com.aldazo.aispeaker.xtzs.ui.basefw;

/**
 * Base of the app's own fragments: the SDK base fragment (layout, loading views, toasts, back and
 * player hooks) under the app's package.
 */
public abstract class BaseFragment extends com.sdk.orion.ui.baselibrary.fragment.BaseFragment {
}
