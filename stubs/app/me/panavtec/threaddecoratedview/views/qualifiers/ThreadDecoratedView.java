// Stand-in for me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView of the ThreadDecoratedView
// library, which no registry serves: the marker on view interfaces that have Decorated* and Null* wrappers.
package me.panavtec.threaddecoratedview.views.qualifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view interface whose calls go through a Decorated* wrapper. No annotation processor
 * runs in this build, so the wrappers are in the tree.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ThreadDecoratedView {
}
