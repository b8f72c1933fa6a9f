/*
 * Stands in for the Renderers library (com.github.pedrovgs:renderers 4.x); see Renderer.
 */
package com.pedrogomez.renderers;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView holder of one row: its renderer and the renderer's view.
 */
public class RendererViewHolder extends RecyclerView.ViewHolder {

    private final Renderer renderer;

    public RendererViewHolder(Renderer renderer) {
        super(renderer.getRootView());
        this.renderer = renderer;
    }

    public Renderer getRenderer() {
        return renderer;
    }
}
