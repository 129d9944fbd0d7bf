/*
 * Reads tracking data attached to views as tags, classifies views as click or exposure targets,
 * and reports device state such as debuggable, network and screen lock. getViewProperty is the
 * main path. It climbs from a view to its page root, building a class-and-index path, a list
 * position and a ViewPager index. It then picks the page name from a dialog marker, the page
 * root's recorded class, or the hosting Activity. The tag getters return null unless the stored
 * tag has the expected type, so a wrongly typed tag is ignored instead of failing a cast.
 */
package com.ximalaya.ting.android.xmtrace.util;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmtrace.TraceIds;
import com.ximalaya.ting.android.xmtrace.model.SpecialProperty;

import java.util.Map;
import java.util.Queue;

/**
 * 埋点用到的控件、页面与系统状态工具
 */
public class CommonUtils {

    /**
     * 控件所在的页面、id、路径与列表位置
     */
    public static class ViewProperty {
        public String pageName;
        public String viewId;
        public String viewPath;
        /**
         * List position of the nearest AdapterView or RecyclerView ancestor, as a string; null
         * when the view isn't inside one.
         */
        public String viewIndex;
        public boolean isDialog;
        /**
         * Set only for non-dialog pages, from the page root or the Activity's decor view.
         */
        public AutoTraceHelper.IDataProvider dataProvider;
        /**
         * Data bound to the dialog's root view, set only when isDialog is true.
         */
        public Object dialogData;
    }

    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isScreenLocked(Context context) {
        if (context == null) {
            return false;
        }
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }

    public static String getObjectKey(Object object) {
        // Uses the identity hash rather than hashCode, so two equal but distinct objects still get
        // different keys. A null object gives an empty key.
        return object == null ? "" : object.getClass().getName() + "@" + System.identityHashCode(object);
    }

    public static String getPageId(Object page) {
        return getObjectKey(page);
    }

    public static String getFragmentId(Fragment fragment) {
        // Falls back to the numeric container id when the fragment has no tag.
        return fragment.getTag() != null ? fragment.getTag() : String.valueOf(fragment.getId());
    }

    /** 同一页面类的不同实例以标题区分 */
    public static String getPageTag(View rootView) {
        Object tag = rootView == null ? null : rootView.getTag(TraceIds.trace_record_fragment_title);
        return tag instanceof String ? (String) tag : null;
    }

    public static AutoTraceHelper.IDataProvider getPageDataProvider(View rootView) {
        Object provider = rootView == null ? null : rootView.getTag(TraceIds.trace_id_key_bind_page_data_callback);
        return provider instanceof AutoTraceHelper.IDataProvider ? (AutoTraceHelper.IDataProvider) provider : null;
    }

    public static AutoTraceHelper.IDataProvider getDecorDataProvider(View decorView) {
        return getPageDataProvider(decorView);
    }

    public static Object getBindData(View view) {
        return view == null ? null : view.getTag(TraceIds.trace_id_key_bind_trace_data);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, String> getLogTag(View view) {
        Object tag = view == null ? null : view.getTag(TraceIds.trace_log_tag);
        return tag instanceof Map ? (Map<String, String>) tag : null;
    }

    /** 弹窗仍在显示时返回 {弹窗名, 绑定在弹窗根控件上的数据} */
    public static Object[] getExposureInfo(View rootView, String dialogName) {
        if (rootView == null || !rootView.isShown()) {
            return new Object[]{null, null};
        }
        return new Object[]{dialogName, getBindData(rootView)};
    }

    public static String getViewIdName(View view) {
        try {
            // Ids of 0 or below, View.NO_ID included, have no resource entry and go straight to
            // the empty result.
            if (view.getId() > 0) {
                return view.getContext().getResources().getResourceEntryName(view.getId());
            }
        } catch (Exception e) {
            // 动态 id 没有资源名
        }
        return "";
    }

    public static boolean isClickableView(View view) {
        // Both conditions must hold: a view with clickable turned off, or one without a listener,
        // isn't counted.
        return view != null && view.isClickable() && view.hasOnClickListeners();
    }

    public static boolean isExposeView(View view) {
        // Any bound trace data, of any type, makes a view an exposure target.
        return getBindData(view) != null;
    }

    public static boolean isTraceView(View view) {
        return isClickableView(view) || isExposeView(view);
    }

    public static boolean isScrollContainer(View view) {
        // Only these three container kinds count; a plain ScrollView is not one of them.
        return view instanceof AbsListView || view instanceof RecyclerView || view instanceof ViewPager;
    }

    /** 把控件的直接子控件加入队列，非 ViewGroup 不加 */
    public static void addChildren(Queue<View> queue, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Adds one level only, in child order, so repeating this for each dequeued view gives
            // a breadth-first walk.
            for (int i = 0; i < group.getChildCount(); i++) {
                queue.add(group.getChildAt(i));
            }
        }
    }

