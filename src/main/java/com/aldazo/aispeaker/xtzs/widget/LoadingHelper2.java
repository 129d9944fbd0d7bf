/*
 * Overlays a loading/error panel on a host view inside the host's parent and switches between
 * three states: loading spinner, error with retry, and content. A constructor checks that the
 * parent is a FrameLayout, LinearLayout or RelativeLayout, inflates the panel through
 * LayoutInflaterAspect's around advice, wires the retry button and error text to one
 * LoadingRetryListener, adds the panel to the parent and starts in the loading state. Later calls
 * to showLoading, showErrorText or showContent flip the visibility of the host, the panel and its
 * two sub-layouts; a retry click shows loading again and then notifies the RetryListener. The
 * panel fields are set only in the attach methods, so every show method relies on a constructor
 * having finished.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class LoadingHelper2 {

  /**
   * Static join-point parts for the two inflate call sites are built once in the static
   * initializer, before any instance uses them; this one feeds attachViewWithFlag.
   */
  private static JoinPoint.StaticPart inflateAttachedCallSite = null;
  /**
   * Call-site static part read by attachView.
   */
  private static JoinPoint.StaticPart inflateCallSite = null;
  /**
   * One listener instance is shared by the retry button and the error text, so both trigger the
   * same retry path.
   */
  private View.OnClickListener clickListener;
  private TextView errorText;
  private LinearLayout errorLayout;
  /**
   * The view the panel stands in for; the show methods toggle its visibility.
   */
  private View hostView;
  private ImageView loadingIcon;
  private LinearLayout loadingLayout;
  /**
   * Root of the inflated panel, holding the loading layout and the error layout as siblings that
   * the show methods switch between.
   */
  private View loadingView;
  /**
   * Package-private so LoadingRetryListener can reach it; it may be null, in which case a retry
   * click only shows the spinner.
   */
  RetryListener retryListener;
  private TextView retryButton;

  /**
   * Callback fired after a retry click has already switched the panel back to loading.
   */
  public interface RetryListener {
    void onClickRetry();
  }

  static {
    AppMethodBeat.i(100220);
    initCallSites();
    AppMethodBeat.o(100220);
  }

  /**
   * Works like the three-argument constructor but finishes in showLoadingWithBackground(flag)
   * instead of showLoading, so flag true keeps the host visible under a transparent panel.
   */
  public LoadingHelper2(Context context, View view, RetryListener retryListener, boolean flag) {
    AppMethodBeat.i(100204);
    this.clickListener = new LoadingRetryListener(this);
    // A host with no parent gives null here and fails the type check below; a parent that is not a
    // ViewGroup fails this cast with ClassCastException instead.
    ViewGroup viewGroup = (ViewGroup) view.getParent();
    if ((viewGroup instanceof FrameLayout) || (viewGroup instanceof LinearLayout) || (viewGroup
        instanceof RelativeLayout)) {
      this.hostView = view;
      this.retryListener = retryListener;
      attachViewWithFlag(context, viewGroup, flag);
      AppMethodBeat.o(100204);
      return;
    }
    // Each exit, including this throw, closes the AppMethodBeat bracket with the same id as the
    // opening call.
    IllegalArgumentException illegalArgumentException = new IllegalArgumentException("parentView instance error");
    AppMethodBeat.o(100204);
    throw illegalArgumentException;
  }

  /**
   * Plain inflate reached through LoadingInflateAttachedClosure; the helper and JoinPoint
   * arguments fit the closure's call shape and are not read here.
   */
  static final View inflateLoadingLayout(LoadingHelper2 loadingHelper, LayoutInflater inflater,
      int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
    AppMethodBeat.i(100223);
    View view = inflater.inflate(resource, root, attachToRoot);
    AppMethodBeat.o(100223);
    return view;
  }

  /**
   * Plain inflate reached through LoadingInflateClosure, which attachView builds; like
   * inflateLoadingLayout, it ignores the helper and JoinPoint.
   */
  static final View inflateLoadingLayoutAttached(LoadingHelper2 loadingHelper,
      LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot,
      JoinPoint joinPoint) {
    AppMethodBeat.i(100222);
    View view = inflater.inflate(resource, root, attachToRoot);
    AppMethodBeat.o(100222);
    return view;
  }

  /**
   * Builds both static parts with identical signatures for LayoutInflater.inflate(int, ViewGroup,
   * boolean); the two differ only in the trailing numeric argument.
   */
  private static void initCallSites() {
    AppMethodBeat.i(100225);
    Factory joinPointFactory = new Factory("LoadingHelper.java", LoadingHelper2.class);
    inflateCallSite = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 70);
    inflateAttachedCallSite = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 92);
    AppMethodBeat.o(100225);
  }

  /**
   * Returns true only when an active network exists and NetworkInfo.isAvailable reports it usable;
   * with no active network getActiveNetworkInfo gives null, so the result is false.
   */
  public static boolean isNetworkAvailable(Context context) {
    AppMethodBeat.i(100219);
    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    boolean available = activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    AppMethodBeat.o(100219);
    return available;
  }

  /**
   * Restores the host and hides the panel, clearing the spinner's infinite rotation so it does not
   * keep running on a GONE view.
   */
  public void showContent() {
    AppMethodBeat.i(100215);
    this.hostView.setVisibility(View.VISIBLE);
    this.loadingView.setVisibility(View.GONE);
    this.loadingIcon.clearAnimation();
    AppMethodBeat.o(100215);
  }

  /**
   * Shorthand for showErrorText(0, 0), so both texts fall back to their defaults.
   */
  public void showErrorView() {
    AppMethodBeat.i(100218);
    showErrorText(0, 0);
    AppMethodBeat.o(100218);
  }

  /**
   * Inflates with the application context from SpeakerApp rather than a caller-supplied context.
   */
  public LoadingHelper2(View view, RetryListener retryListener) {
    this(SpeakerApp.getAppContext(), view, retryListener);
    // This bracket opens only after the chained constructor has already attached the panel and
    // shown loading.
    AppMethodBeat.i(100202);
    AppMethodBeat.o(100202);
  }

  /**
   * Validates the parent, stores the host and listener, then attaches the panel and shows loading;
   * clickListener is created first so attachView can hand it to the views.
   */
  public LoadingHelper2(Context context, View view, RetryListener retryListener) {
    AppMethodBeat.i(100203);
    this.clickListener = new LoadingRetryListener(this);
    ViewGroup viewGroup = (ViewGroup) view.getParent();
    if ((viewGroup instanceof FrameLayout) || (viewGroup instanceof LinearLayout) || (viewGroup
        instanceof RelativeLayout)) {
      this.hostView = view;
      this.retryListener = retryListener;
      attachView(context, viewGroup);
      AppMethodBeat.o(100203);
      return;
    }
    IllegalArgumentException illegalArgumentException = new IllegalArgumentException("parentView instance error");
    AppMethodBeat.o(100203);
    throw illegalArgumentException;
  }

  /**
   * Inflates the panel, caches its sub-views, wires clicks, adds the panel to the parent, then
   * shows loading; any Throwable from the aspect escapes unchanged through rethrow.
   */
  private void attachView(Context context, ViewGroup viewGroup) {
    try {
      AppMethodBeat.i(100207);
      LayoutInflater inflater = LayoutInflater.from(context);
      // The JoinPoint records this helper, the inflater as target, and the args (layout id, null
      // root, false), so the aspect sees the same call it wraps.
      JoinPoint joinPoint = Factory.makeJP(inflateCallSite, this, inflater, new Object[]{Conversions.intObject(R.layout.loading_helper_layout), null, Conversions.booleanObject(false)});
      LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
      // The slot order helper, inflater, boxed layout id, root, boxed attach flag, JoinPoint is
      // what LoadingInflateClosure.run casts back, so both must change together.
      Object[] state = {this, inflater, Conversions.intObject(R.layout.loading_helper_layout), null, Conversions.booleanObject(false), joinPoint};
      // The panel is whatever aroundInflate returns; if the advice proceeds, that is the result of
      // the closure's run, which lands in inflateLoadingLayoutAttached.
      this.loadingView = (View) aspect.aroundInflate(new LoadingInflateClosure(state).linkClosureAndJoinPoint(4112));
      // Inflated with a null root, the panel has no layout params of its own, so fill-parent
      // params are set before it is added.
      this.loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      this.loadingLayout = (LinearLayout) this.loadingView.findViewById(R.id.ll_loading);
      this.loadingIcon = (ImageView) this.loadingView.findViewById(R.id.iv_loading);
      this.errorLayout = (LinearLayout) this.loadingView.findViewById(R.id.ll_error);
      this.errorText = (TextView) this.loadingView.findViewById(R.id.tv_error);
      TextView textView = (TextView) this.loadingView.findViewById(R.id.bt_retry);
      this.retryButton = textView;
      textView.setOnClickListener(this.clickListener);
      this.errorText.setOnClickListener(this.clickListener);
      // In a LinearLayout the panel goes first, so it takes the top slot while the host is GONE;
      // other parents get it as the last child, drawn above the host.
      if (viewGroup instanceof LinearLayout) {
        viewGroup.addView(this.loadingView, 0);
      } else {
        viewGroup.addView(this.loadingView);
      }
      showLoading();
      AppMethodBeat.o(100207);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Follows the same steps as attachView but uses inflateAttachedCallSite and
   * LoadingInflateAttachedClosure, and ends in showLoadingWithBackground(flag).
   */
  private void attachViewWithFlag(Context context, ViewGroup viewGroup, boolean flag) {
    try {
      AppMethodBeat.i(100209);
      LayoutInflater inflater = LayoutInflater.from(context);
      JoinPoint joinPoint = Factory.makeJP(inflateAttachedCallSite, this, inflater, new Object[]{Conversions.intObject(R.layout.loading_helper_layout), null, Conversions.booleanObject(false)});
      LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
      Object[] state = {this, inflater, Conversions.intObject(R.layout.loading_helper_layout), null, Conversions.booleanObject(false), joinPoint};
      this.loadingView = (View) aspect.aroundInflate(new LoadingInflateAttachedClosure(state).linkClosureAndJoinPoint(4112));
      this.loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      this.loadingLayout = (LinearLayout) this.loadingView.findViewById(R.id.ll_loading);
      this.loadingIcon = (ImageView) this.loadingView.findViewById(R.id.iv_loading);
      this.errorLayout = (LinearLayout) this.loadingView.findViewById(R.id.ll_error);
      this.errorText = (TextView) this.loadingView.findViewById(R.id.tv_error);
      TextView textView = (TextView) this.loadingView.findViewById(R.id.bt_retry);
      this.retryButton = textView;
      textView.setOnClickListener(this.clickListener);
      this.errorText.setOnClickListener(this.clickListener);
      if (viewGroup instanceof LinearLayout) {
        viewGroup.addView(this.loadingView, 0);
      } else {
        viewGroup.addView(this.loadingView);
      }
      showLoadingWithBackground(flag);
      AppMethodBeat.o(100209);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Hides the host, shows the panel with the spinner in place of the error layout, and starts a
   * fresh rotation on each call.
   */
  public void showLoading() {
    AppMethodBeat.i(100211);
    this.hostView.setVisibility(View.GONE);
    this.loadingView.setVisibility(View.VISIBLE);
    this.errorLayout.setVisibility(View.GONE);
    this.loadingLayout.setVisibility(View.VISIBLE);
    // Pivoting RELATIVE_TO_SELF at 0.5f, 0.5f rotates about the icon's centre. That gives
    // one full turn per 1000 ms, repeating forever and at constant speed with the
    // linear interpolator.
    RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setDuration(1000L);
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    rotateAnimation.setInterpolator(new LinearInterpolator());
    this.loadingIcon.startAnimation(rotateAnimation);
    AppMethodBeat.o(100211);
  }

  /**
   * flag true leaves the host visible and makes the panel transparent, so the spinner floats over
   * the content; false hides the host as showLoading does.
   */
  public void showLoadingWithBackground(boolean flag) {
    AppMethodBeat.i(100213);
    if (flag) {
      this.hostView.setVisibility(View.VISIBLE);
      View view = this.loadingView;
      // Nothing else in this class resets the background, so it stays transparent for later calls
      // with false and for showErrorText.
      view.setBackgroundColor(
          view.getContext().getResources().getColor(R.color.transparent));
    } else {
      this.hostView.setVisibility(View.GONE);
    }
    this.loadingView.setVisibility(View.VISIBLE);
    this.errorLayout.setVisibility(View.GONE);
    this.loadingLayout.setVisibility(View.VISIBLE);
    RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setDuration(1000L);
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    rotateAnimation.setInterpolator(new LinearInterpolator());
    this.loadingIcon.startAnimation(rotateAnimation);
    AppMethodBeat.o(100213);
  }

  /**
   * Hides the panel and stops the spinner without touching the host, so a host hidden by
   * showLoading stays GONE; showContent restores it as well.
   */
  public void stopLoadingAnimation() {
    AppMethodBeat.i(100214);
    this.loadingView.setVisibility(View.GONE);
    this.loadingIcon.clearAnimation();
    AppMethodBeat.o(100214);
  }

  /**
   * errorTextId and retryTextId are string resources. Values of 0 or below pick
   * defaults, so (0, 0) gives error_retry plus loading_error or network_not_good.
   */
  public void showErrorText(int errorTextId, int retryTextId) {
    AppMethodBeat.i(100216);
    this.hostView.setVisibility(View.GONE);
    this.loadingView.setVisibility(View.VISIBLE);
    this.errorLayout.setVisibility(View.VISIBLE);
    this.loadingLayout.setVisibility(View.GONE);
    // Example: retryTextId 0 gives error_retry, while a positive id is used as is.
    this.retryButton.setText(retryTextId > 0 ? retryTextId : R.string.error_retry);
    // Any id of 0 or below counts as unset; a network check then picks between a generic loading
    // error and a connectivity message.
    if (errorTextId <= 0) {
      if (isNetworkAvailable(SpeakerApp.getAppContext())) {
        errorTextId = R.string.loading_error;
      } else {
        errorTextId = R.string.network_not_good;
      }
    }
    this.errorText.setText(errorTextId);
    AppMethodBeat.o(100216);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
