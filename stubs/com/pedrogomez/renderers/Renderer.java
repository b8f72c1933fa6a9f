/*
 * Stands in for the Renderers library (com.github.pedrovgs:renderers 4.x, RecyclerView on
 * AndroidX), which no registry here serves (Maven Central holds only 3.x, built on the old support
 * library). Written from what the app calls: a renderer inflates its row view, keeps the content
 * it is bound to and draws it.
 */
package com.pedrogomez.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row kind of a list: builds its view once, then draws whatever content it is bound to.
 * Prototypes are copied (clone) for each new row.
 */
public abstract class Renderer<T> implements Cloneable {

    private View rootView;
    private T content;

    /**
     * Binds the content, inflates the row view (tagged with this renderer), then sets up the view
     * and its listeners.
     */
    public void onCreate(T content, LayoutInflater layoutInflater, ViewGroup parent) {
        this.content = content;
        this.rootView = inflate(layoutInflater, parent);
        rootView.setTag(this);
        setUpView(rootView);
        hookListeners(rootView);
    }

    public View getRootView() {
        return rootView;
    }

    protected Context getContext() {
        return rootView.getContext();
    }

    protected T getContent() {
        return content;
    }

    protected void setContent(T content) {
        this.content = content;
    }

    protected void setUpView(View rootView) {
    }

    protected void hookListeners(View rootView) {
    }

    protected abstract View inflate(LayoutInflater inflater, ViewGroup parent);

    public abstract void render();

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * A fresh copy of this prototype, with no view and no content.
     */
    Renderer<T> copy() {
        try {
            @SuppressWarnings("unchecked")
            Renderer<T> copy = (Renderer<T>) clone();
            copy.rootView = null;
            copy.content = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException("Renderer prototype cannot be copied: " + getClass().getName(), e);
        }
    }
}
