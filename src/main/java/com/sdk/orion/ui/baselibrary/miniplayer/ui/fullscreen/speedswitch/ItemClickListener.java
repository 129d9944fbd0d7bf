/*
 * Handles a tap on one row of the speed list. onClick hands an ItemClickClosure to
 * ViewClickAspect's around advice. When that advice proceeds, onClickBody notifies PluginAgent,
 * passes the row position to the adapter's item listener, and reports the chosen speed as a short
 * decimal string. Each instance is created in onBindViewHolder and keeps the position and bean it
 * was bound with.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.speedswitch;

import android.view.View;

import com.sdk.orion.bean.SpeedPlayBean;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import android.text.TextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {
    final OrionSpeedSwitchActionSheet.MyRecyclerAdapter adapter;
    /**
     * Adapter position captured at bind time and passed unchanged to onItemClick.
     */
    final int position;
    final SpeedPlayBean.Radios bean;

    static {
        AppMethodBeat.i(44886);
        initStaticParts();
        AppMethodBeat.o(44886);
    }

    ItemClickListener(OrionSpeedSwitchActionSheet.MyRecyclerAdapter adapter, int p, SpeedPlayBean.Radios bean) {
        this.adapter = adapter;
        this.position = p;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(44884);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The advice decides whether onClickBody runs. The state order must match what
            // ItemClickClosure reads.
            ViewClickAspect.aspectOf().aroundOnClick(new ItemClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(44884);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(ItemClickListener clickListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(44891);
        PluginAgent.aspectOf().onClick(joinPoint);
        // With no adapter listener, only the PluginAgent call runs: there is no selection and no
        // report.
        if (clickListener.adapter.mOnItemClickListener != null) {
            clickListener.adapter.mOnItemClickListener.onItemClick(clickListener.position);
            // getNum is divided by 100, so 150 gives 1.5f, written as "1.5", and 200 gives 2.0f,
            // written as "2.0".
            String speed = String.valueOf(clickListener.bean.getNum() / 100f);
            // Strip trailing zeros and a trailing dot, e.g. "1.50" -> "1.5", "2.0" -> "2"
            if (!TextUtils.isEmpty(speed) && speed.indexOf(".") > 0) {
                // For "2.0" the trailing zero goes, leaving "2.", and the next line drops the dot
                // to give "2". "1.5" passes both lines unchanged.
                speed = speed.replaceAll("0+?$", "");
                speed = speed.replaceAll("[.]$", "");
            }
            // The report is sent after onItemClick, which for the sheet's listener has already
            // started the dismiss.
            ClickReport.report("倍速选择卡片", speed);
        }
        AppMethodBeat.o(44891);
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initStaticParts() {
        AppMethodBeat.i(44896);
        Factory factory = new Factory("OrionSpeedSwitchActionSheet.java", ItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.speedswitch.OrionSpeedSwitchActionSheet$MyRecyclerAdapter$1", "android.view.View", "v", "", "void"), 117);
        AppMethodBeat.o(44896);
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