    public static void addChildViews(Queue<View> queue, View view) {
        addChildren(queue, view);
    }

    /**
     * 自下而上找页面根控件：途经列表时记下条目位置，途经 ViewPager 时记下页序号；
     * 路径由各级类名与序号组成，控件没有资源名时以路径作为 id
     */
    public static ViewProperty getViewProperty(View view, String viewId, SpecialProperty sp) {
        ViewProperty property = new ViewProperty();
        StringBuilder path = new StringBuilder();
        View child = view;
        View pageRoot = null;
        // view must not be null, because its parent is read before the loop.
        ViewParent parent = view.getParent();
        while (true) {
            // A page-root marker on the view itself or on any ancestor stops the climb, and that
            // marked view is not added to the path.
            if (child.getTag(TraceIds.trace_mark_view_is_page_root_view) != null) {
                pageRoot = child;
                break;
            }
            // The climb also ends at the top of the hierarchy, where the parent isn't a ViewGroup;
            // pageRoot then stays null.
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            ViewGroup group = (ViewGroup) parent;
            // Only the nearest list ancestor is recorded: once viewIndex is set, outer lists are
            // ignored, so a row in a nested list reports its inner position.
            if (property.viewIndex == null) {
                if (group instanceof AdapterView) {
                    property.viewIndex = String.valueOf(((AdapterView<?>) group).getPositionForView(child));
                } else if (group instanceof RecyclerView) {
                    // getChildAdapterPosition gives -1 when the child has no adapter position, for
                    // example while a layout is pending.
                    property.viewIndex = String.valueOf(((RecyclerView) group).getChildAdapterPosition(child));
                }
            }
            // Writes into the caller's SpecialProperty, and only when it has no page index yet, so
            // the nearest ViewPager wins.
            if (group instanceof ViewPager && sp != null && sp.vpIndex == null) {
                sp.vpIndex = String.valueOf(((ViewPager) group).getCurrentItem());
            }
            // Each step prepends, so the path reads root-first. A TextView at index 2 in a
            // LinearLayout at index 0 under a marked page root gives
            // "/LinearLayout[0]/TextView[2]".
            path.insert(0, "/" + child.getClass().getSimpleName() + "[" + group.indexOfChild(child) + "]");
            child = group;
            parent = group.getParent();
        }
        property.viewPath = path.toString();
        // A null or empty resource name falls back to the path, so unnamed views still get an id.
        property.viewId = TextUtils.isEmpty(viewId) ? property.viewPath : viewId;

        View root = view.getRootView();
        // A dialog name tagged on the window's root view takes precedence over any page root, so
        // views in a dialog are attributed to the dialog.
        Object dialogName = root == null ? null : root.getTag(TraceIds.trace_id_key_pop_class_name);
        if (dialogName instanceof String) {
            property.isDialog = true;
            property.pageName = (String) dialogName;
            property.dialogData = getBindData(root);
        } else if (pageRoot != null && pageRoot.getTag(TraceIds.trace_record_page_class_current) instanceof String) {
            property.pageName = (String) pageRoot.getTag(TraceIds.trace_record_page_class_current);
            property.dataProvider = getPageDataProvider(pageRoot);
        } else {
            Activity activity = findActivity(view.getContext());
            // With no Activity in the context chain, the page name is empty and there is no data
            // provider.
            property.pageName = activity == null ? "" : activity.getClass().getCanonicalName();
            if (activity != null) {
                property.dataProvider = getDecorDataProvider(activity.getWindow().getDecorView());
            }
        }
        return property;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears; reaching a context that isn't a
        // wrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
