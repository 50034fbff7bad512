// Stand-in for the AnyLayer dialog library (per.goweii.anylayer): the listener types of a layer.
package per.goweii.anylayer;

import android.view.View;

public final class LayerManager {

    private LayerManager() {
    }

    /** Told when a layer has been shown and dismissed. */
    public interface OnVisibleChangeListener {
        void onShow(AnyLayer layer);

        void onDismiss(AnyLayer layer);
    }

    /** Binds the content before the layer shows. */
    public interface IDataBinder {
        void bind(AnyLayer layer);
    }

    /** Told of a click on a view of the layer. */
    public interface OnLayerClickListener {
        void onClick(AnyLayer layer, View view);
    }
}
