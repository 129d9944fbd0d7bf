/*
 * Handles item clicks on DefaultRecommendView's list and opens the detail page for the clicked
 * album. onItemClick packs its arguments and a JoinPoint into an ItemClickClosure and passes it to
 * ViewClickAspect's aroundOnItemClick. The navigation itself is in handleItemClick, which
 * ItemClickClosure.run calls with the values unpacked from that closure. The static initializer
 * must fill joinPointStaticPart before the first click, because every click builds its JoinPoint
 * from it.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class DefaultRecommendItemClickListener implements AdapterView.OnItemClickListener {
  /**
   * Built once by initJoinPoints and shared by all instances; it describes onItemClick's signature
   * for the JoinPoint made on each click.
   */
  private static JoinPoint.StaticPart joinPointStaticPart = null;
  final DefaultRecommendView recommendView;

  static {
    AppMethodBeat.i(84734);
    initJoinPoints();
    AppMethodBeat.o(84734);
  }

  DefaultRecommendItemClickListener(DefaultRecommendView defaultRecommendView) {
    this.recommendView = defaultRecommendView;
  }

  private static void initJoinPoints() {
    AppMethodBeat.i(84739);
    Factory factory = new Factory("DefaultRecommendView.java", DefaultRecommendItemClickListener.class);
    // The method signature passed here has four parameters, parent, view, position and id, in the
    // same order as the args array built in onItemClick.
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.DefaultRecommendView$1", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 77);
    AppMethodBeat.o(84739);
  }

  @Override // android.widget.AdapterView.OnItemClickListener
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    try {
      AppMethodBeat.i(84732);
      JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
      // The state array order must match the indexes ItemClickClosure.run reads: listener at 0,
      // parent at 1, view at 2, boxed position at 3, boxed id at 4 and JoinPoint at 5.
      ViewClickAspect.getInstance().aroundOnItemClick(new ItemClickClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648));
      AppMethodBeat.o(84732);
    } catch (Throwable th) {
      // Rethrows any Throwable, checked or not, unchanged and without wrapping it.
      throw sneakyThrow(th);
    }
  }

  static final void handleItemClick(DefaultRecommendItemClickListener defaultRecommendItemClickListener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint) {
    AppMethodBeat.i(84737);
    PluginAgent.aspectOf().onItemLick(joinPoint);
    // The cast assumes the adapter item at this position is an Album; any other item type throws
    // ClassCastException before the activity starts.
    Album album = (Album) defaultRecommendItemClickListener.recommendView.adapter.getItem(position);
    // The album's title is passed as the third argument when the start intent for the
    // AlbumDetailFragment host is built.
    Intent startIntent = ContainsXyFragmentActivity.getStartIntent(defaultRecommendItemClickListener.recommendView.getContext(), AlbumDetailFragment.class, album.getAlbumTitle());
    startIntent.putExtras(AlbumBundleUtil.toBundle(album));
    defaultRecommendItemClickListener.recommendView.getContext().startActivity(startIntent);
    AppMethodBeat.o(84737);
  }

  /**
   * Generic type erasure turns the cast into a no-op, so a checked Throwable escapes without a
   * throws clause; the RuntimeException return type lets callers write "throw sneakyThrow(th)".
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
    throw (T) th;
  }
}
