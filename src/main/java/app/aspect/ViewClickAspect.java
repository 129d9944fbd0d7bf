/*
 * Wraps onClick(View) and onItemClick executions in click and item-click listeners, excluding the
 * kshdebug package. The original handler runs only when no filter in ClickFilters rejects the
 * clicked view. Filters are asked in list order, and the first one that refuses stops the loop and
 * drops the click. A single instance is created in the static block. A failure there is kept as
 * the cause of the NoAspectBoundException thrown by getInstance and aspectOf.
 */
package app.aspect;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.DeclarePrecedence;

@Aspect
@DeclarePrecedence("com.ximalaya.ting.android.host.manager.router.ViewClickAspect,com.ximalaya.ting.android.xmtrace.PluginAgent")
public class ViewClickAspect {
	private static Throwable initError;

	static {
		AppMethodBeat.i(135);
		try {
			init();
		} catch (Throwable t) {
			initError = t;
		}
		AppMethodBeat.o(135);
	}

	/**
	 * Returns a raw List, so callers cast each element to ClickFilter.
	 */
	public static List getInterceptors() {
		return ClickFilters.interceptors;
	}

	public static ViewClickAspect getInstance() {
		AppMethodBeat.i(127);
		if (instance == null) {
			NoAspectBoundException e = new NoAspectBoundException("com.ximalaya.commonaspectj.ViewClickAspectJ", initError);
			AppMethodBeat.o(127);
			throw e;
		} else {
			AppMethodBeat.o(127);
			return instance;
		}
	}

	public static ViewClickAspect aspectOf() {
		return getInstance();
	}

	private static void init() {
		AppMethodBeat.i(132);
		instance = new ViewClickAspect();
		AppMethodBeat.o(132);
	}

	// 由静态块中的init()赋值，此处不再初始化
	public static ViewClickAspect instance;

	/**
	 * 所有过滤器都放行时才执行原点击逻辑
	 */
	@Around("execution(void onClick(android.view.View)) && target(android.view.View.OnClickListener) && !within(com.xmly.kshdebug..*)")
	public void aroundOnClick(ProceedingJoinPoint joinPoint) throws Throwable {
		AppMethodBeat.i(121);

		Object[] args = joinPoint.getArgs();
		View view = (View) args[0];
		// With no filters, the handler proceeds directly with its original arguments.
		if (getInterceptors().size() == 0) {
			joinPoint.proceed();
		} else {
			boolean doExecute = true;
			for (int i = 0; i < getInterceptors().size(); ++i) {
				// doExecute holds only the latest answer. A rejection breaks out with it false,
				// and if every filter accepts it ends true.
				doExecute = ((ClickFilter) getInterceptors().get(i)).accept(view);
				if (!doExecute) {
					break;
				}
			}
			if (doExecute) {
				joinPoint.proceed(joinPoint.getArgs());
			}
		}
		AppMethodBeat.o(121);
	}

	@Around("execution(void onItemClick(android.widget.AdapterView,android.view.View,int,long)) && target(android.widget.AdapterView.OnItemClickListener) && !within(com.xmly.kshdebug..*)")
	public void aroundOnItemClick(ProceedingJoinPoint joinPoint) throws Throwable {
		AppMethodBeat.i(124);

		// Other arities proceed untouched. With four arguments the clicked row view is args[1],
		// the second parameter of onItemClick.
		if (joinPoint.getArgs().length != 4) {
			joinPoint.proceed();
		} else {
			Object[] args = joinPoint.getArgs();
			View view = (View) args[1];
			if (getInterceptors().size() == 0) {
				joinPoint.proceed();
			} else {
				boolean doExecute = true;
				for (int i = 0; i < getInterceptors().size(); ++i) {
					doExecute = ((ClickFilter) getInterceptors().get(i)).accept(view);
					if (!doExecute) {
						break;
					}
				}
				if (doExecute) {
					joinPoint.proceed(joinPoint.getArgs());
				}
			}
		}
		AppMethodBeat.o(124);
	}


}
