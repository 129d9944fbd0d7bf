/*
 * Ties the presenter and view base types for the expost list screen together, so each side is
 * typed against the other's abstract class.
 */
package com.sdk.orion.lib.expost.mvp;

import android.support.annotation.NonNull;

import com.sdk.orion.lib.expost.OrionExpostItem;
import com.sdk.orion.lib.expost.OrionExpostListActivity;
import com.sdk.orion.ui.baselibrary.base.BasePresenter;
import com.sdk.orion.ui.baselibrary.base.BaseView;

import java.util.List;

public interface OrionExpostContract {

    public abstract class AbstractExpostPresenter extends BasePresenter<AbstractExpostView> {

        public AbstractExpostPresenter(@NonNull AbstractExpostView view) {
            super(view);
        }

    }

    public abstract class AbstractExpostView extends BaseView<AbstractExpostPresenter> {

        /**
         * The concrete view looks up its widgets here, so the presenter's later calls to the view
         * assume init has already run.
         */
        public abstract void init(OrionExpostListActivity activity);

        public abstract void onLoadData(List<OrionExpostItem> items);

        public abstract void showEmptyView();

        public abstract void showListView();
    }

}
