/*
 * Click listener for a LoadMoreListView footer, routed through AspectJ around-advice. A static
 * join-point part is built once at class load. Each click makes a join point, stores it with the
 * listener and view in a LoadMoreClickClosure and hands the closure to ViewClickAspect. When the
 * advice proceeds, handleClick reports to PluginAgent and asks the list to load more.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import app.aspect.ViewClickAspect;
import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class LoadMoreClickListener implements View.OnClickListener {

	private static JoinPoint.StaticPart onClickStaticPart = null;

	final LoadMoreListView listView;

	static {
		AppMethodBeat.i(102801);
		initStaticParts();
		AppMethodBeat.o(102801);
	}

	LoadMoreClickListener( LoadMoreListView listView ) {
		this.listView = listView;
	}

	private static void initStaticParts() {
		AppMethodBeat.i(102803);
		Factory factory = new Factory( "LoadMoreListView.java", LoadMoreClickListener.class );
		onClickStaticPart = factory.makeSJP( "method-execution",
				factory.makeMethodSig( "1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.LoadMoreListView$2",
						"android.view.View", "v", "", "void" ), 89 );
		AppMethodBeat.o(102803);
	}

	@Override
	public void onClick( View v ) {
		try {
			AppMethodBeat.i(102800);
			// This listener is both this and target; the clicked view is the only argument.
			JoinPoint joinPoint = Factory.makeJP( onClickStaticPart, this, this, v );
			ViewClickAspect aspect = ViewClickAspect.aspectOf();
			// Slot order must match the casts in LoadMoreClickClosure.run.
			Object[] state = { this, v, joinPoint };
			aspect.aroundOnClick( new LoadMoreClickClosure( state ).linkClosureAndJoinPoint( 69648 ) );
			AppMethodBeat.o(102800);
		} catch ( Throwable throwable ) {
			// Passed up unchanged, because onClick cannot declare checked exceptions.
			throw rethrow( throwable );
		}
	}

    static final void handleClick(LoadMoreClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(102802);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Unlike the scroll path, a click calls onLoadMore without checking loading, atBottom or
        // status.
        listener.listView.onLoadMore();
        AppMethodBeat.o(102802);
    }

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
		throw ( T ) thrown;
	}
}
