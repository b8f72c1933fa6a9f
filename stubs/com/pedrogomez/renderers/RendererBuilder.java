/*
 * Stands in for the Renderers library (com.github.pedrovgs:renderers 4.x); see Renderer.
 */
package com.pedrogomez.renderers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds one prototype renderer per row kind and picks the one for a content through
 * getPrototypeClass; the prototype's index is the row's view type.
 */
public class RendererBuilder<T> {

    private final List<Renderer<? extends T>> prototypes = new ArrayList<>();

    public final List<Renderer<? extends T>> getPrototypes() {
        return prototypes;
    }

    public final void setPrototypes(Collection<? extends Renderer<? extends T>> prototypes) {
        this.prototypes.clear();
        this.prototypes.addAll(prototypes);
    }

    public RendererBuilder<T> withPrototype(Renderer<? extends T> prototype) {
        prototypes.add(prototype);
        return this;
    }

    /**
     * The renderer class that draws this content.
     */
    protected Class getPrototypeClass(T content) {
        throw new IllegalStateException("No prototype class for " + content);
    }

    int getItemViewType(T content) {
        Class prototypeClass = getPrototypeClass(content);
        for (int i = 0; i < prototypes.size(); i++) {
            if (prototypes.get(i).getClass().equals(prototypeClass)) {
                return i;
            }
        }
        throw new IllegalStateException("No prototype of " + prototypeClass + " for " + content);
    }

    @SuppressWarnings("unchecked")
    RendererViewHolder buildRendererViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        Renderer<T> renderer = (Renderer<T>) prototypes.get(viewType).copy();
        renderer.onCreate(null, inflater, parent);
        return new RendererViewHolder(renderer);
    }
}
