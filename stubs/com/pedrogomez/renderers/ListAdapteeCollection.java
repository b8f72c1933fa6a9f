/*
 * Stands in for the Renderers library (com.github.pedrovgs:renderers 4.x); see Renderer.
 */
package com.pedrogomez.renderers;

import java.util.ArrayList;

/**
 * The list an adapter keeps its rows' contents in.
 */
public class ListAdapteeCollection<T> extends ArrayList<T> {
}
