/*
 * Wraps public LayoutInflater.inflate calls made outside android.support packages and times each
 * one. When the call returns a View and was given a non-zero int layout id, the view is tagged
 * with that id and reported to InflateMonitor. The static block builds the single instance at
 * class load through init. If that fails, the error is kept so getInstance and aspectOf can throw
 * NoAspectBoundException with it as the cause.
 */
package app.aspect;

import android.os.SystemClock;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class LayoutInflaterAspect {
	String agentName = "LayoutInflaterAgent";
	private static Throwable initError;

	static {
		AppMethodBeat.i(111);
		try {
			init();
		} catch (Throwable t) {
			initError = t;
		}
		AppMethodBeat.o(111);
	}

	public static LayoutInflaterAspect getInstance() {
		AppMethodBeat.i(107);
		if (instance == null) {
			NoAspectBoundException e = new NoAspectBoundException("com.ximalaya.commonaspectj.LayoutInflaterAgent", initError);
			AppMethodBeat.o(107);
			throw e;
		} else {
			AppMethodBeat.o(107);
			return instance;
		}
	}

	public static LayoutInflaterAspect aspectOf() {
		return getInstance();
	}

	private static void init() {
		AppMethodBeat.i(110);
		instance = new LayoutInflaterAspect();
		AppMethodBeat.o(110);
	}

	// 由静态块中的init()赋值，此处不再初始化
	public static LayoutInflaterAspect instance;

	@Around("call(public android.view.View android.view.LayoutInflater+.inflate(..)) && target(android.view.LayoutInflater) && !within(android.support..*)")
	public Object aroundInflate(ProceedingJoinPoint joinPoint) throws Throwable {
		AppMethodBeat.i(106);
		try {
			long start = SystemClock.uptimeMillis();
			Object result = joinPoint.proceed(joinPoint.getArgs());
			View inflateView = null;
			int inflateLayoutId = 0;
			if (result instanceof View) {
				inflateView = (View) result;
				if (joinPoint.getArgs() != null && joinPoint.getArgs().length > 0) {
					Object arg0 = joinPoint.getArgs()[0];
					if (arg0 instanceof Integer) {
						// Only int-resource overloads set an id. XmlPullParser overloads leave it
						// at 0 and are not tagged or reported.
						inflateLayoutId = (int) arg0;
					}
				}
			}
			// A non-View result or a zero id skips both the tag and the listener callback.
			if (inflateView != null && inflateLayoutId != 0) {
				inflateView.setTag(ResourceIds.common_key_mark_inflate_layout_name, inflateLayoutId);
				InflateMonitor.notifyInflated(inflateView, inflateLayoutId, SystemClock.uptimeMillis() - start);
			}
			AppMethodBeat.o(106);
			return result;
		} catch (Exception e) {
			// The exception is printed and rethrown unchanged, so the caller sees the same failure
			// it would see without the aspect.
			e.printStackTrace();
			AppMethodBeat.o(106);
			throw e;
		}
	}
}
