/*
 * Data-binding mapper for this module that knows no layouts of its own. The layout lookup table
 * and the tag-to-layout map are both empty, so binder lookups return null and layout ids resolve
 * to 0. The only BR id it knows is 0, mapped to "_all". Other bindings are left to the base
 * adapters mapper, which it lists as its single dependency.
 */
package com.quavilio.insomnia.livechat;

import shared.IsEnabledMessage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(IsEnabledMessage isEnabledMessage, View view, int i) {
        // SparseIntArray.get returns 0 for a missing key, and this table is never filled. So
        // localizedLayoutId is 0, the method returns null, and the tag check and exception are not
        // reached.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (localizedLayoutId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(IsEnabledMessage isEnabledMessage, View[] views, int i) {
        // A null or empty array returns null before views[0] is read, since reading it would
        // throw.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (localizedLayoutId <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(i);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // Null tags and unknown tags both return 0, meaning no layout. The map lookup inside the
        // condition runs only when tag is non-null.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return layoutId;
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(0);

        private InnerLayoutIdLookup() {
        }
    }
}
