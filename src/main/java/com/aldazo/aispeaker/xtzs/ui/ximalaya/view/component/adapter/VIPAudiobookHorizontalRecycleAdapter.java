/*
 * Album grid adapter that overrides only how a cell is inflated. createClickListener is not
 * overridden here, so click handling stays with CustomizeRecommendViewRecycleAdapter. Each inflate
 * wraps the item_album_grid inflate as an AspectJ join point and passes VipAudiobookCreateViewJob
 * to LayoutInflaterAspect's around advice to get the View.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import app.aspect.LayoutInflaterAspect;

/**
 * 会员页有声书的专辑
 */
public class VIPAudiobookHorizontalRecycleAdapter extends CustomizeRecommendViewRecycleAdapter {
    /**
     * Built once in the static block, naming this class and file for every join point it
     * describes.
     */
    private static JoinPoint.StaticPart inflateStaticPart;

    static {
        Factory factory = new Factory("VIPAudiobookHorizontalRecycleAdapter.java", VIPAudiobookHorizontalRecycleAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 50);
    }

    public VIPAudiobookHorizontalRecycleAdapter(Context context, List<AlbumModel> albums) {
        super(context, albums);
    }

    /**
     * A plain inflate with the unboxed values that the state array in inflate carries.
     */
    static final View inflateItemView(VIPAudiobookHorizontalRecycleAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
                                      boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) throws Throwable {
        // The int layout id and the false flag are boxed with Conversions because join point
        // arguments are held as Objects.
        JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{
                Conversions.intObject(R.layout.item_album_grid), parent, Conversions.booleanObject(false)});
        Object[] state = {this, inflater, Conversions.intObject(R.layout.item_album_grid), parent,
                Conversions.booleanObject(false), joinPoint};
        return (View) LayoutInflaterAspect.aspectOf().aroundInflate(new VipAudiobookCreateViewJob(state).linkClosureAndJoinPoint(4112));
    }
}
