/*
 * Contract for the dashboard mosaic: the listener supplies a context and receives either the
 * mosaic items or one of two non-success signals.
 */
package com.ellaren.domain.presenter;

import com.ellaren.ui.base.ContextProvider;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

public interface MosaicView {

    void setListener(MosaicListener mosaicListener);

    interface MosaicListener extends ContextProvider {
        void showMosaic(ArrayList<Renderable> mosaicItems);
        void showEmpty();
        void showError();
    }

}
