/*
 * Stands in for the Renderers library (com.github.pedrovgs:renderers 4.x); see Renderer.
 */
package com.pedrogomez.renderers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of contents: the builder gives each content its row kind and a
 * renderer of that kind draws it. Changing the list does not notify: callers notify.
 */
public class RVListRendererAdapter<T> extends RecyclerView.Adapter<RendererViewHolder> {

    private final RendererBuilder<T> rendererBuilder;
    private final List<T> list;

    public RVListRendererAdapter(RendererBuilder<T> rendererBuilder, ListAdapteeCollection<T> collection) {
        this.rendererBuilder = rendererBuilder;
        this.list = collection;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return rendererBuilder.getItemViewType(getItem(position));
    }

    @NonNull
    @Override
    public RendererViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return rendererBuilder.buildRendererViewHolder(viewType, LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RendererViewHolder viewHolder, int position) {
        T content = getItem(position);
        Renderer<T> renderer = viewHolder.getRenderer();
        renderer.setContent(content);
        updateRendererExtraValues(content, renderer, position);
        renderer.render();
    }

    /**
     * Called on each bind before the renderer draws; subclasses hand the renderer what else it
     * needs.
     */
    protected void updateRendererExtraValues(T content, Renderer<T> renderer, int position) {
    }

    public boolean add(T element) {
        return list.add(element);
    }

    public boolean addAll(Collection<? extends T> elements) {
        return list.addAll(elements);
    }

    public boolean remove(Object element) {
        return list.remove(element);
    }

    public void clear() {
        list.clear();
    }
}
