/*
 * Connects a cart group header holder to its row view: bind finds the store icon and store name
 * views by id in the given source and casts them onto the holder's fields, and unbind sets both
 * fields back to null.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class ShopCarListAdapter$GroupViewHolder$$ViewBinder<T extends ShopCarListAdapter.GroupViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.store_icon, "field 'storeIcon'");
        target.storeIcon = finder.castView(view, R.id.store_icon, "field 'storeIcon'");
        view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
        target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
    }

    @Override public void unbind(T target) {
        target.storeIcon = null;
        target.storeName = null;
    }
}
