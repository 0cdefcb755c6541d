/*
 * Builds the list of renderers the picker offers. getObservable runs loadRenderers on the io
 * scheduler. The list puts this device's entry first, then one RendererInfo for each service in
 * this app's own package that answers the renderer action.
 */
package org.talsario.music.playback.renderer.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.talsario.music.R;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Finds the renderers: this device's first, then each service of the app that declares an intent
 * filter for {@link #ACTION_RENDERER_SERVICE} (its label and description shown, its
 * {@link #META_PICKER_ACTIVITY} meta-data naming the activity that picks its device).
 */
public class RendererPluginLoader {

    public static final String ACTION_RENDERER_SERVICE = "org.talsario.music.action.RENDERER_SERVICE";
    public static final String META_PICKER_ACTIVITY = "org.talsario.music.renderer.PICKER_ACTIVITY";

    final Context mContext;

    @Inject
    public RendererPluginLoader(Context context) {
        mContext = context;
    }

    /**
     * The renderers, found off the caller's thread; emits one list.
     */
    public Observable<List<RendererInfo>> getObservable() {
        // fromCallable defers the lookup until subscription, so each subscriber triggers its own
        // query.
        return Observable.fromCallable(new Callable<List<RendererInfo>>() {
            @Override
            public List<RendererInfo> call() throws Exception {
                return loadRenderers();
            }
        }).subscribeOn(Schedulers.io());
    }

    List<RendererInfo> loadRenderers() {
        List<RendererInfo> renderers = new ArrayList<>();
        // The device entry has no service and no picker, which RendererInfo treats as this device.
        renderers.add(new RendererInfo(null, null,
                mContext.getString(R.string.renderer_default),
                mContext.getString(R.string.renderer_default_description)));
        PackageManager pm = mContext.getPackageManager();
        // setPackage limits the query to services of this app.
        Intent intent = new Intent(ACTION_RENDERER_SERVICE).setPackage(mContext.getPackageName());
        // GET_META_DATA is needed for serviceInfo.metaData to be filled in; without it no picker
        // activity would be found.
        List<ResolveInfo> services = pm.queryIntentServices(intent, PackageManager.GET_META_DATA);
        // Guards against a null result, so the loop below simply adds nothing.
        if (services == null) {
            services = Collections.emptyList();
        }
        for (ResolveInfo resolveInfo : services) {
            ServiceInfo info = resolveInfo.serviceInfo;
            ComponentName picker = null;
            // The picker's class name comes as a string and is paired with the service's own
            // package.
            if (info.metaData != null && info.metaData.getString(META_PICKER_ACTIVITY) != null) {
                picker = new ComponentName(info.packageName, info.metaData.getString(META_PICKER_ACTIVITY));
            }
            // When there is no description resource the description is null, so no lookup with id
            // 0 is made.
            CharSequence description = info.descriptionRes != 0
                    ? pm.getText(info.packageName, info.descriptionRes, info.applicationInfo) : null;
            renderers.add(new RendererInfo(new ComponentName(info.packageName, info.name), picker,
                    info.loadLabel(pm), description));
        }
        return renderers;
    }
}
