/*
 * Helpers the smart-home tests share. setUp starts the cloud client and BaseApp on Robolectric's
 * application and must run before any cloud call. cloud, bind, device, bean and skill call through
 * OrionClient, then idle the main looper so the callback has run before the captured answer is
 * read. The page helpers take the intent the app last started and build that activity. tap and
 * texts lay the window out on a fixed 1080 by 1920 screen and walk its views, so they see only
 * visible text.
 */
package com.cmcm.xiaobao.phone.smarthome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.BaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the smart-home tests share: the cloud and app set up, the pages opened as the app opens them. */
final class SmartHomeTestHost {

    static Application setUp() {
        Application app = RuntimeEnvironment.getApplication();
        OrionClient.getInstance().init(app);
        BaseApp.init(app);
        return app;
    }

    /**
     * Every helper that waits for a callback or a click handler calls this, so work queued on the
     * main looper has run before results are read.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the smart-home cloud as the pages do and returns its answer (or "FAIL code"). */
    static String cloud(String path, Object body) {
        // A one-element array lets the anonymous callback store the answer, since a captured local
        // must be effectively final. If no callback has run by the idle below, null is returned.
        final String[] answer = new String[1];
        OrionClient.getInstance().getSmartHomeSdk(path, body, new ContentCallBack<String>() {
            @Override
            public void onSucceed(String s) {
                answer[0] = s;
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures come back as text, for example "FAIL 500" for code 500, so a test can
                // compare them like any other answer.
                answer[0] = "FAIL " + code;
            }
        });
        idle();
        return answer[0];
    }

    static void bind(String platformId) {
        // The account and password are fixed and the answer is ignored, so a failed bind shows up
        // later, for example as device() throwing.
        cloud("/SmartHome/platformBind", Map.of("platform_id", platformId, "account", "a", "password", "b"));
    }

    /** A device of the account, as the cloud lists it. */
    static JsonObject device(String equipId) {
        // Lists every device of the account and returns the first whose equip_id matches. An
        // answer that is not a JSON array makes getAsJsonArray throw instead of returning.
        for (JsonElement e : JsonParser.parseString(cloud("/SmartHome/shGetUserAllEquipList", null)).getAsJsonArray()) {
            if (equipId.equals(e.getAsJsonObject().get("equip_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // An id that is not in the list fails the test with the id as its message.
        throw new AssertionError(equipId);
    }

    static SmartHomeDataBean bean(String equipId) {
        // Converts the cloud's JSON straight into the bean the pages take, so the bean's fields
        // are filled from the cloud's field names.
        return new Gson().fromJson(device(equipId), SmartHomeDataBean.class);
    }

    /** A skill of the brand grid, marked as the grid marks it. */
    static SkillListBean.DataBean skill(String name) {
        // Same one-element array as in cloud. If several groups hold the name, the last match
        // wins; if none does, found[0] stays null and the setter below throws a
        // NullPointerException.
        final SkillListBean.DataBean[] found = new SkillListBean.DataBean[1];
        OrionClient.getInstance().getSkillList(new JsonXYCallback<List<SkillListBean>>() {
            @Override
            public void onSucceed(List<SkillListBean> groups) {
                for (SkillListBean group : groups) {
                    for (SkillListBean.DataBean bean : group.getData()) {
                        if (name.equals(bean.getSkill_name())) {
                            found[0] = bean;
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        idle();
        // The brand grid marks its skills as smart-home skills.
        found[0].setIs_smarthome(1);
        return found[0];
    }

    /** The page class that the next started ContainsFragmentActivity hosts. */
    static String nextPage() {
        // Reads the class-name extra that ContainsFragmentActivity uses to pick its fragment. Each
        // call takes the next started intent off the queue, so two calls read two different
        // starts.
        return nextStarted().getStringExtra(ContainsFragmentActivity.CLAZZ);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the activity an intent names, as the system would after startActivity. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must be explicit; with no
            // component, getComponent() returns null and this line throws.
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <A extends Activity> A openNext() {
        return open(nextStarted());
    }

    /** The page a ContainsFragmentActivity hosts. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F page(Activity activity) {
        // Looks the fragment up by the tag "myfragment" and returns null if nothing was added
        // under it. Because of the unchecked cast, a wrong type fails only where the caller uses
        // the result.
        return (F) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("myfragment");
    }

    static View layout(View root) {
        // Exact measure specs give every view a real size before texts are collected or searched,
        // so lists create their rows and the layout matches a phone screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The texts shown on screen, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(layout(root), texts);
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels do not crowd the list or the failure messages
        // built from it.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static TextView find(View view, String text) {
        // Depth-first search in child order that returns the first visible TextView whose whole
        // text equals the argument, or null.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text, or the row around it that takes the tap, as a finger would. */
    static void tap(View root, String text) {
        View view = find(layout(root), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + texts(root));
        }
        // Climbs from the text to the nearest ancestor with a click listener, where a finger's tap
        // would be handled. An AdapterView met on the way takes the tap instead, as an item click
        // at the position of the child that was reached.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = (View) view.getParent();
        }
        // A disabled view takes no tap.
        if (view.isEnabled()) {
            view.performClick();
        }
        idle();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }
}
