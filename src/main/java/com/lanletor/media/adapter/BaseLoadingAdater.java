/*
 * Declares an abstract RecyclerView adapter type with item and holder type parameters and no
 * members.
 */
package com.lanletor.media.adapter;

import android.support.v7.widget.RecyclerView;

public abstract class BaseLoadingAdater<Item, TypeHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
