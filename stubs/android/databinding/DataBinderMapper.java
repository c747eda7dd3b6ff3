// Stand-in for android.databinding.DataBinderMapper of the data binding runtime. Library 1.3.1 (the served
// runtime) does not ship it: its annotation processor generated it into each app. 1.3.1's DataBindingUtil
// creates one with `new DataBinderMapper()` and asks it for bindings, and ViewDataBinding reads
// TARGET_MIN_SDK. The app's mapper (com.landaren.gcband.DataBinderMapperImpl, written by the newer
// compiler) extends this class and names its library mappers in collectDependencies(). So the instance that
// DataBindingUtil creates hands every question on to the app's mapper and its dependencies, which it
// creates on first use; instances of subclasses answer only for themselves (nothing unless they override),
// so the chain never recurses.
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataBinderMapper {
    /** The app's minSdkVersion (AndroidManifest.xml); 14 and above lets ViewDataBinding tag views by id. */
    public static final int TARGET_MIN_SDK = 19;

    private List<DataBinderMapper> mappers;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /** Layout id for a root view tag such as "layout/activity_main_0"; 0 when no mapper knows it. */
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /**
     * The app's mapper followed by every mapper it depends on, directly or not, each class once. Empty for
     * subclasses: they are the mappers being asked.
     */
    private List<DataBinderMapper> mappers() {
        if (getClass() != DataBinderMapper.class) {
            return Collections.emptyList();
        }
        if (mappers == null) {
            List<DataBinderMapper> found = new ArrayList<>();
            List<Class<?>> seen = new ArrayList<>();
            List<DataBinderMapper> pending = new ArrayList<>();
            pending.add(new com.landaren.gcband.DataBinderMapperImpl());
            while (!pending.isEmpty()) {
                DataBinderMapper mapper = pending.remove(0);
                if (!seen.contains(mapper.getClass())) {
                    seen.add(mapper.getClass());
                    found.add(mapper);
                    pending.addAll(mapper.collectDependencies());
                }
            }
            mappers = found;
        }
        return mappers;
    }
}
