/*
 * Declares the chained setters for the loader row model: the id overloads, layout, span size
 * override, and the four lifecycle listeners. The listeners are typed on LoaderModel_ and
 * LoaderHolder. Each method returns LoaderModelBuilder so calls can be chained.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface LoaderModelBuilder {
    
    LoaderModelBuilder id(long id);
    
    LoaderModelBuilder id(CharSequence key);
    
    LoaderModelBuilder id(long id1, long id2);
    
    LoaderModelBuilder id(CharSequence key1, long id2);
    
    /**
     * The id overloads build one identifier from a key or number plus further values.
     */
    LoaderModelBuilder id(CharSequence key1, CharSequence... key2);
    
    LoaderModelBuilder id(Number... others);
    
    LoaderModelBuilder layout(int layoutRes);
    
    LoaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
    
    /**
     * Typing the listeners on LoaderModel_ hands callbacks the concrete model and its holder.
     */
    LoaderModelBuilder onBind(OnModelBoundListener<LoaderModel_, LoaderModel.LoaderHolder> listener);
    
    LoaderModelBuilder onUnbind(OnModelUnboundListener<LoaderModel_, LoaderModel.LoaderHolder> listener);
    
    LoaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoaderModel_, LoaderModel.LoaderHolder> listener);
    
    LoaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoaderModel_, LoaderModel.LoaderHolder> listener);
}
