/*
 * Butter Knife binding for OneTypeFragment: the constructor finds the map view by air_map_View and
 * assigns it to airpotrtmapView, failing if it is missing. unbind nulls that field and throws if
 * called twice.
 */
package com.hg.superflight.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.hg.superflight.R;

public class OneTypeFragment_ViewBinding implements Unbinder {
    private OneTypeFragment target;

    public OneTypeFragment_ViewBinding(OneTypeFragment target, View source) {
        this.target = target;

        target.airpotrtmapView = Utils.findRequiredViewAsType(source, R.id.air_map_View, "field 'airpotrtmapView'", TextureMapView.class);
    }

    @Override
    public void unbind() {
        OneTypeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.airpotrtmapView = null;
    }
}
