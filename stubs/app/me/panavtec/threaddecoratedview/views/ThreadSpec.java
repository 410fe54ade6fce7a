// Stand-in for me.panavtec.threaddecoratedview.views.ThreadSpec of the ThreadDecoratedView library, which no
// registry serves: the interface that the Decorated*View wrappers hand each view call to.
package me.panavtec.threaddecoratedview.views;

/**
 * Decides on which thread a view call runs.
 */
public interface ThreadSpec {
    void execute(Runnable runnable);
}
